/*
 * Holds confirmation state for the dialog: the block passed to the inherited requestByString with
 * the PIN sets confirmed to true, and nothing here sets it to false.
 */
package app.pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel

class PinConfirmViewModel : BaseViewModel() {

    private val mutableConfirmed: MutableLiveData<Boolean> = MutableLiveData()
    val confirmed: LiveData<Boolean> = mutableConfirmed

    fun confirmPin(value: String) = requestByString(value) {
        mutableConfirmed.value = true
    }
}
