/*
 * Wraps a server reply of code, message and payload so the library's BaseResponse handling can
 * read it; only code 200 counts as success.
 */
package com.free.ipidea.data.model.bean

import me.hgj.jetpackmvvm.network.BaseResponse

data class ApiResponse<T>(val code: Int,
                          val msg: String,
                          val data: T) : BaseResponse<T>() {
  override fun isSucces(): Boolean {
    return code == 200
  }

  override fun getResponseCode(): Int {
    return code
  }

  override fun getResponseData(): T {
    return data
  }

  override fun getResponseMsg(): String {
    return msg
  }
}
