/*
 * Holds typed references to the views of the activity_login_v2 layout, so callers reach them as
 * fields instead of repeating id lookups. Either inflate overload builds the view tree and passes
 * it to bind. bind finds each required child by id, wraps the fast-login include in its own
 * binding, and hands everything to the private constructor. Because bind is the only path to the
 * constructor, every public field is non-null on any instance that exists. When a view is absent,
 * bind never returns a partly filled object; it throws and names the first id it could not find.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.input.CountryInputView;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.input.MorePopupInputTextView;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

/**
 * Each instance is immutable: all references are final, are set once in the constructor, and point
 * at the same views for the object's whole life.
 */
public final class ActivityLoginV2Binding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, so callers get the concrete ConstraintLayout type
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ObButton firstButton;

  @NonNull
  public final ObButton secondButton;

  @NonNull
  public final MorePopupInputTextView morePopupInput;

  @NonNull
  public final CountryInputView countryInput;

  @NonNull
  public final Group group;

  @NonNull
  public final InputTextView inputText;

  /**
   * Holds the binding object for the included layout rather than a plain view, so the include's
   * children are reached through that object's own fields.
   */
  @NonNull
  public final LayoutFastLoginForRegisterLoginBinding fastLoginLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final TextView plainText;

  @NonNull
  public final FontTextView primaryFontText;

  @NonNull
  public final FontTextView secondaryFontText;

  /**
   * Private so that bind is the sole caller, and bind calls it only after every lookup has
   * returned a view; the arguments are stored exactly as given.
   */
  private ActivityLoginV2Binding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ObButton firstButton, @NonNull ObButton secondButton,
      @NonNull MorePopupInputTextView morePopupInput, @NonNull CountryInputView countryInput,
      @NonNull Group group, @NonNull InputTextView inputText,
      @NonNull LayoutFastLoginForRegisterLoginBinding fastLoginLayout, @NonNull CardView cardView,
      @NonNull ObToolbar toolbar, @NonNull RecyclerView recyclerView, @NonNull FontTabLayout tabLayout,
      @NonNull TextView plainText, @NonNull FontTextView primaryFontText,
      @NonNull FontTextView secondaryFontText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.morePopupInput = morePopupInput;
    this.countryInput = countryInput;
    this.group = group;
    this.inputText = inputText;
    this.fastLoginLayout = fastLoginLayout;
    this.cardView = cardView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.plainText = plainText;
    this.primaryFontText = primaryFontText;
    this.secondaryFontText = secondaryFontText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it can still supply layout
   * parameters; the view is then added by hand only when asked. With attachToParent true, the
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, as the final cast requires, and every listed id must
   * exist under it. Ids are checked in the order written, so if barrier and firstButton are both
   * absent, only barrier is reported.
   */
  @NonNull
  public static ActivityLoginV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.firstButton;
      ObButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      ObButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.morePopupInput;
      MorePopupInputTextView morePopupInput = ViewBindings.findChildViewById(rootView, id);
      if (morePopupInput == null) {
        break missingId;
      }

      id = R.id.countryInput;
      CountryInputView countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.inputText;
      InputTextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.fastLoginLayout;
      View fastLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastLoginLayout == null) {
        break missingId;
      }
      // The include is bound here, right after its own null check, so this step runs only when the
      // include view was found and always before cardView is looked up.
      LayoutFastLoginForRegisterLoginBinding binding_fastLoginLayout = LayoutFastLoginForRegisterLoginBinding.bind(fastLoginLayout);

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.plainText;
      TextView plainText = ViewBindings.findChildViewById(rootView, id);
      if (plainText == null) {
        break missingId;
      }

      id = R.id.primaryFontText;
      FontTextView primaryFontText = ViewBindings.findChildViewById(rootView, id);
      if (primaryFontText == null) {
        break missingId;
      }

      id = R.id.secondaryFontText;
      FontTextView secondaryFontText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFontText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded. The cast is the one place where a
      // root of another type fails, with a ClassCastException.
      return new ActivityLoginV2Binding((ConstraintLayout) rootView, barrier, firstButton,
          secondButton, morePopupInput, countryInput, group, inputText, binding_fastLoginLayout,
          cardView, toolbar, recyclerView, tabLayout, plainText, primaryFontText,
          secondaryFontText);
    }
    // This line is reachable only through a break, so id holds the resource that was not found.
    // getResourceName turns it into the package:type/entry form, for example a string ending in
    // id/toolbar, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
