/*
 * A view model with no members of its own, relying entirely on BaseViewModel.
 */
package app.onboarding.location

import app.dispatch.BaseViewModel

class UnsupportedCountryViewModel : BaseViewModel()
