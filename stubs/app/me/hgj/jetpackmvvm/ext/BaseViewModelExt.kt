// Stand-in for JetpackMvvm's request and parseState extensions (the library is not served here).
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.LoadingView
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse
import me.hgj.jetpackmvvm.state.ResultState

/**
 * Runs [block] in the view model's scope and posts its outcome to [resultState]: Loading first when
 * [showDialog], then Success with the answer's data, or Error with its message.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    showDialog: Boolean = false,
    loadingMessage: String = "Requesting..."
) {
    viewModelScope.launch {
        if (showDialog) resultState.value = ResultState.Loading(loadingMessage)
        resultState.value = try {
            val response = block()
            if (response.isSucces()) ResultState.Success(response.getResponseData())
            else ResultState.Error(AppException(response.getResponseCode(), response.getResponseMsg()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ResultState.Error(AppException(-1, e.message ?: e.toString(), e))
        }
    }
}

/** Shows the loading message while in flight and hides it when the result arrives. */
fun <T> LoadingView.parseState(
    resultState: ResultState<T>,
    success: (T) -> Unit,
    error: ((AppException) -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> showLoading(resultState.loadingMessage)
        is ResultState.Success -> { dismissLoading(); success(resultState.data) }
        is ResultState.Error -> { dismissLoading(); error?.invoke(resultState.error) }
    }
}
