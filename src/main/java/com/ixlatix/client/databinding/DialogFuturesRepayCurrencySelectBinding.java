/*
 * Binds the views of the dialog_futures_repay_currency_select layout, a RecyclerView among them,
 * to typed fields. inflate builds the tree and passes it to bind. bind checks the eight child ids
 * in order, throws naming the first one that is absent, and otherwise builds the instance through
 * the private constructor.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.LimitHeightLinearLayout;

public final class DialogFuturesRepayCurrencySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final View listDivider;

  @NonNull
  public final LimitHeightLinearLayout selectorLayout;

  @NonNull
  public final RecyclerView currencyList;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView searchText;

  @NonNull
  public final FontTextView emptyText;

  @NonNull
  public final FontTextView actionText;

  private DialogFuturesRepayCurrencySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerDivider, @NonNull View listDivider,
      @NonNull LimitHeightLinearLayout selectorLayout, @NonNull RecyclerView currencyList,
      @NonNull FontTextView titleText, @NonNull FontTextView searchText,
      @NonNull FontTextView emptyText, @NonNull FontTextView actionText) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.listDivider = listDivider;
    this.selectorLayout = selectorLayout;
    this.currencyList = currencyList;
    this.titleText = titleText;
    this.searchText = searchText;
    this.emptyText = emptyText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesRepayCurrencySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach; the parent only gives the root matching LayoutParams.
   * addView attaches it afterwards when asked, which needs a non-null parent.
   */
  @NonNull
  public static DialogFuturesRepayCurrencySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_futures_repay_currency_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesRepayCurrencySelectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Breaking out leaves id set to the lookup that failed; a complete set returns inside the
    // block, so the code after it runs only on a miss.
    missingId: {
      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.list_divider;
      View listDivider = ViewBindings.findChildViewById(rootView, id);
      if (listDivider == null) {
        break missingId;
      }

      id = R.id.selector_layout;
      LimitHeightLinearLayout selectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectorLayout == null) {
        break missingId;
      }

      id = R.id.currency_list;
      // Only the RecyclerView reference is taken; no adapter is set in this class, so that is left
      // to the code that holds the binding.
      RecyclerView currencyList = ViewBindings.findChildViewById(rootView, id);
      if (currencyList == null) {
        break missingId;
      }

      // The field name and id differ here: titleText is read from currency_title_text, so renaming
      // the id in the layout means changing this constant, not a title_text one.
      id = R.id.currency_title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.search_text;
      FontTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.empty_text;
      FontTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Same mismatch as above: actionText comes from currency_action_text.
      id = R.id.currency_action_text;
      FontTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view message.
      return new DialogFuturesRepayCurrencySelectBinding((ConstraintLayout) rootView, headerDivider,
          listDivider, selectorLayout, currencyList, titleText, searchText, emptyText, actionText);
    }
    // getResourceName converts the failed id into its qualified name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
