package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartara.domain.entity.messaging.ChatMessage;

import app.res.LayoutIds;

/**
 * Binding for a chat message row of the other party, with one variable: the ChatMessage.
 */
public abstract class ChatMessageBinding extends ViewDataBinding {
  @Bindable
  protected ChatMessage message;

  protected ChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMessage(@Nullable ChatMessage message);

  @Nullable
  public ChatMessage getMessage() {
    return message;
  }

  @NonNull
  public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component. The cast holds only if the
    // item_messaging_other layout's binding extends this type.
    return (ChatMessageBinding) inflateInternal(inflater, LayoutIds.item_messaging_other, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
