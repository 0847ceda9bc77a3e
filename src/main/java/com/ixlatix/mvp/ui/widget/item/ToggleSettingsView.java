/*
 * A settings row with a title, a switch and an optional description. Tapping the row does not flip
 * the switch; it reports the opposite of the current switch state to the listener. The caller must
 * then call setSwitchStatus to actually change the switch. The title underline starts from a
 * styled attribute and can be toggled later.
 */
package com.ixlatix.mvp.ui.widget.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.ObSwitchView;

import app.callback3.ClickDebounceListener;

import views.DimenUtils;

public class ToggleSettingsView extends ConstraintLayout {
    public interface OnToggledChangeListener {
        void onToggled(boolean status);
    }

    private final UnderlineFontTextView titleView;
    private final ObSwitchView switchView;
    private final TextView descView;
    private OnToggledChangeListener listener;

    public ToggleSettingsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleSettingsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads the first attribute of the styleable as the underline flag, defaulting to false
        // when absent. The TypedArray is recycled right after that single read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ToggleSettingsView);
        boolean showUnderline = ta.getBoolean(0, false);
        ta.recycle();

        View root = LayoutInflater.from(context).inflate(R.layout.view_futures_trading_rules, this, true);
        titleView = (UnderlineFontTextView)root.findViewById(R.id.titleView);
        switchView = root.findViewById(R.id.settingsSwitcherView);
        descView = root.findViewById(R.id.desc);
        // Row clicks go through ClickDebounceListener's onDebouncedClick. With no listener set, a
        // tap does nothing. With one set, the listener receives the requested new state; for
        // example, a switch that is on reports false.
        root.findViewById(R.id.toggleContainer).setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onToggled(!switchView.isChecked());
                }
            }
        });

        // The underline is 1 dp converted to pixels, or a width of 0 to hide it.
        titleView.setUnderlineWidth(showUnderline ? DimenUtils.dpToPx(1.0F) : 0.0F);
    }

    /**
     * The cast assumes the title was set as a plain String, as setTitle does.
     */
    public String getTitle() {
        return (String)titleView.getText();
    }

    /**
     * A null or empty description leaves the view unchanged, so a description shown earlier is not
     * hidden.
     */
    public void setDesc(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            descView.setVisibility(VISIBLE);
            descView.setText(desc);
        }
    }

    public void setOnToggledChangeListener(OnToggledChangeListener listener) {
        this.listener = listener;
    }

    /**
     * This does not call the listener; only a row click does.
     */
    public void setSwitchStatus(boolean isOn) {
        switchView.setChecked(isOn);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setUnderlineVisible(boolean visible) {
        titleView.setUnderlineWidth(visible ? DimenUtils.dpToPx(1.0F) : 0.0F);
    }

}
