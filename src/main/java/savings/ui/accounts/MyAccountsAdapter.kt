/*
 * Keeps its own list of savings wallets and shows each one as a row with a title, a balance, an
 * optional labelOne and two buttons. Register the click listeners before rows are created, because
 * onCreateViewHolder gives each holder the callbacks that are set at that moment. setWallets
 * replaces the whole list and redraws every row.
 */
package savings.ui.accounts

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.utils.ViewExtensions
import app.di6.DefaultValues
import app.errors.MoneyFormatter
import app.ui.binding3.ActionsBinding
import app.wallet.savings.SavingsWalletUI
import javax.inject.Inject
import savings.SavingsType

class MyAccountsAdapter @Inject constructor() : RecyclerView.Adapter<MyAccountsAdapter.WalletViewHolder>() {

    /**
     * Backing list indexed by adapter position; setWallets is the only place its contents change.
     */
    private val wallets = mutableListOf<SavingsWalletUI>()
    private var onItemClicked: ((SavingsWalletUI) -> Unit)? = null
    private var onDepositClicked: ((SavingsWalletUI) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder {
        val binding = ActionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The callbacks are handed over by value, so a holder created before a listener was set
        // keeps a null callback and its clicks do nothing.
        return WalletViewHolder(binding, onItemClicked, onDepositClicked)
    }

    override fun getItemCount(): Int = wallets.size

    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        holder.bind(wallets[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setWallets(list: List<SavingsWalletUI>) {
        wallets.clear()
        wallets.addAll(list)
        // The list is replaced in full with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun setOnDepositClickListener(listener: (SavingsWalletUI) -> Unit) {
        onDepositClicked = listener
    }

    fun setOnItemClickListener(listener: (SavingsWalletUI) -> Unit) {
        onItemClicked = listener
    }

    class WalletViewHolder(
        private val binding: ActionsBinding,
        private val onItemClicked: ((SavingsWalletUI) -> Unit)?,
        private val onDepositClicked: ((SavingsWalletUI) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(wallet: SavingsWalletUI) {
            val ctx = binding.root.context

            binding.run {
                // Tapping the row or the secondary button both go to the item callback; only the
                // primary button goes to the deposit callback.
                root.setOnClickListener { onItemClicked?.let { it(wallet) } }
                secondaryButton.setOnClickListener { onItemClicked?.let { it(wallet) } }
                primaryButton.setOnClickListener { onDepositClicked?.let { it(wallet) } }

                labelThree.text = ctx.getString(
                    DefaultValues.subtitleFormat,
                    ctx.getString(wallet.type.readableTitle),
                    wallet.readableId
                )
                // Non-DAILY wallets always hide labelOne. For DAILY it is hidden only when
                // auto-credit data exists and is inactive. Null auto-credit data shows it.
                if (wallet.type == SavingsType.DAILY) {
                    val autoCredits = wallet.autoCreditsResponse
                    if (autoCredits != null && !autoCredits.isActive) ViewExtensions.hide(labelOne)
                    else ViewExtensions.show(labelOne)
                } else {
                    ViewExtensions.hide(labelOne)
                }

                // A null, empty or whitespace-only name such as "  " keeps the type-and-id
                // subtitle.
                wallet.name?.takeIf { it.isNotBlank() }?.let { name ->
                    labelThree.text = name
                }
                labelTwo.text = MoneyFormatter.format(wallet.balance)
            }

        }
    }
}
