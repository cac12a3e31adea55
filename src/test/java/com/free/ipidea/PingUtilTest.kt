package com.free.ipidea

import com.free.ipidea.app.util.PingUtil
import org.junit.Assert.assertTrue
import org.junit.Test

class PingUtilTest {

    @Test
    fun answeringAddressGivesItsTimeAndSilentOneFails() {
        assertTrue(PingUtil.pingIp("127.0.0.2") > 0)
        assertTrue(PingUtil.pingIp("127.255.255.255") <= 0)
    }
}
