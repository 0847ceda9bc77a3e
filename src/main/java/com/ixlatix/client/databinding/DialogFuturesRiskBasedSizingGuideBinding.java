/*
 * Binds the views of the dialog_futures_risk_based_sizing_guide layout, whose root is a
 * NestedScrollView, to typed fields. inflate builds the tree, and bind resolves the eighteen child
 * ids one by one. bind stops at the first absent id and reaches the private constructor only with
 * a complete set. The nine numbered text fields map one-to-one to ids line_one_text through
 * line_nine_text and are held as separate fields, not a list, so code that updates them all must
 * name each one.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;
import com.ixlatix.uicomponents.widget.CheckBoxView;

/**
 * A NestedScrollView takes a single direct child, so the bound views sit below that child. The
 * lookups still find them because findChildViewById searches inside each child of the root, not
 * just the children themselves.
 */
public final class DialogFuturesRiskBasedSizingGuideBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBoxView checkBox;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final FontTextView headerText;

  @NonNull
  public final FontTextView bodyText;

  @NonNull
  public final FontTextView lineOneText;

  @NonNull
  public final FontTextView lineTwoText;

  @NonNull
  public final FontTextView lineThreeText;

  @NonNull
  public final FontTextView lineFourText;

  @NonNull
  public final FontTextView lineFiveText;

  @NonNull
  public final FontTextView lineSixText;

  @NonNull
  public final FontTextView lineSevenText;

  @NonNull
  public final FontTextView lineEightText;

  @NonNull
  public final FontTextView lineNineText;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final FontTextView noteText;

  @NonNull
  public final FontTextView footerText;

  @NonNull
  public final FontTextView closingText;

  /**
   * The two texts before the nine line parameters, the nine line parameters and the three texts
   * after the TagView are all FontTextView, so a swapped pair in the call from bind still compiles
   * and shows up only as text in the wrong place. Keep this order and the argument order in sync.
   */
  private DialogFuturesRiskBasedSizingGuideBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBoxView checkBox, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutTwo, @NonNull FontTextView headerText,
      @NonNull FontTextView bodyText, @NonNull FontTextView lineOneText,
      @NonNull FontTextView lineTwoText, @NonNull FontTextView lineThreeText,
      @NonNull FontTextView lineFourText, @NonNull FontTextView lineFiveText,
      @NonNull FontTextView lineSixText, @NonNull FontTextView lineSevenText,
      @NonNull FontTextView lineEightText, @NonNull FontTextView lineNineText,
      @NonNull TagView tagView, @NonNull FontTextView noteText, @NonNull FontTextView footerText,
      @NonNull FontTextView closingText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.lineOneText = lineOneText;
    this.lineTwoText = lineTwoText;
    this.lineThreeText = lineThreeText;
    this.lineFourText = lineFourText;
    this.lineFiveText = lineFiveText;
    this.lineSixText = lineSixText;
    this.lineSevenText = lineSevenText;
    this.lineEightText = lineEightText;
    this.lineNineText = lineNineText;
    this.tagView = tagView;
    this.noteText = noteText;
    this.footerText = footerText;
    this.closingText = closingText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater ignores the root's layout width and height attributes.
   */
  @NonNull
  public static DialogFuturesRiskBasedSizingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the parent only supplies LayoutParams of its type. addView
   * runs afterwards when attachToParent is true, and in that case a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static DialogFuturesRiskBasedSizingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_futures_risk_based_sizing_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesRiskBasedSizingGuideBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still naming the view just tried. findChildViewById returns
    // null for a root that is not a ViewGroup, so binding a plain View fails at the first lookup
    // and reports check_box as missing.
    missingId: {
      id = R.id.check_box;
      CheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_two;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.header_text;
      FontTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.body_text;
      FontTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.line_one_text;
      FontTextView lineOneText = ViewBindings.findChildViewById(rootView, id);
      if (lineOneText == null) {
        break missingId;
      }

      id = R.id.line_two_text;
      FontTextView lineTwoText = ViewBindings.findChildViewById(rootView, id);
      if (lineTwoText == null) {
        break missingId;
      }

      id = R.id.line_three_text;
      FontTextView lineThreeText = ViewBindings.findChildViewById(rootView, id);
      if (lineThreeText == null) {
        break missingId;
      }

      id = R.id.line_four_text;
      FontTextView lineFourText = ViewBindings.findChildViewById(rootView, id);
      if (lineFourText == null) {
        break missingId;
      }

      id = R.id.line_five_text;
      FontTextView lineFiveText = ViewBindings.findChildViewById(rootView, id);
      if (lineFiveText == null) {
        break missingId;
      }

      id = R.id.line_six_text;
      FontTextView lineSixText = ViewBindings.findChildViewById(rootView, id);
      if (lineSixText == null) {
        break missingId;
      }

      id = R.id.line_seven_text;
      FontTextView lineSevenText = ViewBindings.findChildViewById(rootView, id);
      if (lineSevenText == null) {
        break missingId;
      }

      id = R.id.line_eight_text;
      FontTextView lineEightText = ViewBindings.findChildViewById(rootView, id);
      if (lineEightText == null) {
        break missingId;
      }

      id = R.id.line_nine_text;
      FontTextView lineNineText = ViewBindings.findChildViewById(rootView, id);
      if (lineNineText == null) {
        break missingId;
      }

      // TagView is the one child of its class here; a view with this id but another type throws
      // ClassCastException on assignment instead of being reported as missing.
      id = R.id.tag_view;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.note_text;
      FontTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      FontTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.closing_text;
      FontTextView closingText = ViewBindings.findChildViewById(rootView, id);
      if (closingText == null) {
        break missingId;
      }

      // The cast to NestedScrollView waits until every child is found, so a root of another type
      // fails with ClassCastException instead of the missing-view message.
      return new DialogFuturesRiskBasedSizingGuideBinding((NestedScrollView) rootView, checkBox,
          layoutOne, layoutTwo, headerText, bodyText, lineOneText, lineTwoText, lineThreeText,
          lineFourText, lineFiveText, lineSixText, lineSevenText, lineEightText, lineNineText,
          tagView, noteText, footerText, closingText);
    }
    // getResourceName turns the id into its qualified name; the error surfaces as a
    // NullPointerException, so that is the type a caller must catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
