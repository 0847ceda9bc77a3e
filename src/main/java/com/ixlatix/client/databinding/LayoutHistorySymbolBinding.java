/*
 * Wraps the layout of a history symbol entry, exposing its root as contentLayout plus one
 * TextView. The inflate overloads create the view tree and call bind. bind reuses the root as the
 * content layout and looks up only the symbol text. If that text is absent, bind throws with the
 * missing id's name.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;

/**
 * symbolText is a plain TextView, unlike the FontTextView fields in the other bindings here, so
 * only TextView methods are available through it.
 */
public final class LayoutHistorySymbolBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView; bind assigns the root to both fields, so changes through either
     * affect one view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView symbolText;

    private LayoutHistorySymbolBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView symbolText) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.symbolText = symbolText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
      return rootView;
  }

  @NonNull
  public static LayoutHistorySymbolBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent or attachment, so the returned root has no container LayoutParams
      // until the caller adds it.
      return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistorySymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so that the layout's own root is returned; parent, if given, only
      // supplies LayoutParams, and attaching below needs it non-null.
      View root = inflater.inflate(R.layout.layout_history_symbol, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static LayoutHistorySymbolBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
          // The content layout is not looked up but taken as the root itself; the cast throws
          // ClassCastException if the root is not a ConstraintLayout.
          ConstraintLayout contentLayout = (ConstraintLayout) rootView;

          // The only real lookup, so any failure reported by the error path below always names
          // symbol_text.
          id = R.id.symbol_text;
          TextView symbolText = ViewBindings.findChildViewById(rootView, id);
          if (symbolText == null) {
              break missingId;
          }

          return new LayoutHistorySymbolBinding((ConstraintLayout) rootView, contentLayout,
              symbolText);
      }
      // Reached only by the break above; the resource name makes the message identify the missing
      // view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
