/*
 * Holds five server calls (update check, connect, connect-success report, client config,
 * disconnect), each passing its ResultState to the one LiveData field paired with it, so observers
 * learn the outcome from those fields.
 */
package com.free.ipidea.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.free.ipidea.app.ext.getRequestBody
import com.free.ipidea.app.network.apiService
import com.free.ipidea.data.model.bean.ConnectResponse
import com.free.ipidea.data.model.bean.HttpConfigResponse
import com.free.martdaili.data.model.bean.UpdateResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestHomeModel: BaseViewModel() {


    /**
     * Each field is written only by its own request method below, so the calls can run
     * independently without sharing state.
     */
    val updateData = MutableLiveData<ResultState<UpdateResponse>>()

    val connectData = MutableLiveData<ResultState<ConnectResponse>>()

    val connectSuccessData = MutableLiveData<ResultState<Any>>()

    val clientConfigData = MutableLiveData<ResultState<HttpConfigResponse>>()

    val disconnectLiveData = MutableLiveData<ResultState<Any>>()

    fun getUpdate(){
        val map = HashMap<String, String>()
        //获取requestBody
        request({ apiService.updateVersion(map.getRequestBody()) }, updateData)
    }

    //链接
    fun connectVpn(type:String,id:String){
        val map = HashMap<String, String>()
        //获取requestBody
        map["type"] = type
        // An id of "0" leaves the key out: connectVpn("1", "0") sends only type=1, while
        // connectVpn("1", "7") sends type=1 and id=7.
        if ("0"!=id){
            map["id"] = id
        }
        request({
            // Only connect and client config pass showDialog with a loading message; the other
            // three calls pass neither.
            apiService.connectVpn(map.getRequestBody()) },connectData,showDialog = true,"In request...")
    }

    //链接成功
    fun connectSuccessReport(){
        val map = HashMap<String, String>()
        //获取requestBody
        request({
            apiService.connectsuccess(map.getRequestBody()) },connectSuccessData)
    }

    //获取配置
    fun getClientConfig(){
        val map = HashMap<String, String>()
        //获取requestBody
        request({
            apiService.clientConfig(map.getRequestBody()) },clientConfigData,showDialog = true,"In request...")
    }

    //断开
    fun disconnect(){
        val map = HashMap<String, String>()
        //获取requestBody
        request({ apiService.disConnect(map.getRequestBody()) }, disconnectLiveData)
    }


}
