package app.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBindingAdapter<VB : ViewDataBinding, T : Any, VH : BaseBindingAdapter.BaseViewHolder<T, VB>>(
    diffCallback: DiffUtil.ItemCallback<T>
) :
    PagingDataAdapter<T, VH>(diffCallback) {

    var clickAction: ((T, Int) -> Unit)? = null

    /**
     * Layout id of the binding for this [BaseBindingAdapter]
     */
    protected abstract fun getLayoutId(): Int

    /**
     * Create instance of [VH] for this [BaseBindingAdapter] using [VB]
     *
     * @param binding The binding
     */
    protected abstract fun createViewHolder(binding: VB): VH


    /**
     * getItem returns null for paging placeholders, and such holders are left unbound. The
     * trailing run { } makes the expression Unit to match the override.
     */
    override fun onBindViewHolder(holder: VH, position: Int) = getItem(position)?.let { data ->
        holder.bind(data, clickAction)
    }.run { }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        return createViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(
                    viewGroup.context
                ),
                getLayoutId(),
                viewGroup,
                false
            )
        )
    }

    abstract class BaseViewHolder<T, VB : ViewDataBinding>(private val binding: VB) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the incoming item and sets the click callback
         *
         * @param data Data to be binded
         * @param clickAction Callback when item is clicked
         */
        fun bind(data: T, clickAction: ((T, Int) -> Unit)?) {
            // The listener is replaced on every bind so a recycled holder never reports the item
            // it showed before.
            binding.root.setOnClickListener {
                // layoutPosition is read at click time, not bind time, so it reflects any moves
                // since binding.
                clickAction?.invoke(data, layoutPosition)
            }
            bindItem(data)
        }

        /**
         * Implementor of this class should perform data binding of [data]
         *
         * @param data Data to be binded
         */
        abstract fun bindItem(data: T)
    }
}
