/*
 * Binds a layout whose views are inflated straight into a parent supplied by the caller, so that
 * parent becomes the root of the binding. inflate adds the layout's children to the parent and
 * then calls bind on that same parent. bind looks up sixteen required child views by ID in a fixed
 * order and stops at the first one that is absent, reporting it by name through a
 * NullPointerException. The constructor only stores what bind found, so every instance holds
 * non-null references in all its fields.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;

/**
 * Binds fragment_share_copy_trade_history_lead.
 */
public final class FragmentShareCopyTradeHistoryLeadBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent was passed to inflate or bind, not a
   * view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView h;

  @NonNull
  public final ImageView w;

  @NonNull
  public final TextView t;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView s;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final NumericalTextView r;

  @NonNull
  public final TextView m;

  @NonNull
  public final NumericalTextView l;

  @NonNull
  public final TextView p;

  @NonNull
  public final NumericalTextView o;

  @NonNull
  public final TextView n;

  @NonNull
  public final LinearLayout i;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private FragmentShareCopyTradeHistoryLeadBinding(@NonNull View rootView, @NonNull ImageView h, @NonNull ImageView w, @NonNull TextView t, @NonNull LinearLayout g, @NonNull TextView u, @NonNull TextView q, @NonNull TextView v, @NonNull TextView s, @NonNull LinearLayout e, @NonNull NumericalTextView r, @NonNull TextView m, @NonNull NumericalTextView l, @NonNull TextView p, @NonNull NumericalTextView o, @NonNull TextView n, @NonNull LinearLayout i) {
    this.rootView = rootView;
    this.h = h;
    this.w = w;
    this.t = t;
    this.g = g;
    this.u = u;
    this.q = q;
    this.v = v;
    this.s = s;
    this.e = e;
    this.r = r;
    this.m = m;
    this.l = l;
    this.p = p;
    this.o = o;
    this.n = n;
    this.i = i;
  }

  /**
   * Returns the parent the layout was inflated into, not a child of it, so removing this view from
   * the hierarchy also detaches every bound view beneath it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the layout's children are attached directly to it, and this class
   * has no inflate overload without a parent.
   */
  @NonNull
  public static FragmentShareCopyTradeHistoryLeadBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails at once with the parameter name, because the annotation alone does not stop a null at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so calling this twice on
    // one parent adds the children twice.
    inflater.inflate(R.layout.fragment_share_copy_trade_history_lead, parent);
    // Binding starts from parent because the inflated children now sit directly beneath it.
    return bind(parent);
  }

  /**
   * Also accepts any view that already contains these IDs, for example a parent that inflate
   * filled earlier.
   */
  @NonNull
  public static FragmentShareCopyTradeHistoryLeadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so when a lookup returns null the break
    // leaves the block with id naming exactly the view that was missing.
    missingId: {
      // Lookups run in declaration order: if both R.id.w and R.id.t were absent, only R.id.w would
      // be reported, because the block exits at the first miss.
      id = R.id.h;
      ImageView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.w;
      ImageView w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.g;
      LinearLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.q;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.e;
      LinearLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.r;
      NumericalTextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.m;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.l;
      NumericalTextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.o;
      NumericalTextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.i;
      LinearLayout i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new FragmentShareCopyTradeHistoryLeadBinding(rootView, h, w, t, g, u, q, v, s, e, r, m, l, p, o, n, i);
    }
    // getResourceName turns the int ID into its full "package:type/entry" name so the message is
    // readable; an ID that the resources cannot resolve throws here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
