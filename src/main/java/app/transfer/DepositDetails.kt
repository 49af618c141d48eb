/*
 * Parcelable holder for a deposit's amount, currency, recipient details and wallet. Because
 * phoneNumber is private, it travels inside the parcel but callers cannot read it.
 */
package app.transfer

import android.os.Parcelable
import com.gartara.domain.entity.wallet.Wallet
import kotlinx.parcelize.Parcelize
import app.transfer.viewmodel.TransferViewModel

@Parcelize
class DepositDetails(
    val amount: Double,
    val currency: String,
    val countryCode: String,
    private val phoneNumber: String,
    val userState: TransferViewModel.TransferTarget,
    val userNumber: String,
    val userId: String,
    val userName: String,
    val userLastName: String,
    val photoUrl: String,
    val wallet: Wallet,
    val sbNumber: String
) : Parcelable
