/*
 * Abstract binding for a search layout with a card, a text input and a results list. Its only
 * variable is a ChatScreenViewModel, set through the abstract setViewModel. The views are fixed
 * when the binding is constructed, which is why those fields are final.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.ChatScreenViewModel;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class SearchBinding extends ViewDataBinding {
  public final CircularRevealCardView cardView;

  public final TextInputEditText searchInput;

  public final RecyclerView resultsList;

  protected ChatScreenViewModel viewModel;

  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularRevealCardView cardView, TextInputEditText searchInput, RecyclerView resultsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.searchInput = searchInput;
    this.resultsList = resultsList;
  }

  public abstract void setViewModel(ChatScreenViewModel viewModel);
}
