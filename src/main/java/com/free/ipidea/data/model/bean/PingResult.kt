package com.free.ipidea.data.model.bean

/** One ping: its time in ms, whether it was lost, and the loss in percent. */
data class PingResult(val pingValue: Long, val lose: Boolean, val loss: Int)
