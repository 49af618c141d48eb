/*
 * Declares a Dagger subcomponent whose builder binds a NetworkComponent, an application Context
 * and PurchaseDependencies as instances, then builds a component that injects an AppInjector.
 */
package app.billpayments.di

import android.content.Context
import app.di4.NetworkComponent
import dagger.BindsInstance
import dagger.Subcomponent
import purchase.PurchaseDependencies
import session.AppInjector

@Subcomponent()
interface ScreenComponent {
    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun setCoreComponent(coreComponent: NetworkComponent): Builder

        @BindsInstance
        fun applicationContext(context: Context): Builder

        @BindsInstance
        fun setDependencies(dependencies: PurchaseDependencies): Builder

        /**
         * Dagger's generated builder rejects build() while any of the three bound instances is
         * unset.
         */
        fun build(): ScreenComponent
    }

    fun inject2(injector: AppInjector)

}
