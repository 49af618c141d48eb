/*
 * Opens the app's named SharedPreferences files and wraps them in SharedPreferencesStore objects.
 * Each preferences method opens one file by a fixed name in private mode, and Android returns a
 * single instance per name, so asking twice yields the same object. The store methods are all
 * alike and accept whatever SharedPreferences they are given, so the caller must pair each store
 * with the file of the same name. CONFIG_PREF has no store method here and is only handed out raw.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import prefs.SharedPreferencesStore

class PreferencesModule {

    fun provideChatPreferences(
        context: Context
    ): SharedPreferences {
        // Changing any of these names opens a different, empty file, and values saved under the
        // old name are no longer read.
        return context.getSharedPreferences(
            "CHAT_PREF",
            Context.MODE_PRIVATE
        )
    }

    fun provideConfigPreferences(
        context: Context
    ): SharedPreferences {
        return context.getSharedPreferences(
            "CONFIG_PREF",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Does not check which file it receives; a store built over the wrong preferences reads and
     * writes that file's keys instead.
     */
    fun provideChatStore(
        sharedPreferences: SharedPreferences
    ) = SharedPreferencesStore(sharedPreferences)


    fun provideLoginPreferences(
        context: Context
    ): SharedPreferences {
        return context.getSharedPreferences(
            "LOGIN_PREF",
            Context.MODE_PRIVATE
        )
    }

    fun provideLoginStore(
        sharedPreferences: SharedPreferences
    ) = SharedPreferencesStore(sharedPreferences)


    fun provideTransactionPreferences(
        context: Context
    ): SharedPreferences {
        return context.getSharedPreferences(
            "TRANSACTION_PREF",
            Context.MODE_PRIVATE
        )
    }

    fun provideTransactionStore(
        sharedPreferences: SharedPreferences
    ) = SharedPreferencesStore(sharedPreferences)


    fun provideUserPreferences(
        context: Context
    ): SharedPreferences {
        return context.getSharedPreferences(
            "USER_PREF",
            Context.MODE_PRIVATE
        )
    }

    fun provideUserStore(
        sharedPreferences: SharedPreferences
    ) = SharedPreferencesStore(sharedPreferences)


    fun provideVehicleTypePreferences(
        context: Context
    ): SharedPreferences {
        return context.getSharedPreferences(
            "VEHICLE_TYPE_PREF",
            Context.MODE_PRIVATE
        )
    }

    fun provideVehicleTypeStore(
        sharedPreferences: SharedPreferences
    ) = SharedPreferencesStore(sharedPreferences)


    fun provideWalletPreferences(
        context: Context
    ): SharedPreferences {
        return context.getSharedPreferences(
            "WALLET_PREF",
            Context.MODE_PRIVATE
        )
    }

    fun provideWalletStore(
        sharedPreferences: SharedPreferences
    ) = SharedPreferencesStore(sharedPreferences)


    fun provideWithdrawPreferences(
        context: Context
    ): SharedPreferences {
        return context.getSharedPreferences(
            "WITHDRAW_PREF",
            Context.MODE_PRIVATE
        )
    }

    fun provideWithdrawStore(
        sharedPreferences: SharedPreferences
    ) = SharedPreferencesStore(sharedPreferences)

}
