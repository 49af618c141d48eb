package wallet.earnings

import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.earnings.EarningsBreakDownUi
import app.earnings2.GetEarningsBreakDown
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date

/**
 * Fetches an earnings breakdown for a date range and publishes the converted result as LiveData.
 * loadEarnings runs the use case on the io scheduler and delivers on the main thread. It raises
 * the loading flag on subscription, clears it when the stream ends, and registers the subscription
 * through addDisposable.
 */
class EarningsViewModel2(private val useCase: GetEarningsBreakDown) : BaseViewModel() {

    private val _earnings = MutableLiveData<EarningsBreakDownUi>()
    val earnings: MutableLiveData<EarningsBreakDownUi> = _earnings

    fun loadEarnings(startDate: Date, endDate: Date) {
        addDisposable(
            useCase.execute(startDate to endDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .subscribe({
                    // Raw use-case output is mapped to EarningsBreakDownUi before it is posted.
                    val earnings = EarningsBreakDownUi.convertor.convert(it)
                    _earnings.postValue(earnings)
                }, {
                    // The retry lambda repeats the request with the same start and end dates.
                    handleFailure(it) { loadEarnings(startDate, endDate) }
                    it.printStackTrace()
                })
        )
    }
}
