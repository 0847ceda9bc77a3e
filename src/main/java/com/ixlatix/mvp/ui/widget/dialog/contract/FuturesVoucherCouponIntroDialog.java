/*
 * Shows a bottom dialog with ten tabbed pages, each describing one kind of voucher, and opens it
 * on the page that matches a voucher type passed in. newInstance stores the type in the arguments,
 * and onViewCreated reads it back. It fills two parallel lists, titles and notes, from string
 * resources, then builds the ViewPager2 and tab mediator and jumps to the chosen page. The lists
 * must be filled before setupTabs, because the adapter and the tab labels read them by position.
 * The content container is then given a fixed height.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.fragment.futures.FuturesVoucherCouponIntrFragment;
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import builder.BottomDialogBuilder;

import views.DimenUtils;

/**
 * 代金卷介绍弹窗类型
 */
public class FuturesVoucherCouponIntroDialog extends BaseBottomDialogV2 {
    /**
     * Tab labels, one per page, in the same order as couponNotes and as the indices chosen in
     * setupTabs; the size of this list sets the page count.
     */
    private List<String> couponTitles;
    /**
     * Note text for each page, at the same index as its title in couponTitles.
     */
    private List<String> couponNotes;

    /**
     * Adds ten resource strings in page order, and this order must stay in step with
     * loadCouponTitles, since a page's note and its tab title share one index.
     */
    private void loadCouponNotes() {
        couponNotes = new ArrayList<>();
        String single_liquidate_coupon_notes = ResourceStrings.getString("ob_contract_single_liquidate_coupon_notes");
        couponNotes.add(single_liquidate_coupon_notes);

        String general_liquidate_coupon_notes = ResourceStrings.getString("ob_contract_general_liquidate_coupon_notes");
        couponNotes.add(general_liquidate_coupon_notes);

        String single_loss_coupon_notes = ResourceStrings.getString("ob_contract_single_loss_coupon_notes");
        couponNotes.add(single_loss_coupon_notes);

        String general_loss_coupon_notes = ResourceStrings.getString("ob_contract_general_loss_coupon_notes");
        couponNotes.add(general_loss_coupon_notes);

        String generalLossDesc = ResourceStrings.getString("ob_futures_general_loss_coverage_bonus_notes");
        couponNotes.add(generalLossDesc);

        String coupons_available_notes = ResourceStrings.getString("ob_contract_position_coupon_notes");
        couponNotes.add(coupons_available_notes);

        String bonusDesc = ResourceStrings.getString("ob_future_coupon_bonus_desc");
        couponNotes.add(bonusDesc);

        String lastBonusDesc = ResourceStrings.getString("ob_future_coupon_last_bonus_desc");
        couponNotes.add(lastBonusDesc);

        String feeDesc = ResourceStrings.getString("ob_future_coupon_fee_desc");
        couponNotes.add(feeDesc);

        String usdtDesc = ResourceStrings.getString("ob_future_coupon_usdt_voucher_desc");
        couponNotes.add(usdtDesc);
    }

    /**
     * Adds ten resource strings in page order; adding or moving an entry here needs matching
     * changes in loadCouponNotes and in the switch in setupTabs.
     */
    private void loadCouponTitles() {

        couponTitles = new ArrayList<>();
        String single_liquidate_coupon = ResourceStrings.getString("ob_contract_single_liquidate_coupon");
        couponTitles.add(single_liquidate_coupon);

        String general_liquidate_coupon = ResourceStrings.getString("ob_contract_general_liquidate_coupon");
        couponTitles.add(general_liquidate_coupon);

        String single_loss_coupon = ResourceStrings.getString("ob_contract_single_loss_coupon");
        couponTitles.add(single_loss_coupon);

        String general_loss_coupon = ResourceStrings.getString("ob_contract_general_loss_coupon");
        couponTitles.add(general_loss_coupon);

        String generalLossTitle = ResourceStrings.getString("ob_futures_general_loss_coverage_bonus_title");
        couponTitles.add(generalLossTitle);

        String coupons_available = ResourceStrings.getString("ob_contract_coupons_available");
        couponTitles.add(coupons_available);

        String bonusTitle = ResourceStrings.getString("ob_future_coupon_bonus");
        couponTitles.add(bonusTitle);

        String lastBonusTitle = ResourceStrings.getString("ob_future_coupon_last_bonus");
        couponTitles.add(lastBonusTitle);

        String feeTitle = ResourceStrings.getString("ob_future_coupon_fee");
        couponTitles.add(feeTitle);

        String usdtTitle = ResourceStrings.getString("ob_future_coupon_usdt_voucher");
        couponTitles.add(usdtTitle);

    }

