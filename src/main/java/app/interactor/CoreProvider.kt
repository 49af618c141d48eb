/*
 * Exposes an InteractorProvider, which AppDelegate takes as its dependencies.
 */
package app.interactor

import wallet5.InteractorProvider

interface CoreProvider {
    val coreComponent: InteractorProvider
}
