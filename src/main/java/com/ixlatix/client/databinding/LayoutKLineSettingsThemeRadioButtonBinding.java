/*
 * Binds a theme radio-button row layout that is merged into a supplied parent. inflate attaches
 * the layout to the parent, bind finds an image view and the tv_text label under it, and the
 * parent becomes the binding's root. Any missing view makes bind throw a NullPointerException
 * carrying that view's resource name.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

public final class LayoutKLineSettingsThemeRadioButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView label;
    @NonNull
    public final AppCompatImageView radioIcon;

    private LayoutKLineSettingsThemeRadioButtonBinding(@NonNull View rootView, @NonNull AppCompatImageView radioIcon, @NonNull TextView label) {
        this.rootView = rootView;
        this.radioIcon = radioIcon;
        this.label = label;
    }

    @NonNull
    public static LayoutKLineSettingsThemeRadioButtonBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, if a lookup returns null, the thrown message
        // names that view. The image view is checked first, then tv_text.
        int id = 2131428828;
        AppCompatImageView rootView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428828);
        if (rootView2 != null) {
            id = R.id.tv_text;
            TextView rootView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text);
            if (rootView3 != null) {
                // Constructor order is root, radioIcon, label, so the image view becomes radioIcon
                // and tv_text becomes label.
                return new LayoutKLineSettingsThemeRadioButtonBinding(rootView, rootView2, rootView3);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutKLineSettingsThemeRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        if (root != null) {
            // Attaches the inflated views to root and returns a binding whose getRoot is that same
            // root.
            inflater.inflate(R.layout.layout_k_line_settings_theme_radio_button, root);
            return bind(root);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
