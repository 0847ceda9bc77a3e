/*
 * Binds the activity_register_or_login layout, so screen code can reach its buttons, inputs, tab
 * bar, suggestion list and text views as typed fields. inflate builds the tree and calls bind.
 * bind looks up each required child in a fixed order, wraps the included fast-login subtree in its
 * own binding, and casts the root for both rootView and contentLayout. A null from any lookup
 * stops the sequence and throws an exception naming that view's resource. Many of the numeric ids
 * here are the same ones the register binding looks up, so the two layouts share those view ids.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityRegisterOrLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ObButton button;

  @NonNull
  public final ObButton secondButton;

  @NonNull
  public final InputTextView inputText;

  @NonNull
  public final CountryInputView countryInput;

  @NonNull
  public final InputTextView secondInputText;

  @NonNull
  public final InputTextView thirdInputText;

  @NonNull
  public final ImageView imageView;

  /**
   * A nested binding over the included subtree, built by that class's own bind rather than by a
   * single lookup.
   */
  @NonNull
  public final LayoutFastLoginForRegisterLoginBinding inputViews;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final FontTextView fontTextThree;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final FontTextView fontTextOne;

  @NonNull
  public final FontTextView fontTextTwo;

  @NonNull
  public final TextView textThree;

  /**
   * Parameters are stored in the order given, so the constructor call at the end of bind must keep
   * this exact order. Swapping two views of the same type, such as textOne and textTwo, would
   * compile but bind the wrong views.
   */
  private ActivityRegisterOrLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ObButton button, @NonNull ObButton secondButton,
      @NonNull InputTextView inputText, @NonNull CountryInputView countryInput,
      @NonNull InputTextView secondInputText, @NonNull InputTextView thirdInputText,
      @NonNull ImageView imageView, @NonNull LayoutFastLoginForRegisterLoginBinding inputViews,
      @NonNull CardView cardView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout contentLayout, @NonNull FontTabLayout tabLayout,
      @NonNull FontTextView fontTextThree, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull FontTextView fontTextOne, @NonNull FontTextView fontTextTwo,
      @NonNull TextView textThree) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.button = button;
    this.secondButton = secondButton;
    this.inputText = inputText;
    this.countryInput = countryInput;
    this.secondInputText = secondInputText;
    this.thirdInputText = thirdInputText;
    this.imageView = imageView;
    this.inputViews = inputViews;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.fontTextThree = fontTextThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.fontTextOne = fontTextOne;
    this.fontTextTwo = fontTextTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterOrLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterOrLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attachment happens on the
    // next line only when requested.
    View root = inflater.inflate(R.layout.activity_register_or_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterOrLoginBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id still holds the id just tried, so the exception names the first
    // missing view in lookup order.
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

      id = 2131427680;
      ObButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131428603;
      // The register binding looks up this same id as a MorePopupInputTextView; here it is typed
      // InputTextView. Because findChildViewById returns a generic type, a view of another class
      // would fail with ClassCastException at this assignment.
      InputTextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = 2131428617;
      CountryInputView countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = 2131428622;
      InputTextView secondInputText = ViewBindings.findChildViewById(rootView, id);
      if (secondInputText == null) {
        break missingId;
      }

      id = 2131428625;
      InputTextView thirdInputText = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputText == null) {
        break missingId;
      }

      id = 2131428761;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429079;
      View inputViews = ViewBindings.findChildViewById(rootView, id);
      if (inputViews == null) {
        break missingId;
      }
      // Binds the included subtree; an exception from the nested bind passes straight out of this
      // one.
      LayoutFastLoginForRegisterLoginBinding binding_inputViews = LayoutFastLoginForRegisterLoginBinding.bind(inputViews);

      id = 2131429116;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.pop_mail_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException before the later views are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_account;
      FontTextView fontTextThree = ViewBindings.findChildViewById(rootView, id);
      if (fontTextThree == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131431343;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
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

      id = R.id.tv_tips;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as rootView and once as the contentLayout field.
      return new ActivityRegisterOrLoginBinding(contentLayout, barrier, button, secondButton,
          inputText, countryInput, secondInputText, thirdInputText, imageView, binding_inputViews,
          cardView, recyclerView, contentLayout, tabLayout, fontTextThree, textOne, textTwo,
          fontTextOne, fontTextTwo, textThree);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
