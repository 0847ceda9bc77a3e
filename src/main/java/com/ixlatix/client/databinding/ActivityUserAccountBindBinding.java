/*
 * Gives typed access to the views of the activity_user_account_bind layout. Its ConstraintLayout
 * root holds a barrier, a confirm button, code, country and name inputs, a card, a toolbar, a tab
 * layout with a list, and two text views. Both inflate overloads feed bind, which also accepts a
 * view inflated elsewhere. bind checks eleven child ids in a fixed order and returns a binding
 * only when all of them resolve. Each field is final and set once by the private constructor.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.input.CountryInputView;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityUserAccountBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view used for positioning other views; it is still
   * required like the visible widgets, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ObButton btConfirm;

  @NonNull
  public final InputTextView codeInputView;

  @NonNull
  public final CountryInputView countryInput;

  @NonNull
  public final InputTextView etName;

  @NonNull
  public final CardView idView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final RecyclerView tpsTabList;

  @NonNull
  public final FontTabLayout tpsTabLayout;

  @NonNull
  public final TextView tvCertificateType;

  @NonNull
  public final FontTextView tvTips;

  private ActivityUserAccountBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ObButton btConfirm,
      @NonNull InputTextView codeInputView, @NonNull CountryInputView countryInput,
      @NonNull InputTextView etName, @NonNull CardView idView, @NonNull ObToolbar toolbar,
      @NonNull RecyclerView tpsTabList, @NonNull FontTabLayout tpsTabLayout,
      @NonNull TextView tvCertificateType, @NonNull FontTextView tvTips) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btConfirm = btConfirm;
    this.codeInputView = codeInputView;
    this.countryInput = countryInput;
    this.etName = etName;
    this.idView = idView;
    this.toolbar = toolbar;
    this.tpsTabList = tpsTabList;
    this.tpsTabLayout = tpsTabLayout;
    this.tvCertificateType = tvCertificateType;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root comes back detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so a non-null parent still supplies
    // layout params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_user_account_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAccountBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btConfirm;
      ObButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.codeInputView;
      InputTextView codeInputView = ViewBindings.findChildViewById(rootView, id);
      if (codeInputView == null) {
        break missingId;
      }

      id = R.id.countryInput;
      CountryInputView countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.etName;
      InputTextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.idView;
      CardView idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tpsTabList;
      RecyclerView tpsTabList = ViewBindings.findChildViewById(rootView, id);
      if (tpsTabList == null) {
        break missingId;
      }

      id = R.id.tpsTabLayout;
      FontTabLayout tpsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpsTabLayout == null) {
        break missingId;
      }

      id = R.id.tvCertificateType;
      // Typed as a plain TextView, while tvTips is a FontTextView, so any TextView subclass under
      // this id binds here; a view of an unrelated type fails this assignment with
      // ClassCastException.
      TextView tvCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateType == null) {
        break missingId;
      }

      id = R.id.tvTips;
      FontTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a wrong root type fails here with ClassCastException,
      // and only after all eleven ids have been found.
      return new ActivityUserAccountBindBinding((ConstraintLayout) rootView, barrier, btConfirm,
          codeInputView, countryInput, etName, idView, toolbar, tpsTabList, tpsTabLayout,
          tvCertificateType, tvTips);
    }
    // The message names the first missing view in lookup order, e.g.
    // "com.ixlatix.client:id/barrier".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported; any later absent views show up on later calls, once
    // the earlier ones are restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
