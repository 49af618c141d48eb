/*
 * Builds a Chucker collector from a context, a new one per call.
 */
package app.di2

import android.content.Context

interface CollectorModule {

    companion object Provider {
        fun provideCollector(context: Context): com.chuckerteam.chucker.api.ChuckerCollector =
            com.chuckerteam.chucker.api.ChuckerCollector(context)
    }
}
