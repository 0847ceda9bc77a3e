/*
 * Binds the views of the assets distribution dialog layout: a confirm button, a pie chart, an
 * icon, nested containers and two text views inside a ConstraintLayout root. inflate produces the
 * view tree, and bind resolves each child by id in declaration order. A binding is returned only
 * when all eight child lookups succeed. The first absent child stops binding with a
 * NullPointerException whose message is that id's resource name. The root ConstraintLayout is
 * exposed twice, through getRoot and as the root field.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;

public final class DialogAssetsDistributionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton btnConfirm;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layTop;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Same object as rootView; bind assigns it by casting the root, with no lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the view with id tv_desc, despite the field name.
   */
  @NonNull
  public final TextView title;

  /**
   * Holds the view with id tv_title, despite the field name.
   */
  @NonNull
  public final TextView totalCount;

  private DialogAssetsDistributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton btnConfirm, @NonNull PieChart chart, @NonNull ImageView icon,
      @NonNull ConstraintLayout layTop, @NonNull LinearLayout listContainer,
      @NonNull LinearLayout rootContainer, @NonNull ConstraintLayout root, @NonNull TextView title,
      @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.chart = chart;
    this.icon = icon;
    this.layTop = layTop;
    this.listContainer = listContainer;
    this.rootContainer = rootContainer;
    this.root = root;
    this.title = title;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssetsDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssetsDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only; the view is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_assets_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssetsDistributionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed check breaks out with id set to the failing lookup, and a full set returns from
    // inside.
    missingId: {
      id = 2131427677;
      ObButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = 2131427817;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = 2131428497;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131429034;
      ConstraintLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = 2131429052;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = 2131429053;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself cast, placed between lookups; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // Arguments must follow the constructor order, with the same ConstraintLayout passed first
      // as rootView and again as root.
      return new DialogAssetsDistributionBinding((ConstraintLayout) rootView, btnConfirm, chart,
          icon, layTop, listContainer, rootContainer, root, title, totalCount);
    }
    // For example, if the button, chart and icon resolve but layTop does not, id still holds
    // layTop's id, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
