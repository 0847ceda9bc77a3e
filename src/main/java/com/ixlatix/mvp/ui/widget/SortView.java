/*
 * Clickable header that cycles a three-state sort order. State 0 highlights no arrow, state 1
 * highlights the ascending icon, and state 2 highlights the descending icon. Each click advances
 * the state, recolors the icons and reports the filterType and sortType to the SortCallback.
 * resetSort and setSortType change the state from code without calling the callback.
 */
package com.ixlatix.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.R;

import app.util.UiUtils;

import app.callback3.ClickDebounceListener;

public class SortView extends ConstraintLayout {
    /**
     * The valid values are 0, 1 and 2. Any other value leaves both icons in the tertiary color,
     * and clicking does not move it back into the cycle.
     */
    private int sortType = 0;
    private TextView titleView;
    private ImageView descIcon;
    private ImageView ascIcon;
    private SortCallback sortCallback;
    /**
     * This value is passed back unchanged in each callback, so one callback can tell several
     * SortView headers apart.
     */
    private int filterType ;
    public interface SortCallback {
        public void onSortChanged(int filterType, int sortType);
    }

    public SortView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SortView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public SortView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sort_view,this,true);
        titleView = view.findViewById(R.id.text_title);
        descIcon = view.findViewById(R.id.icon_desc);
        ascIcon = view.findViewById(R.id.icon_asc);
        // The click handler is set on the whole view, so a tap anywhere on the header advances the
        // sort.
        setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                toggleSortType();
            }
        });
    }

    private void tintIcons() {
        int color = UiUtils.getThemeAttrData(getContext(),com.ixlatix.client.R.attr.textTertiary);
        // mutate() gives this view its own drawable state. Without it, the tint would also change
        // other views that share the same drawable.
        descIcon.getDrawable().mutate().setTint(color);
        ascIcon.getDrawable().mutate().setTint(color);
    }

    private void updateSortIcons() {
        // Both icons are first set back to the tertiary color, then at most one is highlighted, so
        // an earlier highlight never stays.
        tintIcons();
        int color = UiUtils.getThemeAttrData(getContext(),com.ixlatix.client.R.attr.primary);
        switch (sortType) {
            case 1:
                ascIcon.getDrawable().mutate().setTint(color);
                break;
            case 2:
                descIcon.getDrawable().mutate().setTint(color);
                break;
        }
    }

    // Cycles the sort type 0 -> 1 -> 2 -> 0 and notifies the callback
    private void toggleSortType() {
        switch (sortType) {
            case 0:
                sortType = 1;
                break;
            case 1:
                sortType = 2;
                break;
            case 2:
                sortType = 0;
                break;
        }
        updateSortIcons();
        if(sortCallback != null) {
            sortCallback.onSortChanged(filterType,sortType);
        }
    }

    /**
     * This resets the state and clears both highlights without notifying the callback.
     */
    public void resetSort() {
        sortType = 0;
        tintIcons();
    }

    public int getSortType() {
        return sortType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setSortCallback(SortCallback sortCallback) {
        this.sortCallback = sortCallback;
    }

    /**
     * This updates the icons only, with no callback. It suits restoring a saved state.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
        updateSortIcons();
    }

    public void setTitle(String title) {
        // title is a key looked up through ResourceStrings, not display text.
        titleView.setText(ResourceStrings.getString(title));
    }
}
