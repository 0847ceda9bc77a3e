/*
 * Shows a bottom sheet that explains order types, with one tab for each type. showEntrustTips
 * packs the offered type codes, the type to open on and the buy/sell side into the arguments.
 * onViewCreated reads them back, turns the codes into tab entities with buildTabEntities, feeds
 * those to TabPagerAdapter and links the pager to the TabLayout through TabLayoutMediator. The
 * adapter builds the page for each tab from its id, and hands the code-100 page a callback that
 * reaches back into this dialog's tabLayout.
 */
package com.ixlatix.mvp.ui.widget.dialog.trade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixlatix.R;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.mvp.model.entity.market.MarketTabEntity;
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import builder.BottomDialogBuilder;

public class EntrustTipsDialog extends BaseBottomDialogV2 {
    private TabLayout tabLayout;
    /**
     * Type codes from the arguments. If this is null or empty, a single code-1 tab is shown
     * instead.
     */
    private ArrayList<Integer> availableTypes;

    private boolean isBuy = true;

    /**
     * Handed to each code-100 page by createFragment, and selects the first tab, whatever type
     * buildTabEntities put there. tabLayout is assigned before the adapter is set, so it exists
     * once any page does.
     */
    private final TriggerTipsFragment.TabSelectListener tabSelectListener = new TriggerTipsFragment.TabSelectListener() {
        @Override
        public void selectTab() {
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            if (tab != null) {
                tab.select();
            }
        }
    };

    public static void showEntrustTips(FragmentManager fm, int entrustType, boolean isBuy, ArrayList<Integer> availableTypes) {
        // Returns early if a dialog with this tag is already in the manager, so repeated calls
        // don't stack sheets.
        if (fm.findFragmentByTag(EntrustTipsDialog.class.getSimpleName()) != null) {
            return;
        }
        // Starts from the builder's argument bundle and adds the three keys that onViewCreated
        // reads back.
        Bundle bundle = new BottomDialogBuilder().setTitleMode(1).getArgs();
        bundle.putIntegerArrayList("availableTypes", availableTypes);
        bundle.putInt("entrustType", entrustType);
        bundle.putBoolean("isBuy", isBuy);
        EntrustTipsDialog dialog = new EntrustTipsDialog();
        dialog.setArguments(bundle);
        dialog.show(fm, EntrustTipsDialog.class.getSimpleName());
    }

    @Override
    public int getMaxSheetHeight() {
        // Caps the sheet at 70% of the screen height. For example, 2400 px gives 1680 px.
        return (int) (getResources().getDisplayMetrics().heightPixels * 0.7f);
    }

