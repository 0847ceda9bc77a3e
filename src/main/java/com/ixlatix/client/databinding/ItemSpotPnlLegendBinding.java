/*
 * Binds the item_spot_pnl_legend layout, a LinearLayout root with two text labels and a
 * ColorfulCircleView, which are looked up by id in that order. bind stops at the first id whose
 * view is missing and throws a NullPointerException carrying that id's resource name. The inflate
 * overloads inflate the layout and pass it through bind.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.assets.pnlanalyze.ColorfulCircleView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemSpotPnlLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorfulCircleView colorCircle;

  @NonNull
  public final FontTextView firstLabel;

  @NonNull
  public final FontTextView secondLabel;

  private ItemSpotPnlLegendBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView firstLabel, @NonNull FontTextView secondLabel,
      @NonNull ColorfulCircleView colorCircle) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.colorCircle = colorCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotPnlLegendBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, the exception below reports the
    // view that was absent.
    missingId: {
      id = 2131428529;
      FontTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131428532;
      FontTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131428534;
      ColorfulCircleView colorCircle = ViewBindings.findChildViewById(rootView, id);
      if (colorCircle == null) {
        break missingId;
      }

      // The cast happens only after all three children are found. A root of another type fails
      // here with ClassCastException.
      return new ItemSpotPnlLegendBinding((LinearLayout) rootView, firstLabel, secondLabel,
          colorCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSpotPnlLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotPnlLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. false leaves the view detached for
    // the caller to add.
    View root = inflater.inflate(R.layout.item_spot_pnl_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
