package core

import android.content.Context
import app.core.AppDelegate
import app.interactor.CoreProvider
import app.interactor.FeatureComponent
import app.interactor.NukeInteractor
import app.interactor.UiInteractor
import app.provision.injection.CoreManager

/**
 * The airtime feature's manager: it builds the feature's graph in AppDelegate, as the other
 * feature managers do with their hosts, and hands out the host's interactors.
 */
class FeatureComponentImpl(
    private val context: Context,
    private val coreManager: CoreManager,
    private val dependencies: CoreProvider
) : FeatureComponent {

    init {
        reset()
    }

    override val interactor: NukeInteractor
        get() = AppDelegate.getInstance().appComponent.get()

    override val uiInteractor: UiInteractor
        get() = AppDelegate.getInstance().uiComponent.get()

    override fun reset() {
        AppDelegate.getInstance().init(AppDelegate.Params(context, coreManager, dependencies))
    }
}
