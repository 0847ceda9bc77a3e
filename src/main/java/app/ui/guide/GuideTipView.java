/*
 * Builds a guide tip from an inflated dialog body and an arrow icon stacked vertically. The arrow
 * goes above the body for TOP gravities and below it for BOTTOM gravities, and it is pushed toward
 * the start or end edge by margin. The constructor takes every value from the builder and then
 * builds the children right away. createWithNextStep and create fill the builder, and getShowWidth
 * returns the body width picked while building.
 */
package app.ui.guide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.ixlatix.R;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;

import app.util.UiUtils;


/**
 * Lint expects views to have a (Context, AttributeSet) constructor; this one is built only through
 * its builder, so the warning is suppressed.
 */
@SuppressLint("ViewConstructor")
public class GuideTipView extends LinearLayout {
    private final String title;
    private final String subtitle;
    private final String buttonText;
    /**
     * Only TOP|START, TOP|END, BOTTOM|START and BOTTOM|END are handled; any other value, such as
     * an unset builder value of 0, lays out nothing.
     */
    private final int gravity;
    private final int margin;
    private final boolean hasSubtitle;

    private int showWidth;

    public int getShowWidth() {
        return showWidth;
    }

    public GuideTipView(@NonNull Context context, @NonNull GuideTipViewBuilder builder) {
        super(context);
        this.gravity = builder.gravity;
        this.margin = builder.margin;
        this.title = builder.title;
        this.hasSubtitle = builder.hasSubtitle;
        this.buttonText = builder.buttonText;
        this.subtitle = builder.subtitle;
        setupViews(context);
    }

    private void addDialogBody(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Using this as root with attachToRoot false gives the XML's layout params as LinearLayout
        // ones without adding the view, so the width can be replaced first.
        View dialogBody = inflater.inflate(R.layout.dialog_guide_tip, this, false);
        ViewGroup.LayoutParams layoutParams = dialogBody.getLayoutParams();
        int screenWidth = UiUtils.getDisplayWidth(context);
        // The width is 70% of the screen, but at least 350dp and at most the screen width minus
        // 30dp. With a 720px screen and dpToPx returning 700 and 60: max(504, 700) = 700, then
        // min(700, 660) = 660.
        showWidth = (int) Math.min(Math.max(screenWidth * 0.7, UiUtils.dpToPx(context, 350.0F)), screenWidth - UiUtils.dpToPx(context, 30.0F));
        layoutParams.width = showWidth;
        addView(dialogBody, layoutParams);
    }

    private void addIcon(Context context, @DrawableRes int iconRes) {
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The vertical part of gravity is ignored here; START or END picks which edge the arrow
        // aligns to and which margin is set.
        switch (gravity) {
            case Gravity.TOP | Gravity.START:
            case Gravity.BOTTOM | Gravity.START:
                params.gravity = Gravity.START;
                params.setMarginStart(margin);
                break;
            case Gravity.TOP | Gravity.END:
            case Gravity.BOTTOM | Gravity.END:
                params.gravity = Gravity.END;
                params.setMarginEnd(margin);
                break;
        }
        icon.setLayoutParams(params);
        addView(icon, params);
    }

    private void setupViews(Context context) {
        setOrientation(VERTICAL);
        // The order of the add calls fixes the vertical order: up arrow then body for TOP, body
        // then down arrow for BOTTOM. An unmatched gravity inflates no body, so tvTitle and the
        // other lookups come back null.
        switch (gravity) {
            case Gravity.TOP | Gravity.START:
            case Gravity.TOP | Gravity.END:
                addIcon(context, R.drawable.icon_guide_dialog_up);
                addDialogBody(context);
                break;
            case Gravity.BOTTOM | Gravity.START:
            case Gravity.BOTTOM | Gravity.END:
                addDialogBody(context);
                addIcon(context, R.drawable.icon_guide_dialog_down);
                break;
        }

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        TextView tvSubtitle = findViewById(R.id.tvSubtitle);
        // The row shows only when the flag is set and the text is non-empty; a null subtitle with
        // the flag set would fail at isEmpty.
        if (hasSubtitle && !subtitle.isEmpty()) {
            tvSubtitle.setText(subtitle);
            tvSubtitle.setVisibility(VISIBLE);
        } else {
            tvSubtitle.setVisibility(GONE);
        }

        TextView tvButton = findViewById(R.id.tvButton);
        tvButton.setText(buttonText);
    }

    /**
     * The margin is fixed at 30dp, the button reads the next-step resource string, and the
     * subtitle flag is on.
     */
    public static GuideTipView createWithNextStep(Context context, int gravity, String title, String subtitle) {
        return create(context, gravity, UiUtils.dpToPx(context, 30.0F), title, subtitle, ResourceStrings.getString("ob_newUser_guide_next_step"), true);
    }

    /**
     * Prefixes the subtitle with the ob_common_jumpover string through TextUtil.joinWithSpace
     * before storing it.
     */
    public static GuideTipView create(Context context, int gravity, int margin, String title, String subtitle, String buttonText, boolean hasSubtitle) {
        return new GuideTipViewBuilder()
                .setGravity(gravity)
                .setMargin(margin)
                .setTitle(title)
                .setHasSubtitle(hasSubtitle)
                .setButtonText(buttonText)
                .setSubtitle(TextUtil.joinWithSpace(ResourceStrings.getString("ob_common_jumpover"), subtitle))
                .build(context);
    }

    public static final class GuideTipViewBuilder {
        private int gravity;
        private int margin;
        private String title;
        private String subtitle;
        private String buttonText;
        private boolean hasSubtitle;

        public GuideTipView build(Context context) {
            return new GuideTipView(context, this);
        }

        public GuideTipViewBuilder setHasSubtitle(boolean hasSubtitle) {
            this.hasSubtitle = hasSubtitle;
            return this;
        }

        public GuideTipViewBuilder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public GuideTipViewBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public GuideTipViewBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public GuideTipViewBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public GuideTipViewBuilder setMargin(int margin) {
            this.margin = margin;
            return this;
        }
    }
}
