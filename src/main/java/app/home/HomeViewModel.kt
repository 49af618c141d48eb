package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.user.GetCurrentUserUseCase
import app.user.GetDriverRatingUseCase
import app.user.GetDriverRatingUseCaseParams
import app.user.GetUserUseCase
import com.gartara.domain.entity.user.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import messaging.ObserveUnreadCountUseCase
import messaging.UnreadCountUseCase

/**
 * Exposes the user, driver rating, driver-mode flag and unread message count to the home screen as
 * LiveData.
 */
class HomeViewModel(
    private val getUserUpdatesUseCase: GetUserUseCase,
    private val getLocalUserUseCase: GetCurrentUserUseCase,
    private val getMessageBadgeUpdatesUseCase: ObserveUnreadCountUseCase,
    private val getDriverRatingUseCase: GetDriverRatingUseCase,
    private val refreshMessageBadgeUseCase: UnreadCountUseCase
) : BaseViewModel() {

    private val _user: MutableLiveData<User> = MutableLiveData()
    val user: LiveData<User> = _user

    private val _rating: MutableLiveData<Float> = MutableLiveData()
    val rating: LiveData<Float> = _rating

    private val _userFlag: MutableLiveData<Boolean> = MutableLiveData()
    val userFlag: LiveData<Boolean> = _userFlag

    private val _badgeCount: MutableLiveData<Int> = MutableLiveData()
    val badgeCount: LiveData<Int> = _badgeCount

    /**
     * Badge and rating streams start on construction. User data loads only when loadUser or
     * loadLocalUser is called.
     */
    init {
        observeBadgeUpdates()
        observeRating()
    }

    /**
     * Always false for this screen.
     */
    override fun isSessionObservable(): Boolean = false

    private fun observeBadgeUpdates() {
        // Results are observed on the main thread, so the LiveData values are set there.
        getMessageBadgeUpdatesUseCase.execute(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::postBadgeUpdate,
                ::onBadgeUpdateError
            )
            .addTo(disposables)
    }

    private fun postBadgeUpdate(latestBadgeCount: Int?) {
        _badgeCount.setValue(latestBadgeCount)
    }

    private fun onBadgeUpdateError(error: Throwable) {
        // handleFailure receives a retry that subscribes to the badge stream again.
        handleFailure(error) { observeBadgeUpdates() }
    }

    private fun observeRating() {
        // forceRefresh is false, so this request does not ask for a forced update.
        getDriverRatingUseCase.getSingle(GetDriverRatingUseCaseParams(forceRefresh = false))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::postRating,
                ::onRatingError
            )
            .addTo(disposables)
    }

    private fun postRating(rating: Float?) {
        _rating.setValue(rating)
    }

    private fun onRatingError(error: Throwable) {
        handleFailure(error) { observeRating() }
    }

    private fun postUser(user: User) {
        _user.setValue(user)
    }

    private fun onUserError(error: Throwable) {
        handleFailure(error) { loadUser() }
    }

    fun loadUser() {
        // Each call adds a new subscription next to any earlier ones.
        addDisposable(
            getUserUpdatesUseCase.getUser(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::postUser,
                    ::onUserError
                )
        )
    }

    private fun postUserFlag(user: User) {
        // Only the inDriverMode field of the local user is published.
        _userFlag.setValue(user.inDriverMode)
    }

    private fun onLocalUserError(error: Throwable) {
        handleFailure(error) { loadLocalUser() }
    }

    fun loadLocalUser() {
        addDisposable(
            getLocalUserUseCase.getCurrentUser(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::postUserFlag,
                    ::onLocalUserError
                )
        )
    }

    private fun postRefreshedBadge(unreadCount: Int?) {
        _badgeCount.setValue(unreadCount)
    }

    private fun onRefreshBadgeError(error: Throwable) {
        // A failed refresh is retried by re-observing badge updates, not by running the refresh
        // again.
        handleFailure(error) { observeBadgeUpdates() }
    }

    /**
     * Writes to the same badge LiveData as the observed stream, so whichever value arrives last is
     * shown.
     */
    fun refreshBadge() {
        refreshMessageBadgeUseCase.execute(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::postRefreshedBadge,
                ::onRefreshBadgeError
            )
            .addTo(disposables)
    }
}