    @NotNull
    @Override
    public View getContentView() {
        return LayoutInflater.from(requireContext()).inflate(R.layout.fragment_entrust_tips, null, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        expandFullHeight();
        setContentLayoutMargin(0, 0, 0, 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fallback code when there are no arguments. The loop below then looks for the code-1 tab.
        int entrustType = 1;
        if (getArguments() != null) {
            availableTypes = getArguments().getIntegerArrayList("availableTypes");
            entrustType = getArguments().getInt("entrustType", 1);
            isBuy = getArguments().getBoolean("isBuy", true);
        }

        TabPagerAdapter adapter = new TabPagerAdapter(this);
        ViewPager2 viewPager = view.findViewById(R.id.view_pager);
        tabLayout = view.findViewById(R.id.tab_layout);

        viewPager.setAdapter(adapter);
        List<MarketTabEntity> tabEntities = buildTabEntities();
        // Items are submitted before the mediator attaches, so attach() creates one tab per entity
        // at once and getTabAt below can find them.
        adapter.submitItems(tabEntities);
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> bindTab(adapter, tab, position))
                .attach();

        // Picks the tab whose id equals entrustType, and the last one wins if several match. With
        // no match, index 0 stays. For example, codes [1,5,100] with entrustType 5 give index 1.
        int index = 0;
        for (int i = 0; i < tabEntities.size(); i++) {
            if (String.valueOf(entrustType).equals(tabEntities.get(i).getId())) {
                index = i;
            }
        }
        // If every code was unknown there are no tabs, getTabAt(0) returns null and the pager is
        // left alone.
        if (tabLayout.getTabAt(index) != null) {
            viewPager.setCurrentItem(index, false);
        }
    }

    /**
     * Maps each known code to an entity whose id is the code as text and whose name is a localized
     * label. Codes other than 1, 2, 3, 4, 5 and 100 are dropped, and the order follows
     * availableTypes.
     */
    private List<MarketTabEntity> buildTabEntities() {
        List<MarketTabEntity> entities = new ArrayList<>();
        if (ListUtils.isEmpty(availableTypes)) {
            entities.add(new MarketTabEntity(String.valueOf(1), ResourceStrings.getString("ob_order_limit_price_of_delegate")));
            return entities;
        }
        // 1 限价 2 Post Only 3 IOC 4 FOK 5 市价 100 限价止盈止损
        for (int type : availableTypes) {
            if (type == 1) {
                entities.add(new MarketTabEntity(String.valueOf(1), ResourceStrings.getString("ob_order_limit_price_of_delegate")));
            } else if (type == 5) {
                entities.add(new MarketTabEntity(String.valueOf(5), ResourceStrings.getString("ob_order_market_price_of_delegate")));
            } else if (type == 100) {
                entities.add(new MarketTabEntity(String.valueOf(100), ResourceStrings.getString("ob_sopt_stop_limit")));
            } else if (type == 2) {
                entities.add(new MarketTabEntity(String.valueOf(2), ResourceStrings.getString("ob_order_post_only_of_delegate")));
            } else if (type == 3) {
                entities.add(new MarketTabEntity(String.valueOf(3), ResourceStrings.getString("ob_order_ioc_of_delegate")));
            } else if (type == 4) {
                entities.add(new MarketTabEntity(String.valueOf(4), ResourceStrings.getString("ob_order_fok_of_delegate")));
            }
        }
        return entities;
    }

    private static void bindTab(TabPagerAdapter adapter, TabLayout.Tab tab, int position) {
        MarketTabEntity entity = adapter.getItem(position);
        tab.setText(entity.getName());
    }

    /**
     * Non-static so that createFragment can read the dialog's isBuy and tabSelectListener.
     */
    public class TabPagerAdapter extends FragmentStateAdapter {
        List<MarketTabEntity> entities = new ArrayList<>();

        public TabPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        /**
         * Chooses the page by entity id. Id 1 gets the side in its arguments, 5 gets the market
         * page and 100 gets the shared tab-select callback. Any other id (2, 3 or 4 from
         * buildTabEntities) gets a generic page that is told its code under order_type.
         */
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            //1 限价 5 市价 100 限价止盈止损
            MarketTabEntity entity = entities.get(position);

            Fragment fragment;
            if (String.valueOf(1).equals(entity.getId())) {
                fragment = new LimitTipsFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isBuy", isBuy);
                fragment.setArguments(bundle);
            } else if (String.valueOf(5).equals(entity.getId())) {
                fragment = new MarketTipsFragment();
            } else if (String.valueOf(100).equals(entity.getId())) {
                TriggerTipsFragment tFragment = new TriggerTipsFragment();
                tFragment.setListener(tabSelectListener);
                fragment = tFragment;
            } else {
                fragment = new SimpleEntrustTipsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("order_type", entity.getId());
                fragment.setArguments(bundle);
            }

            return fragment;
        }

        @Override
        public int getItemCount() {
            return entities.size();
        }

        public MarketTabEntity getItem(int position) {
            return entities.get(position);
        }

        /**
         * Replaces the list with a copy of the given items and tells the adapter that everything
         * changed.
         */
        public void submitItems(List<MarketTabEntity> entities) {
            this.entities.clear();
            this.entities.addAll(entities);
            notifyDataSetChanged();
        }
    }
}
