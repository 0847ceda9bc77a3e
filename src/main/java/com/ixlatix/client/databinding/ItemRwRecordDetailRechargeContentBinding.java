/*
 * Inflates or wraps the item_rw_record_detail_recharge_content layout and keeps its
 * ConstraintLayout root and twelve children: nine AppCompatTextViews, an ImageView, a
 * ConstraintLayout Group and a NumericalTextView. Both inflate overloads delegate to bind, and
 * bind resolves every child id in a fixed order before creating the holder. So a holder only
 * exists when all twelve views are present. Field names match their ids one to one here, so
 * renaming an id in the layout means renaming the field and its lookup together.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;

public final class ItemRwRecordDetailRechargeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView firstAppTextView;

  @NonNull
  public final AppCompatTextView secondAppTextView;

  /**
   * Typed as plain ImageView, so the layout may use any ImageView subclass under this id.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView thirdAppTextView;

  @NonNull
  public final AppCompatTextView fourthAppTextView;

  @NonNull
  public final AppCompatTextView fifthAppTextView;

  @NonNull
  public final AppCompatTextView sixthAppTextView;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references.
   * Changing its visibility therefore affects those views, not just the group itself.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatTextView seventhAppTextView;

  @NonNull
  public final AppCompatTextView eighthAppTextView;

  @NonNull
  public final AppCompatTextView ninthAppTextView;

  /**
   * Comes from the project's own widget package, so the layout must declare exactly this class for
   * the cast in the lookup to succeed.
   */
  @NonNull
  public final NumericalTextView numericalTextView;

  private ItemRwRecordDetailRechargeContentBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView firstAppTextView, @NonNull AppCompatTextView secondAppTextView,
      @NonNull ImageView imageView, @NonNull AppCompatTextView thirdAppTextView,
      @NonNull AppCompatTextView fourthAppTextView, @NonNull AppCompatTextView fifthAppTextView,
      @NonNull AppCompatTextView sixthAppTextView, @NonNull Group group,
      @NonNull AppCompatTextView seventhAppTextView, @NonNull AppCompatTextView eighthAppTextView,
      @NonNull AppCompatTextView ninthAppTextView, @NonNull NumericalTextView numericalTextView) {
    this.root = root;
    this.firstAppTextView = firstAppTextView;
    this.secondAppTextView = secondAppTextView;
    this.imageView = imageView;
    this.thirdAppTextView = thirdAppTextView;
    this.fourthAppTextView = fourthAppTextView;
    this.fifthAppTextView = fifthAppTextView;
    this.sixthAppTextView = sixthAppTextView;
    this.group = group;
    this.seventhAppTextView = seventhAppTextView;
    this.eighthAppTextView = eighthAppTextView;
    this.ninthAppTextView = ninthAppTextView;
    this.numericalTextView = numericalTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRwRecordDetailRechargeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller adds it to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRwRecordDetailRechargeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the root is added by hand when asked. This keeps the
    // returned view the layout root, but a true attachToParent with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.item_rw_record_detail_recharge_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRwRecordDetailRechargeContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The twelve lookups run in the order the fields are declared. For example, if group and
    // ninthAppTextView are both missing, the first seven lookups succeed and the break reports
    // R.id.group, because ninthAppTextView is never reached.
    missingId: {
      id = R.id.firstAppTextView;
      AppCompatTextView firstAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstAppTextView == null) {
        break missingId;
      }

      id = R.id.secondAppTextView;
      AppCompatTextView secondAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondAppTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.thirdAppTextView;
      AppCompatTextView thirdAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdAppTextView == null) {
        break missingId;
      }

      id = R.id.fourthAppTextView;
      AppCompatTextView fourthAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthAppTextView == null) {
        break missingId;
      }

      id = R.id.fifthAppTextView;
      AppCompatTextView fifthAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthAppTextView == null) {
        break missingId;
      }

      id = R.id.sixthAppTextView;
      AppCompatTextView sixthAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthAppTextView == null) {
        break missingId;
      }

      id = R.id.group;
      // The Group is found like any other child because it is a View in the hierarchy, even though
      // it draws nothing itself.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.seventhAppTextView;
      AppCompatTextView seventhAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhAppTextView == null) {
        break missingId;
      }

      id = R.id.eighthAppTextView;
      AppCompatTextView eighthAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthAppTextView == null) {
        break missingId;
      }

      id = R.id.ninthAppTextView;
      AppCompatTextView ninthAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninthAppTextView == null) {
        break missingId;
      }

      id = R.id.numericalTextView;
      NumericalTextView numericalTextView = ViewBindings.findChildViewById(rootView, id);
      if (numericalTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found. A root of another type therefore
      // fails with ClassCastException rather than the missing-view message.
      return new ItemRwRecordDetailRechargeContentBinding((ConstraintLayout) rootView,
          firstAppTextView, secondAppTextView, imageView, thirdAppTextView, fourthAppTextView,
          fifthAppTextView, sixthAppTextView, group, seventhAppTextView, eighthAppTextView,
          ninthAppTextView, numericalTextView);
    }
    // The resource name, in package:type/entry form, makes the exception readable instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
