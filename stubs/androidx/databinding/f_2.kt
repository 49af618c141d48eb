// Stands in for data binding's DataBindingUtil under the obfuscated name androidx.databinding.f_2.
package androidx.databinding

import android.view.View

object f_2 {
    /** DataBindingUtil.bind(root). */
    fun <T : ViewDataBinding> a(root: View): T? = DataBindingUtil.bind(root)
}
