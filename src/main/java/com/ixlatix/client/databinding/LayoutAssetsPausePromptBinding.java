/*
 * Wraps the inflated pause prompt layout so callers reach its text, icon and label views through
 * typed fields instead of repeated lookups. Both inflate paths build the view tree from the layout
 * resource and pass it to bind. bind resolves each child by ID once and stores the results in
 * final fields, and getRoot returns the outer ConstraintLayout so it can be added to a screen.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

/**
 * 【板块职能】：资产页面暂停提示布局的 ViewBinding 绑定类，映射布局中的文本及图标视图。
 */
public final class LayoutAssetsPausePromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FontTextView promptText;

  @NonNull
  public final AppCompatImageView promptIcon;

  @NonNull
  public final TextView promptLabel;

  /**
   * Private, so instances come only from bind, which reaches this constructor only after every
   * lookup has returned a non-null view.
   */
  private LayoutAssetsPausePromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FontTextView promptText,
      @NonNull AppCompatImageView promptIcon, @NonNull TextView promptLabel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.promptText = promptText;
    this.promptIcon = promptIcon;
    this.promptLabel = promptLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetsPausePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetsPausePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false lets the parent supply layout parameters without
    // adding the view, so the optional add below happens once; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_assets_pause_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetsPausePromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the content layout, so contentLayout and getRoot() refer to the same
      // view; a root of any other type fails this cast with a ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that a break leaves it naming the view that was not
      // found; for example, if the icon is absent, the message reports the resource name of
      // pause_prompt_img.
      id = R.id.pause_prompt_content_txt;
      FontTextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      id = R.id.pause_prompt_img;
      AppCompatImageView promptIcon = ViewBindings.findChildViewById(rootView, id);
      if (promptIcon == null) {
        break missingId;
      }

      id = R.id.pause_prompt_title_txt;
      TextView promptLabel = ViewBindings.findChildViewById(rootView, id);
      if (promptLabel == null) {
        break missingId;
      }

      return new LayoutAssetsPausePromptBinding((ConstraintLayout) rootView, contentLayout,
          promptText, promptIcon, promptLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
