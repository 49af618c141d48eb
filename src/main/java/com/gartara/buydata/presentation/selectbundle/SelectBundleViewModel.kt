/*
 * Drives a bundle-picking screen. On creation it starts loading providers and observing the wallet
 * balance, then registers two subscriptions that derive categories and bundles from state changes.
 * Every change goes through sendAction into onReduceState, which returns a new ViewState. Picking
 * a provider sets selectedDataProvider, whose subscription emits that provider's categories.
 * Picking a category sets selectedDataCategory, whose subscription emits its bundles.
 */
package com.gartara.buydata.presentation.selectbundle

import com.gartara.android_core_ui.presentation.BaseViewModel
import com.gartara.buydata.LibManager
import com.gartara.buydata.domain.usecase.GetProvidersUseCase
import com.gartara.buydata.domain.usecase.ObserveWalletBalanceUseCase
import com.gartara.buydata.presentation.selectbundle.entity.DataCategoryUI
import com.gartara.buydata.presentation.selectbundle.entity.DataProviderUI
import com.gartara.buydata.presentation.selectbundle.entity.toUI
import com.gartara.buydata_api.domain.DataBundle
import extensions.safeLet
import network.result.NetworkResult
import utils.DataHolder

class SelectBundleViewModel(
    private val getProvidersUseCase: GetProvidersUseCase,
    private val getWalletBalanceUseCase: ObserveWalletBalanceUseCase
) : BaseViewModel<SelectBundleViewModel.ViewState, SelectBundleViewModel.ViewAction>(SelectBundleViewModel.ViewState()) {

    /**
     * Both selections stay null until the user picks one. Choosing another provider resets
     * selectedDataCategory to null.
     */
    data class ViewState(
        val dataProviders: List<DataProviderUI> = emptyList(),
        val selectedDataProvider: DataHolder<DataProviderUI>? = null,
        val dataCategories: List<DataCategoryUI> = emptyList(),
        val selectedDataCategory: DataHolder<DataCategoryUI>? = null,
        val dataBundles: List<DataBundle> = emptyList(),
        val userBalance: Double = 0.0,
        val userBalanceCurrency: String = "",
        val userBlockedBalance: Double = 0.0,
    ) : BaseViewModel.ViewState

    sealed class ViewAction : BaseViewModel.ViewAction {
        data class ProvidersUpdated(val providers: List<DataProviderUI>) : ViewAction()
        data class SelectedProviderUpdated(val selectedProvider: DataProviderUI) : ViewAction()
        data class CategoriesUpdated(val categories: List<DataCategoryUI>) : ViewAction()
        data class SelectedCategoryUpdated(val selectedCategory: DataCategoryUI) : ViewAction()
        data class DataBundlesUpdated(val bundles: List<DataBundle>) : ViewAction()
        data class BalanceUpdated(
            val balance: Double,
            val currency: String,
            val blockedBalance: Double
        ) : ViewAction()
    }

    /**
     * The fetch and the balance observation start before the two subscriptions are registered.
     */
    init {
        getProviders()
        getCreditWalletBalance()
        launch {
            subscribeToProperty(ViewState::selectedDataProvider) {
                // selectedDataProvider is null in the default state, and again after
                // ProvidersUpdated rebuilds the state. In that case this takes the logging branch
                // and the category list is left unchanged.
                with(it?.value) {
                    if (this != null) {
                        // Only the isSelected flag is set here, not selectedDataCategory. For
                        // categories [A, B, C], only A is marked, and bundles stay empty until
                        // onCategorySelected is called.
                        sendAction(ViewAction.CategoriesUpdated(categories = categories.mapIndexed { index, category ->
                            category.toUI().copy(isSelected = index == 0) //select the first category by default
                        }))
                    } else {
                        LibManager.get().log.logError("How come selected data provider not defined?")
                    }
                }
            }
        }

        launch {
            subscribeToProperty(ViewState::selectedDataCategory) {
                // A null selection, as after a provider switch, yields an empty bundle list
                // through orEmpty.
                sendAction(viewAction = ViewAction.DataBundlesUpdated(bundles = it?.value?.bundles.orEmpty()))
            }
        }
    }

    /**
     * The collector is launched first, and then invoke(Unit) is called. Balance updates are sent
     * only from inside the safeLet block, and a missing blockedWallet becomes 0.0.
     */
    private fun getCreditWalletBalance() {
        launch {
            getWalletBalanceUseCase.observe().collect {
                safeLet(it.balance, it.currency) { balance, currency ->
                    sendAction(
                        viewAction = ViewAction.BalanceUpdated(
                            balance = balance,
                            currency = currency,
                            blockedBalance = it.blockedWallet ?: 0.0
                        )
                    )
                }
            }
        }
        getWalletBalanceUseCase.invoke(Unit)
    }

    private fun getProviders() {
        launch {
            // An Error result goes to handleFailure, with getProviders itself as the retry action,
            // which starts a new collection. Loading results are ignored.
            getProvidersUseCase.invoke(Unit).collect {
                when (it) {
                    is NetworkResult.Success -> {
                        // Each domain provider is mapped to its UI model before the list replaces
                        // the state's providers.
                        sendAction(ViewAction.ProvidersUpdated(providers = it.data.map { provider -> provider.toUI() }))
                    }
                    is NetworkResult.Error -> handleFailure(it.error) { getProviders() }
                    is NetworkResult.Loading -> {}
                }
            }
        }
    }

    fun onCategorySelected(category: DataCategoryUI) {
        sendAction(viewAction = ViewAction.SelectedCategoryUpdated(selectedCategory = category))
    }

    fun onProviderSelected(provider: DataProviderUI) {
        // Tapping the provider that is already selected sends nothing, so the current category and
        // bundles are kept. Only the id is compared.
        if (currentState.selectedDataProvider?.value?.id != provider.id) {
            sendAction(ViewAction.SelectedProviderUpdated(selectedProvider = provider))
        }
    }

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        // ProvidersUpdated builds a fresh ViewState rather than a copy. It drops both selections,
        // the categories and the bundles, and keeps only the three balance fields.
        return when (viewAction) {
            is ViewAction.BalanceUpdated -> currentState.copy(
                userBalance = viewAction.balance,
                userBalanceCurrency = viewAction.currency,
                userBlockedBalance = viewAction.blockedBalance,
            )
            is ViewAction.CategoriesUpdated -> currentState.copy(dataCategories = viewAction.categories)
            is ViewAction.DataBundlesUpdated -> currentState.copy(dataBundles = viewAction.bundles)
            is ViewAction.ProvidersUpdated -> ViewState(
                dataProviders = viewAction.providers,
                userBalance = currentState.userBalance,
                userBalanceCurrency = currentState.userBalanceCurrency,
                userBlockedBalance = currentState.userBlockedBalance
            )
            // set the selected field of all the providers to false,
            // update the copy of the selected provider with isSelected set to true,
            // and update selectedDataProvider with the selected provider
            is ViewAction.SelectedProviderUpdated -> currentState.copy(
                dataProviders = currentState.dataProviders.map {
                    // Matching is by id, and the matching entry is replaced with the passed
                    // instance marked selected. If no entry has that id, none is marked, but
                    // selectedDataProvider is still set.
                    if (it.id == viewAction.selectedProvider.id) viewAction.selectedProvider.copy(isSelected = true)
                    else it.copy(isSelected = false)
                },
                selectedDataProvider = DataHolder(viewAction.selectedProvider),
                selectedDataCategory = null, //Clear last selected category if switching to a new provider
            )
            is ViewAction.SelectedCategoryUpdated -> currentState.copy(selectedDataCategory = DataHolder(viewAction.selectedCategory))
        }
    }
}
