package app.di2

import android.content.Context

interface CollectorModule {

    companion object Provider {
        /**
         * Builds a fresh instance on every call; nothing here caches it.
         */
        fun provideCollector(context: Context): yp.b_2 =
            yp.b_2(context)
    }
}
