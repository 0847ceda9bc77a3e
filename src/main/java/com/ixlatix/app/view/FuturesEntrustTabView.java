/*
 * Shows four order-category tabs whose titles come from string resources with a count in
 * parentheses, starting at "0". Tab positions 0 to 3 are fixed by the order they are added, and
 * selectTab and updateTabTitle address tabs by those positions. Selection changes are forwarded to
 * a callback set with setListTabCallback.
 */
package com.ixlatix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.R;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;

import tabs.TabSelectedListener;

public class FuturesEntrustTabView extends ConstraintLayout {
    private FontTabLayout tabLayout;
    /**
     * May be null; it is checked each time a tab is selected.
     */
    private TabSelectedCallback listTabCallback;
    public interface TabSelectedCallback {
        void onPositionSelected(int position);
    }

    /**
     * Only the attribute-set constructor exists, so the view is built from XML or with explicit
     * attributes.
     */
    public FuturesEntrustTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTabs(context);
    }

    private void initTabs(Context context) {
        // Attaches to this view; the layout must contain a FontTabLayout with id tabLayout, or the
        // cast below fails.
        LayoutInflater.from(context).inflate(R.layout.layout_futures_entrust_tab, this, true);
        
        tabLayout = (FontTabLayout) findViewById(R.id.tabLayout);

        // Adding the first tab selects it before the listener below exists, so that initial
        // selection is never reported to the callback.
        tabLayout.addTab(tabLayout.newTab().setText(TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_order_limit_price_of_delegate"),"0")));
        tabLayout.addTab(tabLayout.newTab().setText(TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_contract_stopLoss_2"),"0")));
        tabLayout.addTab(tabLayout.newTab().setText(TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_order_plan_entrust"),"0")));
        tabLayout.addTab(tabLayout.newTab().setText(TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_contract_trailing_stop"),"0")));
        // Only selection is forwarded. The callback is read when a tab is selected, so setting it
        // after construction still works.
        tabLayout.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                if (listTabCallback != null) {
                    listTabCallback.onPositionSelected(tab.getPosition());
                }
            }
        });


    }

    public void selectTab(int position) {
        // An out-of-range position gives a null tab and is ignored.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }
    
    /**
     * For example, position 2 with count 5 rebuilds that tab's title with "5"; any position
     * outside 0 to 3 changes nothing.
     */
    public void updateTabTitle(int position, int count) {
        switch (position) {
            case 0:
                String entrustTitle = TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_order_limit_price_of_delegate"), String.valueOf(count));
                tabLayout.setTabText(0, entrustTitle);
                break;
            case 1:
                String profitLossTitle = TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_contract_stopLoss_2"), String.valueOf(count));
                tabLayout.setTabText(1, profitLossTitle);
                break;
            case 2:
                String planEntrustTitle = TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_order_plan_entrust"), String.valueOf(count));
                tabLayout.setTabText(2, planEntrustTitle);
                break;
            case 3:
                String trackEntrustTitle = TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_contract_trailing_stop"), String.valueOf(count));
                tabLayout.setTabText(3, trackEntrustTitle);
                break;
        }
    }
    
    /**
     * Replaces any earlier callback; passing null stops selection events.
     */
    public void setListTabCallback(TabSelectedCallback callback) {
        this.listTabCallback = callback;
    }
}
