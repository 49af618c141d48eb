/*
 * Drives a view model whose load waits on a gate, fails once with an IOException and then succeeds
 * through the retry handed to the error stream. Loading, error and reduced state are checked along
 * the way. Idling the main looper runs the work the view model posted there, so each check after
 * an idle sees the settled values.
 */
package com.gartara.android_core_ui.presentation

import android.os.Looper
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    private class BalanceViewModel : BaseViewModel<BalanceViewModel.State, BalanceViewModel.Action>(State(null)) {
        data class State(val balance: Int?) : ViewState
        data class Action(val balance: Int) : ViewAction

        /**
         * Holds the first load until the test completes it, so isLoading can be seen as true
         * first. Once completed it stays open, so the retry's second load passes straight through.
         */
        val gate = CompletableDeferred<Unit>()
        var attempts = 0

        fun loadBalance() {
            launchAndRegisterJob {
                gate.await()
                attempts++
                if (attempts == 1) handleFailure(IOException("offline"), ::loadBalance)
                else sendAction(Action(500))
            }
        }

        /**
         * Each action replaces the balance, so Action(500) turns State(null) into State(500).
         */
        override fun onReduceState(currentState: State, viewAction: Action) = currentState.copy(balance = viewAction.balance)
    }

    @Test
    fun failedLoadIsShownWithARetryThatLoadsAgain() {
        val viewModel = BalanceViewModel()

        viewModel.loadBalance()
        assertEquals(true, viewModel.isLoading.value)

        viewModel.gate.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        val failure = viewModel.errorStream.value!!
        assertTrue(failure.failure is IOException)
        assertEquals(false, viewModel.isLoading.value)
        assertEquals(null, viewModel.state.value!!.balance)

        failure.retryAction!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(500, viewModel.state.value!!.balance)
        assertEquals(500, viewModel.currentState.balance)
        assertEquals(2, viewModel.attempts)
    }
}
