/*
 * Tips page for the code-100 order type. onViewCreated fills the fixed labels, then builds two
 * rich texts. The first ends in a link that opens a support page in WebActivity. The second
 * restyles three phrases and ends in a link that calls the TabSelectListener. The owning dialog
 * supplies that listener through setListener when it creates the page. The helpfulness rating is
 * kept under its own preference key.
 */
package com.ixlatix.mvp.ui.widget.dialog.trade;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixlatix.R;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.mvp.ui.widget.view.EntrustTipsHelpfulView;

import app.text.span.LinkSpan;

import app.urls.SupportUrls;

import app.util.PreferenceStore;
import app.util.UiUtils;

public class TriggerTipsFragment extends Fragment {
    /**
     * Set by the owner through setListener. If it is never set it stays null, and the in-text link
     * then does nothing.
     */
    private TabSelectListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trigger_tips, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tipsView = view.findViewById(R.id.tips_view);
        TextView illustrationView = view.findViewById(R.id.illustration_view);
        TextView directionTipsView = view.findViewById(R.id.tips_direction_view);
        TextView curPriceView = view.findViewById(R.id.tips_cur_price_view);
        TextView marketPriceView = view.findViewById(R.id.tips_limit_price_view);
        TextView limitPriceView = view.findViewById(R.id.tips_stop_limit_price_view);
        illustrationView.setText(ResourceStrings.getString("ob_common_illustration"));
        curPriceView.setText(ResourceStrings.getString("ob_spot_limit_entrust_tips_cur_price"));
        marketPriceView.setText(ResourceStrings.getString("ob_spot_trigger_entrust_tips_stop_price_b2_c1_c2_limit_price"));
        limitPriceView.setText(ResourceStrings.getString("ob_spot_trigger_entrust_tips_b1_b2_c1_c2_limit_price"));

        applyLinkSpan(tipsView);

        applyLimitOrderSpans(directionTipsView);

        // 0 when nothing has been saved. Every new choice is written back, so the rating shows
        // again next time.
        int ev = PreferenceStore.getInt(AppSession.getAppContext(), "SF_SPOT_TRIGGER_ENTRUST_HELPFUL_VALUE", 0);
        EntrustTipsHelpfulView helpfulView = view.findViewById(R.id.helpful_view);
        helpfulView.setValue(ev);
        helpfulView.setOnSelectedListener(new EntrustTipsHelpfulView.OnSelectedListener() {
            @Override
            public void onSelected(int value) {
                PreferenceStore.putInt(AppSession.getAppContext(), "SF_SPOT_TRIGGER_ENTRUST_HELPFUL_VALUE", value);
            }
        });
    }

    private void applyLinkSpan(TextView tipsView) {
        String tipsLink = ResourceStrings.getString("ob_spot_trigger_entrust_tips_content1_span_text");
        // The link text is appended so that it ends the sentence. indexOf then finds its first
        // occurrence, which is the appended copy unless the same words already appear earlier.
        String tipsTotal = ResourceStrings.getString("ob_spot_trigger_entrust_tips_content1") + tipsLink;
        SpannableStringBuilder builder = new SpannableStringBuilder(tipsTotal);
        int start1 = tipsTotal.indexOf(tipsLink);
        int end1 = start1 + tipsLink.length();

        try {
            // A click opens WebActivity with an empty title and the address from SupportUrls. The
            // link color comes from the theme's primary attribute.
            builder.setSpan(new LinkSpan(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.primary)) {
                @Override
                public void onClick(@NonNull View widget) {
                    String URL = SupportUrls.stopLimitOrderUrl();
                    WebActivity.start(getActivity(), "", URL);
                }
            }, start1, end1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without LinkMovementMethod, the TextView would not pass taps on the link span to its
        // onClick.
        tipsView.setMovementMethod(LinkMovementMethod.getInstance());
        tipsView.setText(builder);
    }

    private void applyLimitOrderSpans(TextView directionTipsView) {
        String bottomMoreLink = ResourceStrings.getString("ob_spot_trigger_entrust_tips_content2_span_view_limit_order");
        // Same pattern as applyLinkSpan: the link phrase is appended last, and the three styled
        // phrases are looked up in the combined text by first occurrence.
        String bottomTips = ResourceStrings.getString("ob_spot_trigger_entrust_tips_content2") + bottomMoreLink;
        String bottomTips1 = ResourceStrings.getString("ob_spot_trigger_entrust_tips_content2_span_text1");
        String bottomTips2 = ResourceStrings.getString("ob_spot_trigger_entrust_tips_content2_span_text2");
        String bottomTips3 = ResourceStrings.getString("ob_spot_trigger_entrust_tips_content2_span_text3");
        SpannableStringBuilder builder = new SpannableStringBuilder(bottomTips);
        int start1 = bottomTips.indexOf(bottomTips1);
        int end1 = start1 + bottomTips1.length();

        int start2 = bottomTips.indexOf(bottomTips2);
        int end2 = start2 + bottomTips2.length();

        int start3 = bottomTips.indexOf(bottomTips3);
        int end3 = start3 + bottomTips3.length();

        int start4 = bottomTips.indexOf(bottomMoreLink);
        int end4 = start4 + bottomMoreLink.length();

        // The link span is set first. If a missing phrase makes a later setSpan throw, the link
        // still works and only the remaining styles are skipped.
        try {
            builder.setSpan(new LinkSpan(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.primary)) {
                @Override
                public void onClick(@NonNull View widget) {
                    // With the dialog's listener, this selects the first tab.
                    if (listener != null) {
                        listener.selectTab();
                    }
                }
            }, start4, end4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.Text_Body2), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.Text_Body2), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.Text_Body2), start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        directionTipsView.setMovementMethod(LinkMovementMethod.getInstance());
        directionTipsView.setText(builder);
    }

    public interface TabSelectListener {
        void selectTab();
    }

    /**
     * The link reads this field at tap time, so the most recently set listener is the one called.
     */
    public void setListener(TabSelectListener listener) {
        this.listener = listener;
    }
}
