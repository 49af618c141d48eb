package app.interactor

import app.injection2.Resettable

/**
 * Adds these two interactors on top of the Resettable contract.
 */
interface FeatureComponent : Resettable {
    val interactor: NukeInteractor
    val uiInteractor: UiInteractor
}
