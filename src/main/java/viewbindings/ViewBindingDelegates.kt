package viewbindings

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.gartara.android_core_ui.presentation.binding.FragmentViewBindingDelegate

// The binding delegate for a fragment, as callers of this package create it: by viewBinding(X::inflate).

fun <T : ViewBinding> Fragment.viewBinding(bindingFactory: (LayoutInflater) -> T) =
    FragmentViewBindingDelegate(this, bindingFactory)
