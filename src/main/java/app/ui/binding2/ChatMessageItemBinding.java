/*
 * Holds the text view of a chat message item layout along with two bound variables, a ChatMessage
 * and a MessageClickHandler. A concrete subclass must implement the abstract setters, and the
 * getters here return whatever is currently stored in the protected fields. Both static entry
 * points end in inflateInternal with LayoutIds.chatMessageItem, so they build the same layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.gartara.domain.entity.messaging.ChatMessage;

import app.chat3.MessageClickHandler;
import app.res.LayoutIds;

public abstract class ChatMessageItemBinding extends ViewDataBinding {
  public final MaterialTextView messageText;

  /**
   * Read through getStatus; only subclasses write it, from their setStatus implementation.
   */
  protected MessageClickHandler status;

  protected ChatMessage message;

  protected ChatMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  public abstract void setStatus(MessageClickHandler status);

  public abstract void setMessage(ChatMessage message);

  public MessageClickHandler getStatus() {
    return status;
  }

  public ChatMessage getMessage() {
    return message;
  }

  /**
   * Delegates with DataBindingUtil's default component, so callers that need a specific component
   * call inflateWithComponent directly.
   */
  public static ChatMessageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessageItemBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.chatMessageItem, root, attachToRoot, component);
  }
}
