// Stand-in for RxLife (not served by any registry here): ties a subscription to a lifecycle.
package com.rxjava.rxlife

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

/** The subscription is disposed when [owner] is destroyed. */
fun <T : Any> Observable<T>.life(owner: LifecycleOwner): Observable<T> = doOnSubscribe { disposable ->
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose()
    })
}
