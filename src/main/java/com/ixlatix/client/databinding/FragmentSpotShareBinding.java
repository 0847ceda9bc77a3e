/*
 * Binds the views of the fragment_spot_share layout, which inflate places directly into a parent
 * the caller supplies, so that parent becomes the binding's root. bind resolves twelve required
 * views by id in a fixed order: a Group, two Flow helpers, four NumericalTextViews and five
 * FontTextViews. It passes them to the private constructor. A missing view aborts with a
 * NullPointerException carrying its resource name.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentSpotShareBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller supplied, so bind never
   * casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final Flow firstFlow;

  @NonNull
  public final Flow secondFlow;

  @NonNull
  public final NumericalTextView numericalValue1;

  @NonNull
  public final FontTextView fontLabel1;

  @NonNull
  public final FontTextView fontLabel2;

  @NonNull
  public final NumericalTextView numericalValue2;

  @NonNull
  public final FontTextView fontLabel3;

  @NonNull
  public final NumericalTextView numericalValue3;

  @NonNull
  public final NumericalTextView numericalValue4;

  @NonNull
  public final FontTextView fontLabel4;

  @NonNull
  public final FontTextView fontLabel5;

  /**
   * Parameters follow bind's lookup order and are not grouped by type. When adding a view, keep
   * this list, the field assignments and the call in bind in the same order, because neighbouring
   * parameters share types and a swap would still compile.
   */
  private FragmentSpotShareBinding(@NonNull View rootView, @NonNull Group group,
      @NonNull Flow firstFlow, @NonNull Flow secondFlow, @NonNull NumericalTextView numericalValue1,
      @NonNull FontTextView fontLabel1, @NonNull FontTextView fontLabel2,
      @NonNull NumericalTextView numericalValue2, @NonNull FontTextView fontLabel3,
      @NonNull NumericalTextView numericalValue3, @NonNull NumericalTextView numericalValue4,
      @NonNull FontTextView fontLabel4, @NonNull FontTextView fontLabel5) {
    this.rootView = rootView;
    this.group = group;
    this.firstFlow = firstFlow;
    this.secondFlow = secondFlow;
    this.numericalValue1 = numericalValue1;
    this.fontLabel1 = fontLabel1;
    this.fontLabel2 = fontLabel2;
    this.numericalValue2 = numericalValue2;
    this.fontLabel3 = fontLabel3;
    this.numericalValue3 = numericalValue3;
    this.numericalValue4 = numericalValue4;
    this.fontLabel4 = fontLabel4;
    this.fontLabel5 = fontLabel5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null: the two-argument inflate attaches the layout's views to it, and bind
   * then searches that parent, so the lookups succeed only because the content was added there.
   * The null check fails fast with a message naming the parameter.
   */
  @NonNull
  public static FragmentSpotShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.fragment_spot_share, parent);
    return bind(parent);
  }

  /**
   * The labelled block gives every lookup one shared failure path. id is written before each
   * lookup, so when a null result breaks out, id still holds the failed lookup's id. For example,
   * if tv_date is missing, the lookups before it succeed, the break leaves id equal to
   * R.id.tv_date, and the message names that resource.
   */
  @NonNull
  public static FragmentSpotShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131428424;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = 2131429058;
      Flow firstFlow = ViewBindings.findChildViewById(rootView, id);
      if (firstFlow == null) {
        break missingId;
      }

      id = 2131429094;
      Flow secondFlow = ViewBindings.findChildViewById(rootView, id);
      if (secondFlow == null) {
        break missingId;
      }

      id = R.id.tv_cost_price;
      NumericalTextView numericalValue1 = ViewBindings.findChildViewById(rootView, id);
      if (numericalValue1 == null) {
        break missingId;
      }

      id = R.id.tv_cost_price_label;
      FontTextView fontLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      FontTextView fontLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel2 == null) {
        break missingId;
      }

      id = 2131431109;
      NumericalTextView numericalValue2 = ViewBindings.findChildViewById(rootView, id);
      if (numericalValue2 == null) {
        break missingId;
      }

      id = 2131431110;
      FontTextView fontLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel3 == null) {
        break missingId;
      }

      id = 2131431153;
      NumericalTextView numericalValue3 = ViewBindings.findChildViewById(rootView, id);
      if (numericalValue3 == null) {
        break missingId;
      }

      id = R.id.tv_sub_value;
      NumericalTextView numericalValue4 = ViewBindings.findChildViewById(rootView, id);
      if (numericalValue4 == null) {
        break missingId;
      }

      id = R.id.tv_symbol_market;
      FontTextView fontLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_transaction_pair;
      FontTextView fontLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel5 == null) {
        break missingId;
      }

      return new FragmentSpotShareBinding(rootView, group, firstFlow, secondFlow, numericalValue1,
          fontLabel1, fontLabel2, numericalValue2, fontLabel3, numericalValue3, numericalValue4,
          fontLabel4, fontLabel5);
    }
    // Only reached through a break; a run where every view is found returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
