/*
 * Shows a single fixed layout as a fragment, injecting itself from the application's injector map
 * on attach before any base-class attach work runs.
 */
package savings.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di6.CoreApplication
import app.di6.LayoutIds
import com.gartara.android_core_ui.presentation.BaseFragment
import dagger.android.AndroidInjector

class SavingsScreen : BaseFragment() {
    override val screenNameForAnalytics: String = ""

    companion object {
        fun create(): SavingsScreen {
            return SavingsScreen()
        }
    }

    override fun onAttach(context: Context) {
        // Looks up the factory keyed by this class; a missing binding throws instead of leaving
        // the fragment uninjected.
        val injector = ((CoreApplication.getInstance().androidInjectors)
            .get() as Map<*, AndroidInjector.Factory<*>>)[SavingsScreen::class.java] as AndroidInjector.Factory<SavingsScreen>?
            ?: throw Exception(String.format("%s not bound in the graph", SavingsScreen::class.simpleName))

        injector.create(this)
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.o, container, false)
    }
}
