// Stand-in for JetpackMvvm's network types (the library is not served here).
package me.hgj.jetpackmvvm.network

/** A server answer: the app's ApiResponse says what success, code, data and message are. */
abstract class BaseResponse<T> {
    abstract fun isSucces(): Boolean
    abstract fun getResponseCode(): Int
    abstract fun getResponseData(): T
    abstract fun getResponseMsg(): String
}

/** A failed request: the server's non-success answer, or the error thrown on the way. */
class AppException(val errCode: Int, val errorMsg: String, cause: Throwable? = null) :
    Exception(errorMsg, cause)
