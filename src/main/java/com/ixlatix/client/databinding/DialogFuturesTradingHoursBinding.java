/*
 * Connects the dialog_futures_trading_hours layout to twenty-three typed view fields. They cover a
 * header with title, icon, category and state text; a timeline view with a time indicator and a
 * current-time line; a schedule list; a legend in high, medium and low groups; and a footer.
 * inflate creates the tree and passes it to bind, which checks each id in field order and only
 * then calls the private constructor. Any missing child aborts with an exception carrying its
 * resource name, so a returned binding never holds a null view.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.view.FuturesLiquidityTimeTicksView;

/**
 * Binds dialog_futures_trading_hours.
 */
public final class DialogFuturesTradingHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final TextView stateText;

  /**
   * Typed as the project's FuturesLiquidityTimeTicksView, so the lookup result in bind is cast to
   * that type on assignment. A view of another class under this id would fail with
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final FuturesLiquidityTimeTicksView timeline;

  @NonNull
  public final TextView timeIndicator;

  /**
   * Declared as plain View, so any view class under current_time_line satisfies the lookup.
   * Callers get only View methods unless they cast.
   */
  @NonNull
  public final View currentTimeLine;

  @NonNull
  public final RecyclerView scheduleList;

  /**
   * The legend's header, icon and label views are fields of their own, found by id below and not
   * reached through this container.
   */
  @NonNull
  public final LinearLayout legendContainer;

  @NonNull
  public final TextView highHeader;

  @NonNull
  public final ImageView highIcon;

  @NonNull
  public final TextView highLabel;

  @NonNull
  public final TextView mediumHeader;

  /**
   * Medium entries are numbered 2 and 4 and low entries 1 and 5. Each icon has a label with the
   * same number, and the fields keep those numbers as they stand.
   */
  @NonNull
  public final ImageView mediumIcon2;

  @NonNull
  public final TextView mediumLabel2;

  @NonNull
  public final ImageView mediumIcon4;

  @NonNull
  public final TextView mediumLabel4;

  @NonNull
  public final TextView lowHeader;

  @NonNull
  public final ImageView lowIcon1;

  @NonNull
  public final TextView lowLabel1;

  @NonNull
  public final ImageView lowIcon5;

  @NonNull
  public final TextView lowLabel5;

  @NonNull
  public final TextView footerText;

  /**
   * Arguments follow the same order as the fields and the lookups in bind. Adding or removing a
   * view means updating the field, this constructor, the lookup and the final call in step.
   */
  private DialogFuturesTradingHoursBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageView icon, @NonNull TextView categoryLabel, @NonNull TextView stateText, @NonNull FuturesLiquidityTimeTicksView timeline, @NonNull TextView timeIndicator, @NonNull View currentTimeLine, @NonNull RecyclerView scheduleList, @NonNull LinearLayout legendContainer, @NonNull TextView highHeader, @NonNull ImageView highIcon, @NonNull TextView highLabel, @NonNull TextView mediumHeader, @NonNull ImageView mediumIcon2, @NonNull TextView mediumLabel2, @NonNull ImageView mediumIcon4, @NonNull TextView mediumLabel4, @NonNull TextView lowHeader, @NonNull ImageView lowIcon1, @NonNull TextView lowLabel1, @NonNull ImageView lowIcon5, @NonNull TextView lowLabel5, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.icon = icon;
    this.categoryLabel = categoryLabel;
    this.stateText = stateText;
    this.timeline = timeline;
    this.timeIndicator = timeIndicator;
    this.currentTimeLine = currentTimeLine;
    this.scheduleList = scheduleList;
    this.legendContainer = legendContainer;
    this.highHeader = highHeader;
    this.highIcon = highIcon;
    this.highLabel = highLabel;
    this.mediumHeader = mediumHeader;
    this.mediumIcon2 = mediumIcon2;
    this.mediumLabel2 = mediumLabel2;
    this.mediumIcon4 = mediumIcon4;
    this.mediumLabel4 = mediumLabel4;
    this.lowHeader = lowHeader;
    this.lowIcon1 = lowIcon1;
    this.lowLabel1 = lowLabel1;
    this.lowIcon5 = lowIcon5;
    this.lowLabel5 = lowLabel5;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesTradingHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesTradingHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from it, while
    // bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_futures_trading_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesTradingHoursBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run top to bottom. For example, if both high_icon and footer_text are absent,
    // the break at high_icon fires first and footer_text is never checked.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.category_label;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.timeline;
      FuturesLiquidityTimeTicksView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.time_indicator;
      TextView timeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timeIndicator == null) {
        break missingId;
      }

      id = R.id.current_time_line;
      View currentTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeLine == null) {
        break missingId;
      }

      id = R.id.schedule_list;
      RecyclerView scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.legend_container;
      LinearLayout legendContainer = ViewBindings.findChildViewById(rootView, id);
      if (legendContainer == null) {
        break missingId;
      }

      id = R.id.high_header;
      TextView highHeader = ViewBindings.findChildViewById(rootView, id);
      if (highHeader == null) {
        break missingId;
      }

      id = R.id.high_icon;
      ImageView highIcon = ViewBindings.findChildViewById(rootView, id);
      if (highIcon == null) {
        break missingId;
      }

      id = R.id.high_label;
      TextView highLabel = ViewBindings.findChildViewById(rootView, id);
      if (highLabel == null) {
        break missingId;
      }

      id = R.id.medium_header;
      TextView mediumHeader = ViewBindings.findChildViewById(rootView, id);
      if (mediumHeader == null) {
        break missingId;
      }

      id = R.id.medium_icon2;
      ImageView mediumIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (mediumIcon2 == null) {
        break missingId;
      }

      id = R.id.medium_label2;
      TextView mediumLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (mediumLabel2 == null) {
        break missingId;
      }

      id = R.id.medium_icon4;
      ImageView mediumIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (mediumIcon4 == null) {
        break missingId;
      }

      id = R.id.medium_label4;
      TextView mediumLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (mediumLabel4 == null) {
        break missingId;
      }

      id = R.id.low_header;
      TextView lowHeader = ViewBindings.findChildViewById(rootView, id);
      if (lowHeader == null) {
        break missingId;
      }

      id = R.id.low_icon1;
      ImageView lowIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (lowIcon1 == null) {
        break missingId;
      }

      id = R.id.low_label1;
      TextView lowLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (lowLabel1 == null) {
        break missingId;
      }

      id = R.id.low_icon5;
      ImageView lowIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (lowIcon5 == null) {
        break missingId;
      }

      id = R.id.low_label5;
      TextView lowLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (lowLabel5 == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root class throws
      // ClassCastException here, not the missing-view exception.
      return new DialogFuturesTradingHoursBinding((LinearLayout) rootView, titleText, icon, categoryLabel, stateText, timeline, timeIndicator, currentTimeLine, scheduleList, legendContainer, highHeader, highIcon, highLabel, mediumHeader, mediumIcon2, mediumLabel2, mediumIcon4, mediumLabel4, lowHeader, lowIcon1, lowLabel1, lowIcon5, lowLabel5, footerText);
    }
    // Only reached through a break, with id holding the failed lookup. getResourceName resolves it
    // to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
