/*
 * A placeholder panel that switches, by an integer status code, between a loading spinner and a
 * status message made of an image, a label, an optional button and an action link. showStatus is
 * the central path: code 0 shows the loading layout and starts LoadingAnimView, and every other
 * code shows the status layout and picks the image and which actions appear. Label texts per code
 * come from statusValues, which setStatusValues must fill before showStatus can use them. The XML
 * statusType is applied while the map is still empty. The margin helpers move the status block
 * inside its ConstraintLayout parent.
 */
package com.ixlatix.uicomponents.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

import java.util.HashMap;
import java.util.Map;

import app.theme.ThemeColors;

public class StatusView extends FrameLayout {
    private View layoutLoading;
    private LoadingAnimView loadingView;
    private View layoutStatus;

    private LinearLayout linearStatus;
    private ImageView statusImage;

    private TextView statusLabel;
    private Button actionButton;

    private FontTextView actionText;

    /**
     * Maps status codes to label texts. setStatusValues copies entries into it, so later changes
     * to the caller's map have no effect here.
     */
    private Map<Integer, String> statusValues = new HashMap<>();

    public StatusView(@NonNull Context context) {
        this(context, null);
    }

    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_status_view, this, true);

        layoutLoading = root.findViewById(R.id.layout_loading);
        loadingView = root.findViewById(R.id.loading_anim_view);

        layoutStatus = root.findViewById(R.id.layout_status);

        linearStatus = root.findViewById(R.id.linear_status);
        statusImage = root.findViewById(R.id.iv_status);

        statusLabel = root.findViewById(R.id.tv_status);
        actionButton = root.findViewById(R.id.btn_click);

        actionText = root.findViewById(R.id.tv_action);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StatusView, defStyleAttr, 0);

        try {
            // If statusType is unset, -1 goes to the status layout and matches no switch case, so
            // only the shared steps run: hiding the button and action text.
            int statusType = typedArray.getInt(R.styleable.StatusView_statusType, -1);
            showStatus(statusType);
            // getResourceId returns the -1 default when the attribute is unset, and real ids are
            // positive. Running after showStatus, a given drawable replaces the image the status
            // code chose.
            int statusRes = typedArray.getResourceId(R.styleable.StatusView_statusDrawable, -1);
            if (statusRes >= 0) {
                statusImage.setImageResource(statusRes);
            }
            String statusTxt = typedArray.getString(R.styleable.StatusView_statusText);
            // Same order: an XML text overrides the label, which showStatus cannot have set here
            // because the map is still empty.
            if (!TextUtils.isEmpty(statusTxt)) {
                statusLabel.setText(statusTxt);
            }
            int gravity = typedArray.getInt(R.styleable.StatusView_android_gravity, Gravity.START);
            statusLabel.setGravity(gravity);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
    }

    public void setActionText(CharSequence str) {
        actionText.setText(str);
    }

    public void setBtnClickListener(View.OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }

    public void setBtnText(String str) {
        // This String overload keeps the old text for null or empty input. The CharSequence
        // overload below sets whatever it gets, and a String argument picks this one.
        if (!TextUtils.isEmpty(str)) {
            actionButton.setText(str);
        }
    }

    public void setBtnText(CharSequence str) {
        actionButton.setText(str);
    }

    private void applyBottomMargin(int margin) {
        // Turns a wanted top offset into a bottom margin. A 1000px view, a 200px block and a
        // margin of 100 give 1000 - 200 - 100 = 700.
        int realHeight = getHeight();
        // Before layout the height is 0, so nothing is applied; this is why setMarginTop defers
        // the call.
        if (realHeight <= 0) return;

        int bottomMargin = realHeight - linearStatus.getHeight() - margin;
        setMarginBottom(bottomMargin);
    }

    public void setMarginBottom(int margin) {
        // The cast requires linear_status to sit directly in a ConstraintLayout in the inflated
        // layout; otherwise it throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) linearStatus.getLayoutParams();
        layoutParams.bottomMargin = margin;
        // Setting the params again requests a new layout, so the margin takes effect.
        linearStatus.setLayoutParams(layoutParams);
    }

    public void setMarginTop(int margin) {
        // post runs the calculation later on the UI thread, normally after layout has set both
        // heights. If the height is still 0, it does nothing.
        post(() -> applyBottomMargin(margin));
    }

    public void setOnTvActionListener(View.OnClickListener listener) {
        actionText.setOnClickListener(listener);
    }

    public void setStatusResource(@DrawableRes int res) {
        statusImage.setImageResource(res);
    }

    public void setStatusText(String str) {
        if (!TextUtils.isEmpty(str)) {
            statusLabel.setText(str);
        }
    }

    public void setStatusValues(Map<Integer, String> statusValues) {
        // Clearing first replaces the whole mapping rather than merging, and a null argument
        // throws.
        this.statusValues.clear();
        this.statusValues.putAll(statusValues);
    }

    public void showStatus(int status) {
        // status 0 shows the loading layout, every other status the status layout
        if (status == 0) {
            layoutLoading.setVisibility(VISIBLE);
            loadingView.startLoading();
            layoutStatus.setVisibility(INVISIBLE);
        } else {
            layoutLoading.setVisibility(INVISIBLE);
            loadingView.stopLoading();
            layoutStatus.setVisibility(VISIBLE);
        }

        // The lookup runs for every code. A missing or empty entry leaves the current label, so a
        // previous status's text can remain.
        String statusStr = statusValues.get(status);
        if (!TextUtils.isEmpty(statusStr)) {
            statusLabel.setText(statusStr);
        }
        // Both actions are hidden first so each case turns on only what it needs: codes 1, 5 and 6
        // show the button, and code 8 shows the action text.
        actionButton.setVisibility(GONE);
        actionText.setVisibility(GONE);

        // Codes with no case here, such as -1, keep whatever image was shown before.
        switch (status) {
            case 0:
                // While loading, the mapped text also becomes the spinner caption; with no text,
                // the caption keeps its earlier value.
                if (!TextUtils.isEmpty(statusStr)) {
                    loadingView.setLoadingText(statusStr);
                }
                break;
            case 5:
                statusImage.setImageResource(R.drawable.status_not_logged);
                actionButton.setVisibility(VISIBLE);
                break;
            case 6:
                // The image comes from a theme attribute, so it follows the current theme; codes
                // 3, 6 and 8 share it.
                statusImage.setImageResource(ThemeColors.getThemeResourceId(getContext(), R.attr.picListEmpty));
                actionButton.setVisibility(VISIBLE);
                break;
            case 2:
                statusImage.setImageResource(R.drawable.status_search_not_found);
                break;
            case 4:
                statusImage.setImageResource(R.drawable.status_maintenance);
                break;
            case 3:
                statusImage.setImageResource(ThemeColors.getThemeResourceId(getContext(), R.attr.picListEmpty));
                break;
            case 1:
                statusImage.setImageResource(R.drawable.status_system_busy);
                actionButton.setVisibility(VISIBLE);
                break;
            case 7:
                statusImage.setImageResource(R.drawable.status_notification_no_remind);
                break;
            case 8:
                statusImage.setImageResource(ThemeColors.getThemeResourceId(getContext(), R.attr.picListEmpty));
                // Unlike the shared lookup above, this sets the label and action text even when
                // the entry is missing, and a null value blanks both.
                statusLabel.setText(statusValues.get(status));
                actionText.setText(statusValues.get(status));
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(actionText, R.drawable.market_add_to_favorites, 0, 0, 0);
                // The favorites icon is tinted with the theme's primary color so it matches the
                // current theme.
                TextViewCompat.setCompoundDrawableTintList(actionText, ColorStateList.valueOf(ThemeColors.getThemeColor(getContext(), R.attr.primary)));
                actionText.setVisibility(View.VISIBLE);
                break;
        }
    }
}
