/*
 * Declares a component that injects into CoreApplication, made by a Builder that is given a
 * NetworkComponent, an application Context and a WalletProvider before build().
 */
package app.di8

import android.content.Context
import app.di4.NetworkComponent
import app.di6.CoreApplication
import wallet.WalletProvider

interface InjectableComponent {
    fun inject(coreApplication: CoreApplication)

    interface Builder {
        fun coreComponent(coreComponent: NetworkComponent): Builder
        fun applicationContext(context: Context): Builder
        fun dependencies(dependencies: WalletProvider): Builder
        fun build(): InjectableComponent
    }
}
