/*
 * Collects the fourteen views of the fragment_dex_share layout into one object: a ConstraintLayout
 * Group, two Flow helpers, two image views and several text views. Its only inflate puts the
 * layout straight into a required parent and then binds that parent. As a result, getRoot returns
 * the caller's ViewGroup, not a view created here. bind checks each id in a fixed order and stops
 * at the first one missing. The object is built only when all fourteen views are found.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentDexShareBinding implements ViewBinding {
  /**
   * Typed as plain View because bind stores whatever view it was given without a cast; after
   * inflate it is the parent.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references at once.
   */
  @NonNull
  public final Group groupFs;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLp;

  /**
   * linkBlock and llDetailBlock are Flow helpers that position referenced views within a
   * ConstraintLayout; they do not own those views as children.
   */
  @NonNull
  public final Flow linkBlock;

  @NonNull
  public final Flow llDetailBlock;

  @NonNull
  public final NumericalTextView numberPriceWinfo;

  @NonNull
  public final FontTextView tvPriceTag;

  @NonNull
  public final FontTextView tvSubmitter;

  @NonNull
  public final FontTextView tvTime;

  @NonNull
  public final FontTextView tvTokenTag;

  @NonNull
  public final NumericalTextView tvUtcValue;

  @NonNull
  public final FontTextView tvWebsite;

  @NonNull
  public final NumericalTextView tvWinfo;

  @NonNull
  public final NumericalTextView tvWinfoNum;

  private FragmentDexShareBinding(@NonNull View rootView, @NonNull Group groupFs,
      @NonNull ImageView ivLogo, @NonNull ImageView ivLp, @NonNull Flow linkBlock,
      @NonNull Flow llDetailBlock, @NonNull NumericalTextView numberPriceWinfo,
      @NonNull FontTextView tvPriceTag, @NonNull FontTextView tvSubmitter,
      @NonNull FontTextView tvTime, @NonNull FontTextView tvTokenTag,
      @NonNull NumericalTextView tvUtcValue, @NonNull FontTextView tvWebsite,
      @NonNull NumericalTextView tvWinfo, @NonNull NumericalTextView tvWinfoNum) {
    this.rootView = rootView;
    this.groupFs = groupFs;
    this.ivLogo = ivLogo;
    this.ivLp = ivLp;
    this.linkBlock = linkBlock;
    this.llDetailBlock = llDetailBlock;
    this.numberPriceWinfo = numberPriceWinfo;
    this.tvPriceTag = tvPriceTag;
    this.tvSubmitter = tvSubmitter;
    this.tvTime = tvTime;
    this.tvTokenTag = tvTokenTag;
    this.tvUtcValue = tvUtcValue;
    this.tvWebsite = tvWebsite;
    this.tvWinfo = tvWinfo;
    this.tvWinfoNum = tvWinfoNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDexShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with an NPE that names the argument, before any inflation work starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent. That is
    // why bind is given parent and searches it for every id.
    inflater.inflate(R.layout.fragment_dex_share, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentDexShareBinding bind(@NonNull View rootView) {
    // Each break leaves id naming the view that was not found. For example, if the first eight
    // lookups succeed and tv_time is missing, the message reports tv_time, and the remaining five
    // ids are never checked.
    int id;
    missingId: {
      id = R.id.group_fs;
      Group groupFs = ViewBindings.findChildViewById(rootView, id);
      if (groupFs == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_lp;
      ImageView ivLp = ViewBindings.findChildViewById(rootView, id);
      if (ivLp == null) {
        break missingId;
      }

      id = R.id.link_block;
      Flow linkBlock = ViewBindings.findChildViewById(rootView, id);
      if (linkBlock == null) {
        break missingId;
      }

      id = R.id.ll_detail_block;
      Flow llDetailBlock = ViewBindings.findChildViewById(rootView, id);
      if (llDetailBlock == null) {
        break missingId;
      }

      id = R.id.number_price_winfo;
      NumericalTextView numberPriceWinfo = ViewBindings.findChildViewById(rootView, id);
      if (numberPriceWinfo == null) {
        break missingId;
      }

      id = R.id.tv_price_tag;
      FontTextView tvPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_submitter;
      FontTextView tvSubmitter = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitter == null) {
        break missingId;
      }

      id = R.id.tv_time;
      FontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_token_tag;
      FontTextView tvTokenTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenTag == null) {
        break missingId;
      }

      id = R.id.tv_utc_value;
      NumericalTextView tvUtcValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUtcValue == null) {
        break missingId;
      }

      id = R.id.tv_website;
      FontTextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.tv_winfo;
      NumericalTextView tvWinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWinfo == null) {
        break missingId;
      }

      id = R.id.tv_winfo_num;
      NumericalTextView tvWinfoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWinfoNum == null) {
        break missingId;
      }

      // rootView goes in uncast, so any View can serve as root as long as all fourteen ids resolve
      // under it.
      return new FragmentDexShareBinding(rootView, groupFs, ivLogo, ivLp, linkBlock, llDetailBlock,
          numberPriceWinfo, tvPriceTag, tvSubmitter, tvTime, tvTokenTag, tvUtcValue, tvWebsite,
          tvWinfo, tvWinfoNum);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
