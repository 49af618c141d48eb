/*
 * Implements the session store on top of Firebase. The access token is the Firebase installation
 * ID, the refresh token is the messaging (FCM) token, and clearing deletes that FCM token. Each
 * getter turns a Play services Task into a Single through its success, failure and cancel
 * listeners. Failure and cancellation both end in Failure.Error with a localized message read from
 * the resources.
 */
package app.services

import android.content.res.Resources
import app.session2.SessionStore
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.gartara.domain.entity.base.Failure
import io.reactivex.Completable
import io.reactivex.Single
import logging.AppLogger
import strings.ErrorStrings

class FirebaseIdentityProvider(private val context: Resources) : SessionStore {
    override fun clear(): Completable {
        // The action only starts deleteToken and ignores the returned Task, so the Completable
        // completes once the call is issued, not when deletion finishes.
        return Completable.fromAction { this.deleteFcmToken() }
    }

    override fun getAccessToken(): Single<String> {
        // Single.create is lazy, so each subscription starts a fresh ID lookup.
        return Single.create { emitter ->
            FirebaseInstallations.getInstance().id
                .addOnSuccessListener { installationId ->
                    AppLogger.info("Firebase ID = $installationId")
                    emitter.onSuccess(installationId)
                }
                .addOnFailureListener { e ->
                    AppLogger.error("Firebase error getting ID: $e")
                    // tryOnError drops the error if the subscriber has already disposed, so it is
                    // not routed to RxJavaPlugins as undeliverable.
                    emitter.tryOnError(Failure.Error(context.getString(ErrorStrings.firebaseIdError)))
                }
                .addOnCanceledListener {
                    AppLogger.error("Firebase canceled getting ID")
                    emitter.tryOnError(Failure.Error(context.getString(ErrorStrings.firebaseIdError)))
                }
        }
    }

    override fun getRefreshToken(): Single<String> {
        return Single.create { emitter ->
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { token ->
                    AppLogger.info("Firebase token received")
                    emitter.onSuccess(token)
                }
                .addOnFailureListener { e ->
                    AppLogger.error("Firebase error getting token: $e")
                    // Both failure and cancellation use the same token error string, so callers
                    // cannot tell the two cases apart.
                    emitter.tryOnError(Failure.Error(context.getString(ErrorStrings.firebaseTokenError)))
                }.addOnCanceledListener {
                    AppLogger.error("Firebase canceled getting token")
                    emitter.tryOnError(Failure.Error(context.getString(ErrorStrings.firebaseTokenError)))
                }
        }
    }

    private fun deleteFcmToken() {
        FirebaseMessaging.getInstance().deleteToken()
    }
}
