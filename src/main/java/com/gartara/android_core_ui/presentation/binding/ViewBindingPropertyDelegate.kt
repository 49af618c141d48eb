/*
 * Exposes an activity's view binding as a delegated property and installs it as the content view.
 * The delegate observes the activity lifecycle. At ON_CREATE it inflates the binding if no read
 * has done so, passes its root to setContentView and unregisters itself, so this runs once. Later
 * reads return the cached binding.
 */
package com.gartara.android_core_ui.presentation.binding

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingPropertyDelegate<T : ViewBinding>(
    private val activity: AppCompatActivity,
    private val bindingFactory: (LayoutInflater) -> T
) : ReadOnlyProperty<AppCompatActivity, T>, LifecycleObserver {
    private var binding: T? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        return binding ?: run {
            // The thread check applies only while no binding is cached; cached reads skip it.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw IllegalThreadStateException("This cannot be called from other threads. It should be on the main thread only.")
            }
            binding = bindingFactory(thisRef.layoutInflater)
            binding!!
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (binding == null) {
            binding = bindingFactory(activity.layoutInflater)
        }
        activity.setContentView(binding?.root)
        activity.lifecycle.removeObserver(this)
    }
}
