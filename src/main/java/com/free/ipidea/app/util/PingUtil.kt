package com.free.ipidea.app.util

import java.io.IOException
import kotlin.math.ceil

object PingUtil {

    /** Round trip of one ICMP echo to [ip] in ms, rounded up; -1 when no reply comes within a second. */
    fun pingIp(ip: String): Long = try {
        // This sends one echo and waits one second. Errors are merged into the output, so reading
        // the output drains both streams before waitFor.
        val process = ProcessBuilder("ping", "-c", "1", "-W", "1", ip).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        process.waitFor()
        // "time=12.3" gives 13; output with no time field, as on loss, gives -1.
        Regex("time=([0-9.]+)").find(output)?.let { ceil(it.groupValues[1].toDouble()).toLong() } ?: -1
    } catch (e: IOException) {
        -1
    }
}
