// Stand-in for JetpackMvvm's non-null observable fields (the library is not served here).
package me.hgj.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

open class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {
    override fun get(): Boolean = super.get()!!
}

open class StringObservableField(value: String = "") : ObservableField<String>(value) {
    override fun get(): String = super.get()!!
}
