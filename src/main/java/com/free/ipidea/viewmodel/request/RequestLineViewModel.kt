/*
 * Fetches line nodes, client configuration and VPN connection results, and posts each outcome into
 * its own ResultState live data for observers to read. Each call builds a string map and turns it
 * into a request body with getRequestBody. It then hands that body to the shared request helper,
 * along with true and a loading message.
 */
package com.free.ipidea.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.free.ipidea.app.ext.getRequestBody
import com.free.ipidea.app.network.apiService
import com.free.ipidea.data.model.bean.ConnectResponse
import com.free.ipidea.data.model.bean.HttpConfigResponse
import com.free.ipidea.data.model.bean.LineBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestLineViewModel : BaseViewModel() {

    val lineNodeLiveData = MutableLiveData<ResultState<LineBean>>()
    val clientConfigData = MutableLiveData<ResultState<HttpConfigResponse>>()
    val connectData = MutableLiveData<ResultState<ConnectResponse>>()


    fun getLineNode() {
        val params = hashMapOf<String, String>()
        // The parameter map is empty, so the request body carries no fields.
        request({ apiService.lineNodeLine(params.getRequestBody()) },
            lineNodeLiveData, true, "Request network...")
    }

    fun getClientConfig() {
        val params = hashMapOf<String, String>()
        request(
            { apiService.clientConfig(params.getRequestBody()) },
            clientConfigData, true, "In request..."
        )
    }

    fun connectVpn(type: String, id: String) {
        val params = hashMapOf<String, String>()
        // type is always sent, while id is added only when it is not "0", so connectVpn("1", "0")
        // sends only type and connectVpn("1", "7") sends both.
        params["type"] = type
        // id "0" means no specific line is requested
        if ("0" != id) {
            params["id"] = id
        }
        request(
            { apiService.connectVpn(params.getRequestBody()) },
            connectData, true, "In request..."
        )
    }


}
