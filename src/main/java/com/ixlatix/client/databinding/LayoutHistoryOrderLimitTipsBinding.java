/*
 * Gives typed access to a tips layout whose single required child is a FontTextView. Both inflate
 * overloads build the layout and call bind. bind finds that text view by id and wraps it with the
 * root. It throws if the text view is absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutHistoryOrderLimitTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontTextView tipsText;

    /**
     * Private so that only bind, after confirming the text view exists, can create an instance.
     */
    private LayoutHistoryOrderLimitTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FontTextView tipsText) {
      this.rootView = rootView;
      this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
      return rootView;
  }

  @NonNull
  public static LayoutHistoryOrderLimitTipsBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so the caller must attach getRoot() itself and the root gets no
      // container LayoutParams.
      return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryOrderLimitTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false so the layout's own root is returned; attaching is done
      // below and needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.layout_history_order_limit_tips, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static LayoutHistoryOrderLimitTipsBinding bind(@NonNull View rootView) {
      int id;
      // A missing tips view breaks out of this block past the return to the throw, with id still
      // set to tips_text.
      missingId: {
          id = R.id.tips_text;
          FontTextView tipsText = ViewBindings.findChildViewById(rootView, id);
          if (tipsText == null) {
              break missingId;
          }

          // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
          // ClassCastException.
          return new LayoutHistoryOrderLimitTipsBinding((ConstraintLayout) rootView, tipsText);
      }
      // Converts the id back to its resource name so the exception names the view the layout
      // lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
