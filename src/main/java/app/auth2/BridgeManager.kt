/*
 * Sets up the shared CoreApplication singleton with the context, core manager and notification
 * dependencies as soon as an instance is built. It then serves the notification interactor and UI
 * by fetching them from that singleton's injectors.
 */
package app.auth2

import android.content.Context
import app.inject.CoreApplication
import app.provision.injection.CoreManager
import notification.NotificationComponent
import notification.NotificationDependencies
import notification.NotificationInteractor
import notification.NotificationUi

class BridgeManager(
    private val context: Context,
    private val coreManager: CoreManager,
    private val dependencies: NotificationDependencies
) : NotificationComponent {

    init {
        initBridge()
    }

    private fun initBridge() {
        CoreApplication.getInstance().init(
            CoreApplication.Params(
                context = context,
                coreManager = coreManager,
                dependencies = dependencies
            )
        )
    }

    /**
     * The object is looked up on every read and never cached. The `as` cast throws
     * ClassCastException if the injector yields another type.
     */
    override val interactor: NotificationInteractor
        get() = CoreApplication.getInstance().activityInjectors.get() as NotificationInteractor

    override val uiInteractor: NotificationUi
        get() = CoreApplication.getInstance().serviceInjectors.get() as NotificationUi
}
