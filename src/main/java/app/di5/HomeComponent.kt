/*
 * Declares an injection component that injects into a CoreApplication.
 */
package app.di5

import android.content.Context
import app.di4.NetworkComponent
import app.inject.CoreApplication
import notification.NotificationDependencies

interface HomeComponent {
    fun inject(application: CoreApplication)

    /**
     * Each setter returns the Builder for chaining, and build() comes last to produce the
     * component.
     */
    interface Builder {
        fun coreComponent(coreComponent: NetworkComponent): Builder
        fun applicationContext(context: Context): Builder
        fun module(module: NotificationDependencies): Builder

        fun build(): HomeComponent
    }
}
