/*
 * Gives typed access to the views of the fragment_spot_recurring_share layout once it has been
 * inflated into a parent the caller supplies. inflate adds the layout's content to that parent and
 * then hands the parent to bind. bind looks up twelve required child views by id in a fixed order
 * and passes them, with the root, to the private constructor. If any view is absent, bind throws
 * rather than return a partial binding, and every field is final and set once.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentSpotRecurringShareBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was given; this class does not
   * create it, so getRoot returns that container rather than a view of the layout's own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final FlexboxLayout firstFlexbox;

  @NonNull
  public final FlexboxLayout secondFlexbox;

  @NonNull
  public final NumericalTextView numericalValue1;

  @NonNull
  public final FontTextView fontLabel1;

  @NonNull
  public final NumericalTextView numericalValue2;

  @NonNull
  public final NumericalTextView numericalValue3;

  @NonNull
  public final FontTextView fontLabel2;

  @NonNull
  public final NumericalTextView numericalValue4;

  @NonNull
  public final FontTextView fontLabel3;

  @NonNull
  public final FontTextView fontLabel4;

  @NonNull
  public final FontTextView fontLabel5;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor does no checking and only stores the references.
   */
  private FragmentSpotRecurringShareBinding(@NonNull View rootView, @NonNull Group group,
      @NonNull FlexboxLayout firstFlexbox, @NonNull FlexboxLayout secondFlexbox,
      @NonNull NumericalTextView numericalValue1, @NonNull FontTextView fontLabel1,
      @NonNull NumericalTextView numericalValue2, @NonNull NumericalTextView numericalValue3,
      @NonNull FontTextView fontLabel2, @NonNull NumericalTextView numericalValue4,
      @NonNull FontTextView fontLabel3, @NonNull FontTextView fontLabel4,
      @NonNull FontTextView fontLabel5) {
    this.rootView = rootView;
    this.group = group;
    this.firstFlexbox = firstFlexbox;
    this.secondFlexbox = secondFlexbox;
    this.numericalValue1 = numericalValue1;
    this.fontLabel1 = fontLabel1;
    this.numericalValue2 = numericalValue2;
    this.numericalValue3 = numericalValue3;
    this.fontLabel2 = fontLabel2;
    this.numericalValue4 = numericalValue4;
    this.fontLabel3 = fontLabel3;
    this.fontLabel4 = fontLabel4;
    this.fontLabel5 = fontLabel5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the two-argument LayoutInflater.inflate attaches the inflated
   * content to it, and bind then searches that same parent. The returned binding's root is
   * therefore the parent itself. The explicit check makes a null parent fail with a
   * NullPointerException naming parent before inflation starts.
   */
  @NonNull
  public static FragmentSpotRecurringShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored: with a non-null root, LayoutInflater returns that root, which
    // is already held as parent.
    inflater.inflate(R.layout.fragment_spot_recurring_share, parent);
    return bind(parent);
  }

  /**
   * Each step stores its id in the shared id variable before the lookup and breaks out of the
   * labelled block on null. For example, if group and firstFlexbox exist but secondFlexbox does
   * not, the break leaves id holding secondFlexbox's id, and that id's name ends up in the
   * exception.
   */
  @NonNull
  public static FragmentSpotRecurringShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131428424;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = 2131429036;
      FlexboxLayout firstFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (firstFlexbox == null) {
        break missingId;
      }

      id = 2131429104;
      FlexboxLayout secondFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (secondFlexbox == null) {
        break missingId;
      }

      id = R.id.tv_avg_price;
      NumericalTextView numericalValue1 = ViewBindings.findChildViewById(rootView, id);
      if (numericalValue1 == null) {
        break missingId;
      }

      id = R.id.tv_avg_price_label;
      FontTextView fontLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel1 == null) {
        break missingId;
      }

      id = 2131431153;
      NumericalTextView numericalValue2 = ViewBindings.findChildViewById(rootView, id);
      if (numericalValue2 == null) {
        break missingId;
      }

      id = 2131431176;
      NumericalTextView numericalValue3 = ViewBindings.findChildViewById(rootView, id);
      if (numericalValue3 == null) {
        break missingId;
      }

      id = 2131431177;
      FontTextView fontLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel2 == null) {
        break missingId;
      }

      id = 2131431286;
      NumericalTextView numericalValue4 = ViewBindings.findChildViewById(rootView, id);
      if (numericalValue4 == null) {
        break missingId;
      }

      id = R.id.tv_status_duration;
      FontTextView fontLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_strategy_name;
      FontTextView fontLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_strategy_type;
      FontTextView fontLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel5 == null) {
        break missingId;
      }

      return new FragmentSpotRecurringShareBinding(rootView, group, firstFlexbox, secondFlexbox,
          numericalValue1, fontLabel1, numericalValue2, numericalValue3, fontLabel2,
          numericalValue4, fontLabel3, fontLabel4, fontLabel5);
    }
    // Reached only through a break, so id is the id of the failed lookup; getResourceName turns it
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
