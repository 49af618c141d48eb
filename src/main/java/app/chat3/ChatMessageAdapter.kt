/*
 * Shows chat messages in a RecyclerView with two row layouts: one for messages where isMyMessage
 * is true and one for all others. getItemViewType turns that flag into an enum ordinal,
 * onCreateViewHolder maps the ordinal back to the matching holder, and onBindViewHolder passes the
 * message into that holder's data binding. Only the current-user rows get the MessageClickHandler,
 * and it is attached once when the holder is created. List updates go through ListAdapter diffing,
 * which matches rows by message id.
 */
package app.chat3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ChatMessageBinding
import app.ui.binding2.ChatMessageItemBinding
import com.gartara.domain.entity.messaging.ChatMessage

class ChatMessageAdapter(private val messageClickListener: MessageClickHandler) :
  ListAdapter<ChatMessage, RecyclerView.ViewHolder>(ChatMessageDiffCallback()) {

  enum class MessageType {
    CurrentMessage,
    OtherMessage
  }

  class OtherMessageViewHolder private constructor(private val binding: ChatMessageBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(message: ChatMessage) {
      binding.message = message
    }

    companion object {
      fun create(parent: ViewGroup): OtherMessageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ChatMessageBinding.inflate(layoutInflater, parent, false)
        return OtherMessageViewHolder(binding)
      }
    }
  }

  class CurrentMessageViewHolder private constructor(private val binding: ChatMessageItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(message: ChatMessage) {
      binding.message = message
    }

    companion object {
      fun create(parent: ViewGroup, messageClickListener: MessageClickHandler): CurrentMessageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ChatMessageItemBinding.inflate(layoutInflater, parent, false)
        // The handler is bound once at creation rather than in bind, so a recycled holder keeps
        // the same handler for every message it later shows.
        binding.status = messageClickListener
        return CurrentMessageViewHolder(binding)
      }
    }
  }

  class ChatMessageDiffCallback : DiffUtil.ItemCallback<ChatMessage>() {

    override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
      // Matching on id lets an edited message update its existing row instead of being removed and
      // inserted again.
      return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
      // Uses ChatMessage's equals, so any field change rebinds the row.
      return oldItem == newItem
    }
  }

  override fun getItemViewType(position: Int): Int {
    val message = getItem(position)
    return if (message.isMyMessage) {
      // The ordinals 0 and 1 act as view type ids, and onCreateViewHolder decodes them with the
      // same ordinals, so reordering the enum stays consistent.
      MessageType.CurrentMessage.ordinal
    } else {
      MessageType.OtherMessage.ordinal
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is CurrentMessageViewHolder -> holder.bind(getItem(position))
      is OtherMessageViewHolder -> holder.bind(getItem(position))
      else -> throw IllegalArgumentException("UNKNOWN CHATTING ITEM")
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      MessageType.CurrentMessage.ordinal -> CurrentMessageViewHolder.create(parent, messageClickListener)
      MessageType.OtherMessage.ordinal -> OtherMessageViewHolder.create(parent)
      else -> throw IllegalArgumentException("UNKNOWN CHATTING ITEM")
    }
  }
}
