/*
 * Supplies the Android context that the environment manager's graph is built from.
 */
package app.di4

import android.content.Context

interface EnvironmentManagerDependencies {
    fun getContext(): Context
}
