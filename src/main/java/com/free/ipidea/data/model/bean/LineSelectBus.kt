/*
 * LineSelectBus holds the image URL and name of a chosen line.
 */
package com.free.ipidea.data.model.bean

data class LineSelectBus(
    var imgUrl: String,
    var lineName: String
)
