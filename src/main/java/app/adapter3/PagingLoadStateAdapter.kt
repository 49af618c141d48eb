/*
 * Renders a list row for a paging load state: a spinner while loading, and an error text with a
 * retry button on failure. The retry button calls retry() on the wrapped PagingDataAdapter, so a
 * failed load is tried again from this row.
 */
package app.adapter3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.errors.ErrorMapper
import app.paging.R
import app.paging.databinding.LoadStateItemBinding

class PagingLoadStateAdapter<T : PagingDataAdapter<*, *>> constructor(
    private val adapter: T,
    private val context: Context
) : LoadStateAdapter<PagingLoadStateAdapter.LoadStateViewHolder>() {

    class LoadStateViewHolder(
        private val binding: LoadStateItemBinding, private val retryAction: () -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder, not in bind, because the retry lambda is fixed
            // when the holder is built and does not depend on the state shown.
            binding.retryButton.setOnClickListener {
                retryAction.invoke()
            }
        }

        fun bind(loadState: LoadState, context: Context) {
            binding.apply {

                progressBar.visibility =
                    if (loadState is LoadState.Loading) View.VISIBLE else View.GONE

                retryButton.visibility =
                    if (loadState is LoadState.Error) View.VISIBLE else View.GONE

                errorMessage.visibility =
                    if (loadState is LoadState.Error) View.VISIBLE else View.GONE

                // This runs for every state; when the state is not an Error, the safe cast passes
                // null, and the text is hidden by the line above anyway.
                errorMessage.text = ErrorMapper.getErrorMessage(
                    (loadState as? LoadState.Error)?.error,
                    context
                )

            }
        }
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState, context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        // The retry lambda captures the adapter given to the constructor, so every holder retries
        // that same adapter.
        return LoadStateViewHolder(
            LoadStateItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.load_state_item, parent, false
                )
            )
        ) { adapter.retry() }
    }
}
