/*
 * Pings a server by UDP when a UDP ping address is given, otherwise by ICMP to the server IP, and
 * wraps the value in a PingResult.
 */
package com.free.ipidea.app.util

import android.util.Log
import com.free.ipidea.data.model.bean.PingResult
import inter.Inter

object UdppingorICMPing {

    fun udppingICMPingIp(udppingIp: String?, serverIp: String):PingResult{
        Log.d("-----udpip-------", udppingIp.toString())
        if (!udppingIp.isNullOrEmpty()){
            val udpPing = Inter.udp_ping(udppingIp)
            // A result of zero or less is stored with true and 100, while a positive result gets
            // false and 0.
            return if (udpPing <= 0){
                PingResult(udpPing,true,100)
            }else{
                PingResult(udpPing,false,0)
            }
        }else{
            val icmpResult= PingUtil.pingIp(serverIp)
            return if (icmpResult <=0){
                PingResult(icmpResult,true,100)
            }else{
                PingResult(icmpResult,false,0)
            }
        }
    }
}
