// Stands in for Timber under the obfuscated name yt.a_2; `a` is Timber's Forest.
package yt

import timber.log.Timber

class a_2 {
    object a {
        /** Timber.d(t, message). */
        fun b(t: Throwable?, message: String?) = Timber.d(t, message)

        /** Timber.e(t). */
        fun d(t: Throwable?) = Timber.e(t)

        /** Timber.e(t, message). */
        fun e(t: Throwable?, message: String?) = Timber.e(t, message)

        /** Timber.i(t, message). */
        fun k(t: Throwable?, message: String?) = Timber.i(t, message)

        /** Timber.v(t, message). */
        fun p(t: Throwable?, message: String?) = Timber.v(t, message)

        /** Timber.w(t, message). */
        fun r(t: Throwable?, message: String?) = Timber.w(t, message)
    }
}
