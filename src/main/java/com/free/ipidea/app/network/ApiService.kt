/*
 * Declares the backend's POST calls as suspend functions for Retrofit, and builds one shared
 * implementation of them on first use of apiService. Each call takes a ready request body, such as
 * the JSON that getRequestBody builds, and Gson turns the reply into an ApiResponse of that call's
 * payload type. Callers must invoke them from a coroutine.
 */
package com.free.ipidea.app.network

import com.free.ipidea.data.model.bean.ApiResponse
import com.free.ipidea.data.model.bean.ConnectResponse
import com.free.ipidea.data.model.bean.HttpConfigResponse
import com.free.ipidea.data.model.bean.LineBean
import com.free.martdaili.data.model.bean.ContactResponse
import com.free.martdaili.data.model.bean.UpdateResponse
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/** The backend's base address: the system property [ApiService.URL_SETTING], else SERVER_URL. */
val apiService: ApiService by lazy {
    // Runs once, on the first access, so the system property is read only at that moment and
    // setting it later does not move the client to another address.
    Retrofit.Builder()
        .baseUrl(System.getProperty(ApiService.URL_SETTING) ?: ApiService.SERVER_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}

interface ApiService {
    /**
     * URL_SETTING is the property key that overrides SERVER_URL; the fallback keeps its trailing
     * slash, which Retrofit's baseUrl requires, so the relative paths below resolve beneath it.
     */
    companion object {
        const val URL_SETTING = "ipidea.api.url"
        const val SERVER_URL = "http://127.0.0.1:8080/"
    }

    @POST("api/line/list")
    suspend fun lineNodeLine(@Body body: RequestBody): ApiResponse<LineBean>

    @POST("api/help/faq")
    suspend fun helpFAQ(@Body body: RequestBody): ApiResponse<ContactResponse>

    @POST("api/app/version")
    suspend fun updateVersion(@Body body: RequestBody): ApiResponse<UpdateResponse>

    @POST("api/vpn/connect")
    suspend fun connectVpn(@Body body: RequestBody): ApiResponse<ConnectResponse>

    /**
     * Calls whose reply payload is typed Any return no data the caller needs beyond the response
     * wrapper itself.
     */
    @POST("api/vpn/connect-success")
    suspend fun connectsuccess(@Body body: RequestBody): ApiResponse<Any>

    @POST("api/client/config")
    suspend fun clientConfig(@Body body: RequestBody): ApiResponse<HttpConfigResponse>

    @POST("api/vpn/disconnect")
    suspend fun disConnect(@Body body: RequestBody): ApiResponse<Any>
}
