// Stand-in for JetpackMvvm's EventLiveData (the library is not served here).
package me.hgj.jetpackmvvm.callback.livedata.event

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** LiveData for events: an observer gets only the values set after it started observing. */
class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) =
        observeEvents(activity, observer)

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) =
        observeEvents(fragment.viewLifecycleOwner, observer)

    private fun observeEvents(owner: LifecycleOwner, observer: Observer<in T>) {
        val seen = version
        observe(owner) { if (version > seen) observer.onChanged(it) }
    }
}
