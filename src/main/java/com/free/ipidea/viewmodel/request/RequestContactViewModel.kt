/*
 * Fetches contact data. getContact sends an empty parameter map through getRequestBody to
 * apiService.helpFAQ, and request posts the outcome as a ResultState into contactData for
 * observers.
 */
package com.free.ipidea.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.free.ipidea.app.ext.getRequestBody
import com.free.ipidea.app.network.apiService
import com.free.martdaili.data.model.bean.ContactResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestContactViewModel : BaseViewModel() {

    val contactData = MutableLiveData<ResultState<ContactResponse>>()

    fun getContact() {
        val paramMap = HashMap<String, String>()
        request({
            apiService.helpFAQ(getRequestBody(paramMap))
        }, contactData)
    }

}
