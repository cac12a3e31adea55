/*
 * LineItem is one server line; only pingValue can change after creation.
 */
package com.free.ipidea.data.model.bean

data class LineItem(
    val id: Int,
    val server_name: String?,
    val region_code: String?,
    val server_ip: String?,
    val flag_url: String?,
    var pingValue:Int
)
