package com.braririo.kosmo

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**------------------------------ GETTING DATA --------------------------------*/

/** Shortcut for the observe method. This one let you specify the type of the expected value. */
fun <R, T : LiveData<R>> T.observeOn(lifecycleOwner: LifecycleOwner, observer: (value: R) -> Unit) {
    observe(lifecycleOwner, Observer { observer(it) })
}

/** Same as the last one, but you don't need to specify the type of the expected value. If you specify a different one you would get a cast error */
fun <T: LiveData<*>> T.observeAnyOn(lifecycleOwner: LifecycleOwner, observer: (value: Any) -> Unit) {
    observe(lifecycleOwner, Observer { observer(it) })
}

// Observes every given livedata and emits the list of their latest values on each change
fun LifecycleOwner.joinObservers(vararg liveData: LiveData<*>, observer: (o: List<*>) -> Unit) {

    // One slot per source keeps the output in argument order; a slot stays null until its source
    // first emits.
    val os = arrayOfNulls<Any?>(liveData.size)

    liveData.forEachIndexed { index, it ->
        it.observeAnyOn(this) {
            os[index] = it
            // Copies the array so each callback gets a snapshot that later emissions cannot
            // change.
            observer(os.toList())
        }
    }

}

/** Runs an operation over 2 livedata and combines them in a LiveData<T>.
 *  The result is only computed once both sources have emitted.
 */
fun <T, A, B> LiveData<A>.combineAndCompute(
    other: LiveData<B>,
    onChange: (A, B) -> T
): MediatorLiveData<T> {
    // Flags record emission separately from value, since a source may not have emitted yet when
    // the other one changes.
    var source1emitted = false
    var source2emitted = false

    // MediatorLiveData observes its sources only while it has active observers, so nothing is
    // computed until the result is observed.
    val data = MediatorLiveData<T>()

    val merged: () -> Unit = {
        val source1 = value
        val source2 = other.value

        if (source1emitted && source2emitted) {
            // Reads the current value of both sources, not just the one that changed.
            @Suppress("UNCHECKED_CAST")
            data.value = onChange(source1 as A, source2 as B)
        }
    }

    data.addSource(this) {
        source1emitted = true
        merged()
    }

    data.addSource(other) {
        source2emitted = true
        merged()
    }

    return data
}

/** Let you know the value of any livedata synchronously by using a CountDownLatch and a observerForever */
fun <T, X : LiveData<T>> X.asyncValue(millisDelay: Long = 20_000, predicate: (value: T) -> Boolean = {true} ): T? {

    // Blocks the calling thread for up to millisDelay; returns null if no matching value arrives
    // in time.
    var result: T? = null
    val countDownLatch = CountDownLatch(1)

    // Create an observer
    val observer = object : Observer<T> {
        override fun onChanged(t: T) {
            if(predicate(t)){
                // Notify the caller function
                result = t
                // Releases the waiting caller before the observer removes itself.
                countDownLatch.countDown()
                // And remove the observer
                this@asyncValue.removeObserver(this)
            }
        }
    }

    // Check if the value is already present
    value?.let {
        // Returns a matching current value at once, without observing or waiting.
        if(predicate(it))
            return it
    }

    // Add the observer on the main thread, where LiveData accepts it; the caller waits off the
    // main thread, which stays free to deliver the value.
    val mainHandler = Handler(Looper.getMainLooper())
    mainHandler.post { observeForever(observer) }
    // And wait
    if(!countDownLatch.await(millisDelay, TimeUnit.MILLISECONDS)) mainHandler.post { removeObserver(observer) }

    // At the end
    return result

}