    /**
     * Maps voucherType to the index of its title in couponTitles, attaches the adapter and tab
     * mediator, then moves to that page; for example "FEE_TOKEN_VOUCHER" gives 8, the ninth title
     * loaded.
     */
    private void setupTabs(View view, String voucherType) {
        ViewPager2 viewPager2 = view.findViewById(R.id.view_pager);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        int initIndex;
        switch (voucherType) {
            // 爆仓
            case "COMMON_LIQUIDATION_VOUCHER":
                initIndex = 1;
                break;
            // 普通亏损
            case "COMMON_LOSS_ALLOWANCE_VOUCHER":
                initIndex = 3;
                break;
            // 单仓亏损
            case "SINGLE_LOSS_ALLOWANCE_VOUCHER":
                initIndex = 2;
                break;
            //全仓亏损奖励
            case "LOSS_COVERAGE_BONUS":
                initIndex = 4;
                break;
            // 总仓位奖励
            case "POSITION_BONUS":
                initIndex = 5;
                break;
            // bonus券
            case "BONUS_VOUCHER":
                initIndex = 6;
                break;
            case "LAST_BONUS_VOUCHER":
                initIndex = 7;
                break;
            // 服务费
            case "FEE_TOKEN_VOUCHER":
                initIndex = 8;
                break;
            // usdt卷
            case "USDT_VOUCHER":
                initIndex = 9;
                break;
            // Any type not listed, including the "SINGLE_LIQUIDATION_VOUCHER" fallback from
            // onViewCreated, opens page 0.
            default:
                // 单次爆仓
                initIndex = 0;
                break;
        }
        CouponPagerAdapter adapter = new CouponPagerAdapter(this);
        viewPager2.setAdapter(adapter);
        // Attached after setAdapter; the mediator makes one tab per adapter item and labels each
        // one through bindTabTitle.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            bindTabTitle(tab, position);
        }).attach();
        // Runs after attach and without animation, so the dialog opens directly on the chosen
        // page, and the mediator keeps the matching tab selected.
        viewPager2.setCurrentItem(initIndex, false);
    }

    /**
     * position comes from the pager, which never has more pages than couponTitles has entries, so
     * the lookup stays in range.
     */
    private void bindTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(couponTitles.get(position));
    }

    /**
     * Stores voucherType under "key_voucher_type" in the same bundle as the builder's display
     * settings, so the type is restored with the arguments when the fragment is recreated.
     */
    public static FuturesVoucherCouponIntroDialog newInstance(String voucherType){
        FuturesVoucherCouponIntroDialog dialog = new FuturesVoucherCouponIntroDialog();
        Bundle builder =new BottomDialogBuilder()
                // 要使用标题
                .setTitleMode(1)
                // 不需要操作按钮
                .setBottomActionMode(0)
                .getArgs();
        builder.putString("key_voucher_type",voucherType);
        dialog.setArguments(builder);
        return dialog;
    }

    @NotNull
    @Override
    public View getContentView() {
        return LayoutInflater.from(requireContext()).inflate(R.layout.futures_voucher_coupon_intro_dialog, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments there is no voucher type to show, so the dialog closes at once and
        // skips all setup.
        if (getArguments() == null){
            dismissAllowingStateLoss();
            return;
        }
        String couponId = getArguments().getString("key_voucher_type");
        // A null or empty type is replaced by a value that the switch in setupTabs sends to page
        // 0.
        if (TextUtils.isEmpty(couponId)){
            couponId = "SINGLE_LIQUIDATION_VOUCHER";
        }
        // Both lists are filled before setupTabs because the adapter and tab labels read them as
        // soon as they are attached.
        loadCouponTitles();
        loadCouponNotes();
        setupTabs(view,couponId);

        // Sets the content container to 507dp and clears its margins, so every page gets the same
        // fixed height.
        ViewGroup.LayoutParams layoutParams = this.getContentContainer().getLayoutParams();
        layoutParams.height = DimenUtils.dpToPx(507);  //设置当前控件布局的高度
        this.getContentContainer().setLayoutParams(layoutParams);
        setContentLayoutMargin(0, 0, 0, 0);
    }


    /**
     * Inner class so it can read the dialog's lists; it creates one fragment per position, each
     * given the note at that index. Passing the dialog to super ties the pages to the dialog's
     * child fragments and lifecycle.
     */
    public class CouponPagerAdapter extends FragmentStateAdapter {

        public CouponPagerAdapter(FuturesVoucherCouponIntroDialog dialog) {
            super(dialog);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return FuturesVoucherCouponIntrFragment.newInstance(couponNotes.get(position));
        }

        @Override
        public int getItemCount() {
            // The page count follows the titles, so couponNotes must hold at least as many entries
            // as couponTitles.
            return couponTitles.size();
        }
    }
}
