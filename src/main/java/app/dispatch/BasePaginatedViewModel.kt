/*
 * Gives paginated view models three LiveData streams: pages as a triple, failures tagged with an
 * action id, and boolean outcomes tagged with an action id. Subclasses publish pages through
 * mutablePage and report results through postFailure and postBoolean. Those helpers use postValue,
 * so they can be called from background threads.
 */
package app.dispatch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.listitems.ListItem
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.PaginationObject

abstract class BasePaginatedViewModel<T : ListItem> : BaseViewModel() {

    protected val mutablePage = MutableLiveData<Triple<PaginationObject<T>, Boolean, Boolean>>()
    val page: MutableLiveData<Triple<PaginationObject<T>, Boolean, Boolean>> = mutablePage
    private val mutableFailure = MutableLiveData<Pair<Failure, Int>>()
    val failurePage: LiveData<Pair<Failure, Int>> = mutableFailure
    private val mutableBooleanResult = MutableLiveData<Pair<Boolean, Int>>()
    val booleanResult: LiveData<Pair<Boolean, Int>> = mutableBooleanResult

    /**
     * Passes the throwable and retry callback to the inherited toFailure, then pairs the result
     * with actionId so observers know which action failed.
     */
    protected fun postFailure(e: Throwable, actionId: Int, retryAction: () -> Unit) {
        val failure = toFailure(e, retryAction)
        mutableFailure.postValue(Pair(failure, actionId))
    }

    protected fun postBoolean(success: Boolean, actionId: Int) {
        mutableBooleanResult.postValue(Pair(success, actionId))
    }

}
