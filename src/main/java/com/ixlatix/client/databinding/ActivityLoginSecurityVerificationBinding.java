/*
 * Binds the views of the activity_login_security_verification layout to typed fields: a barrier, a
 * button, two countdown text views, an input field, a toolbar and several text views under a
 * ConstraintLayout root. The inflate methods inflate the layout and pass its root to bind, which
 * looks up eleven required children in a fixed order and throws, naming the first missing id, if
 * any is absent. The container field is the root view itself, so it needs no lookup and getRoot
 * and container return the same object. Several fields read from ids with different names, so a
 * field name does not show which layout id backs it.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.text.CountdownTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityLoginSecurityVerificationBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed view to ConstraintLayout, so
   * the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ObButton button;

  @NonNull
  public final CountdownTextView firstCountdown;

  @NonNull
  public final CountdownTextView secondCountdown;

  @NonNull
  public final InputTextView inputText;

  @NonNull
  public final ObToolbar toolbar;

  /**
   * Same object as rootView, because bind assigns it from the root view rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Read from R.id.loginFirstText; likewise secondText comes from loginSecondText and thirdText
   * from loginThirdText.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Read from R.id.contentView, so this field's name does not match its layout id.
   */
  @NonNull
  public final FontTextView fontText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final FontTextView secondFontText;

  @NonNull
  public final TextView thirdText;

  private ActivityLoginSecurityVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ObButton button,
      @NonNull CountdownTextView firstCountdown, @NonNull CountdownTextView secondCountdown,
      @NonNull InputTextView inputText, @NonNull ObToolbar toolbar,
      @NonNull ConstraintLayout container, @NonNull TextView firstText,
      @NonNull FontTextView fontText, @NonNull TextView secondText,
      @NonNull FontTextView secondFontText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.button = button;
    this.firstCountdown = firstCountdown;
    this.secondCountdown = secondCountdown;
    this.inputText = inputText;
    this.toolbar = toolbar;
    this.container = container;
    this.firstText = firstText;
    this.fontText = fontText;
    this.secondText = secondText;
    this.secondFontText = secondFontText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_login_security_verification, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSecurityVerificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The search stops at the first absent view: if both button and inputText are missing, the
      // exception names button, which is checked earlier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.button;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.firstCountdown;
      CountdownTextView firstCountdown = ViewBindings.findChildViewById(rootView, id);
      if (firstCountdown == null) {
        break missingId;
      }

      id = R.id.secondCountdown;
      CountdownTextView secondCountdown = ViewBindings.findChildViewById(rootView, id);
      if (secondCountdown == null) {
        break missingId;
      }

      id = R.id.inputText;
      InputTextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Taken from the root itself, so it cannot be missing; this cast and the one at construction
      // both require a ConstraintLayout root.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // This and the next three lookups use ids named differently from their fields:
      // loginFirstText, contentView, loginSecondText and loginThirdText.
      id = R.id.loginFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.contentView;
      FontTextView fontText = ViewBindings.findChildViewById(rootView, id);
      if (fontText == null) {
        break missingId;
      }

      id = R.id.loginSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.secondFontText;
      FontTextView secondFontText = ViewBindings.findChildViewById(rootView, id);
      if (secondFontText == null) {
        break missingId;
      }

      id = R.id.loginThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // All eleven lookups succeeded, so every field passed here is non-null.
      return new ActivityLoginSecurityVerificationBinding((ConstraintLayout) rootView, barrier,
          button, firstCountdown, secondCountdown, inputText, toolbar, container, firstText,
          fontText, secondText, secondFontText, thirdText);
    }
    // id holds the value from the failed lookup, and getResourceName turns it into a readable
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
