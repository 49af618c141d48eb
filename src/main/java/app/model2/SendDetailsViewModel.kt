/*
 * Keeps the current send and the help phone number for the send details screen. On creation it
 * loads the configuration once and subscribes to real-time status updates, posting each new
 * current service into sendLiveData on the main thread. refreshSend asks the state use case to
 * transition the held send and posts the result back into the same LiveData.
 */
package app.model2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gartara.domain.entity.ride.Service
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.configuration2.ConfigurationRepository2 as ConfigurationRepository
import app.ridestatus2.ServiceSendRequest
import app.ridestatus2.RideStateServiceUseCase
import realtimestatus.ObserveRealTimeStatusUseCase
import app.dispatch.BaseViewModel

class SendDetailsViewModel(private val configurationRepository: ConfigurationRepository, private val updateStateServiceUseCase: RideStateServiceUseCase<Service.Send>, private val getRealTimeStatusUpdateUseCase: ObserveRealTimeStatusUseCase) : BaseViewModel() {
    private val _configurationValue: MutableLiveData<String> = MutableLiveData<String>()

    val configurationValue : LiveData<String>
        get() = _configurationValue

    private val _sendLiveData: MutableLiveData<Service.Send> = MutableLiveData<Service.Send>()

    val sendLiveData : LiveData<Service.Send>
        get() = _sendLiveData

    init {
        loadConfiguration()
        observeSendStatus()
    }

    private fun loadConfiguration() {
        // Configuration errors are swallowed, so configurationValue simply never emits and the
        // cancel button keeps no listener.
        configurationRepository.getConfiguration().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ 
            this._configurationValue.value = it.helpPhoneNumber
        }, {
        }).addTo(disposables)
    }

    private fun observeSendStatus() {
        // Updates without a current service are dropped. distinct suppresses any service equal to
        // one already seen in this subscription, not just the previous one.
        getRealTimeStatusUpdateUseCase.execute(Unit).filter {
            it.currentService != null
        }.map {
            it.currentService
        }.distinct().doOnSubscribe {
            // Loading turns on at subscription and turns off after every delivered send.
            setLoading(true)
        }.observeOn(AndroidSchedulers.mainThread()).subscribe ({
            postSend(it as Service.Send)
            setLoading(false)
        }, {
            // The failure handler receives a retry action that resubscribes, which also turns
            // loading on again.
            handleFailure(it) {
                observeSendStatus()
            }
        }).addDisposable()
    }
    
    private fun postSend(send: Service.Send) {
        _sendLiveData.value = send
    }
    
    fun refreshSend() {
        // The call is a no-op until a send has arrived. The transition request wraps the held send
        // with the context that requestSingle supplies.
        val send = _sendLiveData.value ?: return
        requestSingle({ context ->
            updateStateServiceUseCase.transitionService(ServiceSendRequest(send, context))
        }, {
            postSend(it)
        })
    }
    
}
