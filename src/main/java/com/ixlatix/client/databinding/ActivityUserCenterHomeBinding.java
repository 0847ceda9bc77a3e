/*
 * Binds the views of the activity_user_center_home layout to typed fields, so callers can reach
 * them without their own lookups. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or they call bind directly on a root they already hold. bind looks
 * up each required view by id in a fixed order. It stops at the first view it cannot find and
 * throws with that id's resource name; otherwise it passes every view to the private constructor.
 * The root itself is stored twice, as rootView and as contentLayout.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.shimmer.ShimmerViewContainer;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityUserCenterHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it with the same ConstraintLayout
   * object it passes as contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton button;

  @NonNull
  public final View anchorView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * A ConstraintLayout Group: changing its visibility also changes the visibility of the views it
   * references in the layout.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final AppCompatImageView settingsIcon;

  /**
   * Not looked up by id: bind casts the root view itself to ConstraintLayout, so this field and
   * rootView refer to one object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final SmartRefreshLayout contentRefreshLayout;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerViewContainer shimmerContainer;

  @NonNull
  public final ShimmerViewContainer shimmerContainer2;

  @NonNull
  public final FontTextView countText;

  @NonNull
  public final FontTextView descriptionText;

  @NonNull
  public final FontTextView footerText;

  @NonNull
  public final TagView firstTagView;

  @NonNull
  public final FontTextView idText;

  @NonNull
  public final FontTextView statusText;

  @NonNull
  public final FontTextView textView;

  @NonNull
  public final FontTextView tvLevel;

  @NonNull
  public final TagView secondTagView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final View topDivider;

  /**
   * Private, so instances come only from bind after every view has been found. Arguments are
   * positional and many share a type (FontTextView, View, TagView), so a reordered call would
   * still compile but would store views in the wrong fields.
   */
  private ActivityUserCenterHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ObButton button,
      @NonNull View anchorView, @NonNull FragmentContainerView fragmentContainer,
      @NonNull Group firstGroup, @NonNull Group secondGroup,
      @NonNull AppCompatImageView iconImageView, @NonNull AppCompatImageView image,
      @NonNull ImageView backgroundImage, @NonNull ImageView bannerImage,
      @NonNull AppCompatImageView settingsIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull ObToolbar toolbar, @NonNull SmartRefreshLayout contentRefreshLayout,
      @NonNull RecyclerView contentRecyclerView, @NonNull LinearLayout contentContainer,
      @NonNull NestedScrollView scrollView, @NonNull ShimmerViewContainer shimmerContainer,
      @NonNull ShimmerViewContainer shimmerContainer2, @NonNull FontTextView countText,
      @NonNull FontTextView descriptionText, @NonNull FontTextView footerText,
      @NonNull TagView firstTagView, @NonNull FontTextView idText,
      @NonNull FontTextView statusText, @NonNull FontTextView textView,
      @NonNull FontTextView tvLevel, @NonNull TagView secondTagView,
      @NonNull View bottomDivider, @NonNull View leftDivider, @NonNull View rightDivider,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.button = button;
    this.anchorView = anchorView;
    this.fragmentContainer = fragmentContainer;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.iconImageView = iconImageView;
    this.image = image;
    this.backgroundImage = backgroundImage;
    this.bannerImage = bannerImage;
    this.settingsIcon = settingsIcon;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.contentRefreshLayout = contentRefreshLayout;
    this.contentRecyclerView = contentRecyclerView;
    this.contentContainer = contentContainer;
    this.scrollView = scrollView;
    this.shimmerContainer = shimmerContainer;
    this.shimmerContainer2 = shimmerContainer2;
    this.countText = countText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.firstTagView = firstTagView;
    this.idText = idText;
    this.statusText = statusText;
    this.textView = textView;
    this.tvLevel = tvLevel;
    this.secondTagView = secondTagView;
    this.bottomDivider = bottomDivider;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.topDivider = topDivider;
  }

  /**
   * Returns the same object as contentLayout, since bind passes the cast root for both constructor
   * arguments.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityUserCenterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivityUserCenterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent. Passing parent still lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.activity_user_center_home, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent, this
    // addView call throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, whether it came from inflate or from elsewhere.
   * Each lookup goes through ViewBindings.findChildViewById, which searches below rootView rather
   * than matching rootView itself.
   */
  @NonNull
  public static ActivityUserCenterHomeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    // Leaving this labeled block early skips the return, so control reaches the throw below with
    // id still holding the first id that was not found. For example, if button is present but
    // anchorView is not, id is R.id.anchorView.
    missingId: {
      id = R.id.button;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.anchorView;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.firstGroup;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.secondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      // The root is cast here, after settingsIcon and before toolbar, so a missing view among the
      // earlier ids is reported first. A root of another type fails here with ClassCastException
      // rather than with the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.contentRefreshLayout;
      SmartRefreshLayout contentRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentRefreshLayout == null) {
        break missingId;
      }

      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmerContainer;
      ShimmerViewContainer shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.shimmerContainer2;
      ShimmerViewContainer shimmerContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer2 == null) {
        break missingId;
      }

      id = R.id.countText;
      FontTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      FontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.footerText;
      FontTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.firstTagView;
      TagView firstTagView = ViewBindings.findChildViewById(rootView, id);
      if (firstTagView == null) {
        break missingId;
      }

      id = R.id.idText;
      FontTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.statusText;
      FontTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.textView;
      FontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      FontTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.secondTagView;
      TagView secondTagView = ViewBindings.findChildViewById(rootView, id);
      if (secondTagView == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.leftDivider;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.rightDivider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      // topDivider is the last lookup; only when it succeeds does control reach the constructor
      // call.
      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // contentLayout fills both the rootView and the contentLayout arguments.
      return new ActivityUserCenterHomeBinding(contentLayout, button, anchorView,
          fragmentContainer, firstGroup, secondGroup, iconImageView, image, backgroundImage,
          bannerImage, settingsIcon, contentLayout, toolbar, contentRefreshLayout,
          contentRecyclerView, contentContainer, scrollView, shimmerContainer, shimmerContainer2,
          countText, descriptionText, footerText, firstTagView, idText, statusText, textView,
          tvLevel, secondTagView, bottomDivider, leftDivider, rightDivider, topDivider);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the message names
    // the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // With button absent, for example, the message is the fixed prefix followed by the
    // package:id/button name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
