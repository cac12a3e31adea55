/*
 * LineBean wraps a nullable, mutable list of LineItem server lines.
 */
package com.free.ipidea.data.model.bean

data class LineBean(
    val list: MutableList<LineItem>?
)
