/*
 * Keeps the wallet list as JSON in shared preferences under one key and pushes each saved list to
 * WalletUpdatesNotifier for live observers. getWallets reads and parses the stored JSON at call
 * time, blocking the calling thread, and wraps the result in a Single. clearWallets clears the
 * store first and only then resets the notifier, which completes the old stream.
 */
package data.wallet

import com.google.gson.Gson
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.wallet.Wallet
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.EOFException
import java.io.IOException
import com.google.gson.reflect.TypeToken
import prefs.SettingsProvider
import prefs.SharedPreferencesStore

class WalletRepository(private val assistant: SharedPreferencesStore,
                       private val walletUpdatesNotificator: WalletUpdatesNotifier): SettingsProvider()
{
  private fun resetNotificator()
  {
    walletUpdatesNotificator.reset()
  }

  fun observeWallets(): Observable<List<Wallet>>
  {
    return walletUpdatesNotificator.observeWallets()
  }

  fun getWallets(): Single<List<Wallet>>
  {
    val walletsSingle = assistant.getStringSingle("WALLET_KEY")
    return try
    {
      val walletsJson = walletsSingle.blockingGet()
      Single.just(gsonProvider.get().fromJson<List<Wallet>>(walletsJson, WalletListType().type))
    }
    catch (e: Exception)
    {
      // An EOFException or other IOException, an exception whose cause is an IOException, or a
      // message containing NotInDatabase in any letter case maps to NotInDatabase; any other
      // exception is returned unchanged.
      when {
        e is EOFException
            || e is IOException
            || e.cause is IOException
            || e.message?.contains("NotInDatabase", ignoreCase = true) == true ->
                Single.error(Failure.NotInDatabase)

        else -> Single.error(e)
      }
    }
  }

  fun clearWallets(): Completable
  {
    return assistant.clear()
      .andThen(
        Completable.fromAction(::resetNotificator)
      )
  }

  fun saveWallets(wallets: List<Wallet>)
  {
    // Observers receive the new list before it is written to the store.
    walletUpdatesNotificator.emitWallets(wallets)
    val walletsJson = gsonProvider.get().toJson(wallets)
    assistant.putString("WALLET_KEY", walletsJson)
  }

  /**
   * Subclassing TypeToken keeps the List<Wallet> element type at runtime so Gson can rebuild
   * Wallet objects.
   */
  class WalletListType : TypeToken<List<Wallet>>()
}
