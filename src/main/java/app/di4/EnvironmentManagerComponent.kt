/*
 * Component contract that injects an EnvironmentManager; its builder must receive
 * EnvironmentManagerDependencies before build is called.
 */
package app.di4

import app.provision.injection.EnvironmentManager

internal interface EnvironmentManagerComponent {
    fun inject(environmentManager: EnvironmentManager)

    interface Builder {
        fun setDependencies(environmentManagerDependencies: EnvironmentManagerDependencies): Builder
        fun build(): EnvironmentManagerComponent
    }
}
