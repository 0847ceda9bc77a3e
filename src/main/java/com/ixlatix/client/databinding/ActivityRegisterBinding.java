/*
 * Binds the activity_register layout to typed fields, so screen code can reach its views without
 * looking each one up. inflate builds the view tree and then calls bind, which looks up each
 * required child by id in a fixed order. bind also wraps the included fast-login subtree in its
 * own binding and passes everything to the private constructor. The first lookup that returns null
 * leaves the labelled block, and the id it tried becomes the text of the thrown exception. The
 * root ConstraintLayout is stored twice, as rootView and as layoutRegisterContent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.ixlatix.uicomponents.input.MorePopupInputTextView;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * it was bound to for its whole life.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ObButton btnNext;

  @NonNull
  public final MorePopupInputTextView etEmail;

  @NonNull
  public final CountryInputView etPhone;

  @NonNull
  public final InputTextView etPassword;

  @NonNull
  public final InputTextView etReferral;

  /**
   * Holds a nested binding over an included subtree rather than a single view; the views inside
   * that subtree are reached through its own fields.
   */
  @NonNull
  public final LayoutFastLoginForRegisterLoginBinding layoutThirdLogin;

  @NonNull
  public final CardView layoutEmailSuggestions;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final RecyclerView rvEmailSuggestions;

  /**
   * The same object as rootView: bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout layoutRegisterContent;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final FontTextView tvReferral;

  /**
   * The argument order must match the call at the end of bind. toolBar is stored in tabLayout, and
   * contentLayout is stored in both rootView and layoutRegisterContent.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ObButton button, @NonNull MorePopupInputTextView popupInput,
      @NonNull CountryInputView countryInput, @NonNull InputTextView inputText,
      @NonNull InputTextView secondInputText,
      @NonNull LayoutFastLoginForRegisterLoginBinding inputViews, @NonNull CardView cardView,
      @NonNull ObToolbar toolbar, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout contentLayout, @NonNull FontTabLayout toolBar,
      @NonNull FontTextView fontTextOne, @NonNull FontTextView fontTextTwo) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnNext = button;
    this.etEmail = popupInput;
    this.etPhone = countryInput;
    this.etPassword = inputText;
    this.etReferral = secondInputText;
    this.layoutThirdLogin = inputViews;
    this.layoutEmailSuggestions = cardView;
    this.toolbar = toolbar;
    this.rvEmailSuggestions = recyclerView;
    this.layoutRegisterContent = contentLayout;
    this.tabLayout = toolBar;
    this.tvTitle = fontTextOne;
    this.tvReferral = fontTextTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout params,
    // and the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns this layout's own
    // root rather than the parent. The parent, when given, still supplies layout params; the view
    // is added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, but it searches only the new root's own subtree, so the
    // parent's other children never match.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried, so the
    // exception names the first missing view in this order. For example, if the barrier is found
    // but the button is not, id holds the button's id at the break.
    missingId: {
      id = 2131427514;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131427652;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131428603;
      MorePopupInputTextView popupInput = ViewBindings.findChildViewById(rootView, id);
      if (popupInput == null) {
        break missingId;
      }

      id = 2131428617;
      CountryInputView countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = 2131428622;
      InputTextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = 2131428625;
      InputTextView secondInputText = ViewBindings.findChildViewById(rootView, id);
      if (secondInputText == null) {
        break missingId;
      }

      id = 2131429079;
      View inputViews = ViewBindings.findChildViewById(rootView, id);
      if (inputViews == null) {
        break missingId;
      }
      // The nested bind does its own lookups; any exception it throws passes out of this bind
      // unchanged.
      LayoutFastLoginForRegisterLoginBinding binding_inputViews = LayoutFastLoginForRegisterLoginBinding.bind(inputViews);

      id = 2131429116;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ob_toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.pop_mail_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      FontTabLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = 2131431377;
      FontTextView fontTextOne = ViewBindings.findChildViewById(rootView, id);
      if (fontTextOne == null) {
        break missingId;
      }

      id = 2131431380;
      FontTextView fontTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (fontTextTwo == null) {
        break missingId;
      }

      return new ActivityRegisterBinding(contentLayout, barrier, button, popupInput,
          countryInput, inputText, secondInputText, binding_inputViews, cardView, toolbar,
          recyclerView, contentLayout, toolBar, fontTextOne, fontTextTwo);
    }
    // Turns the numeric id back into its resource name, in the package:type/entry form, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
