/*
 * Holds typed references to the views of the fragment_future_share layout, including
 * ConstraintLayout helpers (a Barrier, four Flows and two Groups) alongside text views and plain
 * views. inflate puts the layout directly into the caller's parent and then binds that parent.
 * bind checks twenty-two required children one by one and either builds the instance or throws on
 * the first id it cannot find. The private constructor stores each reference once; nothing is
 * reassigned afterwards.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentFutureShareBinding implements ViewBinding {
  /**
   * Root of the lookups; after inflate this is the parent passed in, since no separate root view
   * is kept.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Flow flow1;

  @NonNull
  public final Flow flow2;

  @NonNull
  public final Flow flow3;

  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Flow flow4;

  @NonNull
  public final NumericalTextView numericalTextView1;

  @NonNull
  public final FontTextView fontTextView1;

  @NonNull
  public final FontTextView fontTextView2;

  @NonNull
  public final NumericalTextView numericalTextView2;

  @NonNull
  public final FontTextView fontTextView3;

  @NonNull
  public final NumericalTextView numericalTextView3;

  @NonNull
  public final FontTextView fontTextView4;

  @NonNull
  public final FontTextView fontTextView5;

  @NonNull
  public final FontTextView fontTextView6;

  @NonNull
  public final FontTextView fontTextView7;

  @NonNull
  public final NumericalTextView numericalTextView4;

  @NonNull
  public final FontTextView fontTextView8;

  @NonNull
  public final FontTextView fontTextView9;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Called only from bind once all twenty-two views were found, so every argument is non-null; it
   * only copies them into the final fields.
   */
  private FragmentFutureShareBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull Flow flow1, @NonNull Flow flow2, @NonNull Flow flow3, @NonNull Group group1,
      @NonNull Group group2, @NonNull Flow flow4, @NonNull NumericalTextView numericalTextView1,
      @NonNull FontTextView fontTextView1, @NonNull FontTextView fontTextView2,
      @NonNull NumericalTextView numericalTextView2, @NonNull FontTextView fontTextView3,
      @NonNull NumericalTextView numericalTextView3, @NonNull FontTextView fontTextView4,
      @NonNull FontTextView fontTextView5, @NonNull FontTextView fontTextView6,
      @NonNull FontTextView fontTextView7, @NonNull NumericalTextView numericalTextView4,
      @NonNull FontTextView fontTextView8, @NonNull FontTextView fontTextView9, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.flow1 = flow1;
    this.flow2 = flow2;
    this.flow3 = flow3;
    this.group1 = group1;
    this.group2 = group2;
    this.flow4 = flow4;
    this.numericalTextView1 = numericalTextView1;
    this.fontTextView1 = fontTextView1;
    this.fontTextView2 = fontTextView2;
    this.numericalTextView2 = numericalTextView2;
    this.fontTextView3 = fontTextView3;
    this.numericalTextView3 = numericalTextView3;
    this.fontTextView4 = fontTextView4;
    this.fontTextView5 = fontTextView5;
    this.fontTextView6 = fontTextView6;
    this.fontTextView7 = fontTextView7;
    this.numericalTextView4 = numericalTextView4;
    this.fontTextView8 = fontTextView8;
    this.fontTextView9 = fontTextView9;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the view that bind searched under, which after inflate is the caller's parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike a detached inflate, this requires a parent: the null check throws with message
   * "parent", because the layout's views are added into it and the parent itself becomes the root.
   */
  @NonNull
  public static FragmentFutureShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and its result is discarded.
    // bind(parent) then also sees any children parent already held.
    inflater.inflate(R.layout.fragment_future_share, parent);
    return bind(parent);
  }

  /**
   * The helper types are found by id just like ordinary children, so each needs an id present
   * under rootView. A found view of a different class than declared throws ClassCastException at
   * its assignment instead of reaching the missing-view error.
   */
  @NonNull
  public static FragmentFutureShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The first seven lookups use literal ids, the next five R.id constants. A literal id
      // matches only if it equals an id in the inflated hierarchy.
      id = 2131427543;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131428298;
      Flow flow1 = ViewBindings.findChildViewById(rootView, id);
      if (flow1 == null) {
        break missingId;
      }

      id = 2131428299;
      Flow flow2 = ViewBindings.findChildViewById(rootView, id);
      if (flow2 == null) {
        break missingId;
      }

      id = 2131428303;
      Flow flow3 = ViewBindings.findChildViewById(rootView, id);
      if (flow3 == null) {
        break missingId;
      }

      id = 2131428424;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = 2131428430;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = 2131429139;
      Flow flow4 = ViewBindings.findChildViewById(rootView, id);
      if (flow4 == null) {
        break missingId;
      }

      id = R.id.tv_avg_price;
      NumericalTextView numericalTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (numericalTextView1 == null) {
        break missingId;
      }

      id = R.id.tv_avg_price_label;
      FontTextView fontTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      FontTextView fontTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView2 == null) {
        break missingId;
      }

      id = R.id.tv_entry_price;
      NumericalTextView numericalTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (numericalTextView2 == null) {
        break missingId;
      }

      id = R.id.tv_entry_price_label;
      FontTextView fontTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView3 == null) {
        break missingId;
      }

      // Literal ids resume here for five lookups between R.id constants. Order only decides which
      // absent id is reported first, not whether binding succeeds.
      id = 2131431153;
      NumericalTextView numericalTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (numericalTextView3 == null) {
        break missingId;
      }

      id = 2131431427;
      FontTextView fontTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView4 == null) {
        break missingId;
      }

      id = 2131431433;
      FontTextView fontTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView5 == null) {
        break missingId;
      }

      id = 2131431434;
      FontTextView fontTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView6 == null) {
        break missingId;
      }

      id = 2131431461;
      FontTextView fontTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView7 == null) {
        break missingId;
      }

      id = R.id.tv_sub_value;
      NumericalTextView numericalTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (numericalTextView4 == null) {
        break missingId;
      }

      id = R.id.tv_transaction_pair;
      FontTextView fontTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView8 == null) {
        break missingId;
      }

      id = R.id.tv_under_protection;
      FontTextView fontTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView9 == null) {
        break missingId;
      }

      id = R.id.view_bg_saved;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_saved_label_bg;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // All twenty-two lookups passed. Arguments must follow the constructor's parameter order,
      // and same-typed neighbours such as the FontTextViews would compile even if swapped.
      return new FragmentFutureShareBinding(rootView, barrier, flow1, flow2, flow3, group1, group2,
          flow4, numericalTextView1, fontTextView1, fontTextView2, numericalTextView2, fontTextView3,
          numericalTextView3, fontTextView4, fontTextView5, fontTextView6, fontTextView7,
          numericalTextView4, fontTextView8, fontTextView9, view1, view2);
    }
    // id keeps the value that failed, so the message names exactly that view. For example, if
    // tv_date is absent, the barrier, the flows, the groups, tv_avg_price and its label were found
    // first, and nothing from tv_entry_price onward is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
