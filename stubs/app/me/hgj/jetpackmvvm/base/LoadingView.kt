// Stand-in for JetpackMvvm's base screens (the library is not served here).
package me.hgj.jetpackmvvm.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** A screen that can show a request's loading message. */
interface LoadingView {
    fun showLoading(message: String = "Requesting...")
    fun dismissLoading()
}

/** The screen class's type arguments: its view model and binding classes. */
internal fun Any.typeArgument(index: Int): Class<*> =
    (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<*>

/** Calls the binding class's generated static inflate with [args]. */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> Any.inflateBinding(inflater: LayoutInflater, vararg args: Any?): VB {
    val types = arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
    return typeArgument(1).getMethod("inflate", *types.copyOf(args.size + 1))
        .invoke(null, inflater, *args) as VB
}
