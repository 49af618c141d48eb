/*
 * Loads environment configs from the local source and saves a chosen environment type. Both run as
 * coroutine calls wrapped in Rx Singles, subscribed on io and observed on the main thread. Results
 * leave through LiveData. Errors go to handleFailure with a retry that repeats the same call, and
 * each subscription is tracked with addDisposable.
 */
package app.environments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.endpoints.EnvironmentConfig
import app.endpoints.EnvironmentMapper
import app.provision.injection.EnvironmentManager
import environment2.EnvironmentConfig as EnvironmentConfig2
import environment2.EnvironmentConfigs
import environment2.EnvironmentSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle

class SecretEnvironmentsViewModel constructor(
    private val environmentManager: EnvironmentManager,
) : BaseViewModel() {
    private val environmentsData = MutableLiveData<List<EnvironmentConfig>>()
    val environments: LiveData<List<EnvironmentConfig>> = environmentsData

    /**
     * Nullable so the value can be cleared after use; Unit means a save has finished.
     */
    private val saveResultData = MutableLiveData<Unit?>()
    val saveResult: LiveData<Unit?> = saveResultData

    fun loadEnvironments() {
        rxSingle { environmentManager.fetchEnvironments(EnvironmentSource.LOCAL) }
            .map { it.toEnvironmentItems() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { postEnvironments(it) }
            .subscribe({ }, { handleFailure(it) { loadEnvironments() } })
            .apply { addDisposable(this) }
    }

    fun saveEnvironment(environment: EnvironmentConfig2) {
        rxSingle {
            environmentManager.setEnvironment(environment.environmentType!!)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { onEnvironmentSaved(it) }
            .subscribe({ }, { handleFailure(it) { saveEnvironment(environment) } })
            .apply { addDisposable(this) }
    }

    /**
     * Drops null entries before mapping, so a configs object holding two nulls among five entries
     * yields three list items.
     */
    private fun EnvironmentConfigs.toEnvironmentItems(): List<EnvironmentConfig> =
        allEnvironments.filterNotNull().map { EnvironmentMapper().toConfig(it) }

    private fun postEnvironments(environmentItems: List<EnvironmentConfig>) {
        environmentsData.postValue(environmentItems)
    }

    private fun onEnvironmentSaved(unit: Unit) {
        postSaveSuccess()
    }

    private fun postSaveSuccess() {
        saveResultData.postValue(Unit)
    }

    /**
     * Resets the stored result to null once the fragment has acted on a save.
     */
    fun clearSaveResult() {
        saveResultData.postValue(null)
    }
}
