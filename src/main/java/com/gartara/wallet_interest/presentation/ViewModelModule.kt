/*
 * Registers the Earnings and Introduction view models in a Dagger multibound map keyed by their
 * class via ViewModelKey. It also exposes ViewModelFactory as the ViewModelProvider.Factory, so
 * any consumer of that type gets the shared factory.
 */
package com.gartara.wallet_interest.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.ViewModelFactory
import com.gartara.wallet_interest.presentation.earnings.EarningsViewModel
import com.gartara.wallet_interest.presentation.introduction.IntroductionViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class ViewModelModule {

    /**
     * Lets injected ViewModelProvider.Factory requests resolve to the ViewModelFactory instance.
     */
    @Binds
    abstract fun factory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(IntroductionViewModel::class)
    abstract fun intro(vm: IntroductionViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EarningsViewModel::class)
    abstract fun earnings(vm: EarningsViewModel) : ViewModel
}
