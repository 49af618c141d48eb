/*
 * Lazily builds a fragment's view binding on the first property read and caches it until the
 * fragment's view is destroyed. From fragment onCreate to onDestroy, the constructor's observer
 * watches the view-lifecycle-owner LiveData. Each new view lifecycle gets an observer that nulls
 * the cache on its destroy, so the next read inflates a fresh binding from the fragment's layout
 * inflater.
 */
package com.gartara.android_core_ui.presentation.binding

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    private val bindingFactory: (LayoutInflater) -> T
) : ReadOnlyProperty<Fragment, T> {
    /**
     * Null before the first read and again after each view destruction.
     */
    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Clears the cached binding once the fragment's view is destroyed
            private val viewLifecycleOwnerObserver = Observer<LifecycleOwner?> { viewLifecycleOwner ->
                viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }

            override fun onCreate(owner: LifecycleOwner) {
                // observeForever needs the matching removeObserver in onDestroy, or the
                // fragment-level observer would outlive the fragment.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerObserver)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return binding ?: run {
            val lifecycle = fragment.viewLifecycleOwner.lifecycle
            // isAtLeast(INITIALIZED) is false only in DESTROYED, so reads fail only on a destroyed
            // view lifecycle.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
            }
            binding = bindingFactory(thisRef.layoutInflater)
            binding!!
        }
    }
}
