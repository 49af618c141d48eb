package app.interactor

import app.injection2.FeatureInjector

/**
 * Adds these two interactors on top of the FeatureInjector contract.
 */
interface FeatureComponent : FeatureInjector {
    val interactor: NukeInteractor
    val uiInteractor: UiInteractor
}
