/*
 * A maintenance notice view inflates its layout into itself, hides the top section, and sets the
 * localized title, body text and maintenance icon. It makes its root clickable and focusable so
 * touches stop at it. bind first passes the info to an overridable hook, then sends debounced taps
 * on the body text to the model's announcement link.
 */
package com.ixlatix.app.maintenance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.callback3.ClickDebounceListener;
import app.deeplink.DeepLinkRouter;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.AppMaintenanceViewBinding;

public class AppMaintenanceView extends LinearLayout {

    public AppMaintenanceView(Context context) {
        super(context);
        initView(context);
    }

    private AppMaintenanceViewBinding binding;

    private void initView(Context context) {
        // With attachToParent true, the inflated layout becomes this LinearLayout's children.
        binding = AppMaintenanceViewBinding.inflate(LayoutInflater.from(context), this, true);

        binding.topLayout.setVisibility(View.GONE);
        binding.getRoot().setFocusable(true);
        binding.getRoot().setClickable(true);

        binding.title.setText(ResourceStrings.getString("ob_common_system_under_maintenance"));
        binding.content.setText(ResourceStrings.getString("ob_user_check_system_maintence"));
        binding.icon.setImageResource(R.drawable.app_ic_content_maintenance);
    }

    /**
     * Empty hook that bind calls before wiring the click; subclasses may override it to use the
     * info.
     */
    public void onBindData(MaintenanceInfo info) {
    }

    public void bind(@NonNull MaintenanceUIModel model, MaintenanceInfo info) {

        onBindData(info);
        // The listener captures the model, so taps open the announcement from the most recent
        // bind.
        binding.content.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                DeepLinkRouter.openUrl(getContext(),model.getAnnouncement());
            }
        });
    }
}
