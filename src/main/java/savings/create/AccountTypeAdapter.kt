/*
 * Binds each AccountType to a row showing its title, subtitle and icon. Each row is styled as
 * active or inactive depending on whether its type is in a fixed list of creatable types. Row
 * clicks go to a single replaceable listener that the hosting screen sets.
 */
package savings.create

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.di.R
import savings.AccountType
import savings.SavingsType
import ui.list.BaseItemAdapter

class AccountTypeAdapter(private val context: Context) : BaseItemAdapter<AccountType>() {

    /**
     * Null until setOnItemClickListener is called; the safe call in itemBinder makes clicks before
     * then do nothing.
     */
    private var onItemClickListener: ((AccountType) -> Unit)? = null

    // Account types that can currently be created; the others are shown as unavailable
    private val accountTypes = listOf<SavingsType>(
        SavingsType.REGULAR,
        SavingsType.DAILY
    )

    override val itemLayoutRes: Int = R.layout.item_account_type

    override val itemBinder: (View, AccountType) -> Unit = { v, t ->
        v.setOnClickListener { onItemClickListener?.invoke(t) }

        val color = if (accountTypes.contains(t.type)) R.color.account_type_title_active else R.color.account_type_title_inactive

        v.findViewById<TextView>(R.id.account_type_title).let {
            it.text = it.context.getString(t.title)
            it.setTextColor(ContextCompat.getColor(it.context, color))
        }
        val (subColor, typeface) = if (accountTypes.contains(t.type)) Pair(
            R.color.account_type_subtitle_active,
            Typeface.NORMAL
        ) else Pair(R.color.account_type_subtitle_inactive, Typeface.BOLD)
        v.findViewById<TextView>(R.id.account_type_subtitle).let {
            it.text = it.context.getString(t.subtitle)
            it.setTextColor(ContextCompat.getColor(it.context, subColor))
            it.setTypeface(null, typeface)
        }

        v.findViewById<ImageView>(R.id.account_type_icon).let {
            // The icon drawable is resolved with the adapter's constructor context rather than the
            // view's context.
            it.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    t.icon
                )
            )
        }
    }

    fun getOnItemClickListener() = onItemClickListener

    fun setOnItemClickListener(onItemClickListener: (AccountType) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    fun getContext() = context

}
