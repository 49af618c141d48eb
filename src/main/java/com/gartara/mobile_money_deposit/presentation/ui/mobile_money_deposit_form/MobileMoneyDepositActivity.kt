/*
 * Hosts the mobile money deposit flow. It injects itself from the application's injector map,
 * obtains its view model and reacts to two streams. When the language stream emits, it applies a
 * locale on success, shows a snackbar on error and then pushes the deposit form fragment. The
 * error stream only shows snackbars.
 */
package com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form

import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.BaseActivity2
import com.gartara.android_core_ui.presentation.BaseFragment
import core.ActivityLayoutIds
import app.inject.CoreApplication
import app.inject.StringResources
import dagger.android.AndroidInjector
import deposit.form.MobileMoneyDepositFormFragment
import network.result.NetworkResult
import app.configuration4.observeLifecycle
import app.deposit.MobileMoneyDepositViewModel
import java.util.Locale

class MobileMoneyDepositActivity : BaseActivity2() {
    override var activityLayout: Int = ActivityLayoutIds.DEFAULT

    override var childFragment: BaseFragment? = null

    private lateinit var viewModel: MobileMoneyDepositViewModel

    /**
     * Injection runs before super.onCreate so that injected members such as viewModelFactory are
     * set when bindViewModel reads them. If no factory is registered for this class, it throws
     * instead of going on uninjected.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        (CoreApplication.getInstance().androidInjectors.get()[MobileMoneyDepositActivity::class.java] as AndroidInjector.Factory<MobileMoneyDepositActivity>?)
            ?.create(this)?.inject(this)
            ?: throw Exception("%s not bound in the graph".format(MobileMoneyDepositActivity::class.java.kotlin.simpleName))
        super.onCreate(savedInstanceState)
        bindViewModel()

    }

    private fun applyLocale(lang: String) {
        // The language is fixed to English and lang becomes the country, so "GH" gives the locale
        // en_GH.
        val locale = Locale("en", lang)
        val config = Configuration()
        Locale.setDefault(locale)
        config.setLocale(locale)
        val dm = baseContext.resources.displayMetrics
        baseContext.resources.updateConfiguration(config, dm)
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get())
            .get(MobileMoneyDepositViewModel::class.java)

        observeLifecycle(this, viewModel.language) { result ->
            if (result is NetworkResult.Success) applyLocale(result.data)
            if (result is NetworkResult.Error) {
                val error = result.error
                result.message
                showSnackbar(
                    error?.message ?: getString(StringResources.generic_error),
                    ""
                )
            }

            // This push runs after every emission, whatever its result type, so each emission adds
            // another form fragment to the child stack.
            pushChildStack(MobileMoneyDepositFormFragment())
        }

        observeLifecycle(this, viewModel.errorStream) { event ->
            showSnackbar(
                event.failure.message ?: getString(StringResources.generic_error),
                ""
            )
        }
    }
}
