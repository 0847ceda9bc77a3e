/*
 * Tips page for market orders. It fills the fixed labels, restores and saves the helpfulness
 * rating under its own preference key, and shows a sentence in which one phrase is restyled with
 * Text_Body2.
 */
package com.ixlatix.mvp.ui.widget.dialog.trade;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.ixlatix.mvp.ui.widget.view.EntrustTipsHelpfulView;

import app.util.PreferenceStore;

public class MarketTipsFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_market_tips, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tipsView = view.findViewById(R.id.tips_view);
        TextView illustrationView = view.findViewById(R.id.illustration_view);
        TextView directionTipsView = view.findViewById(R.id.tips_direction_view);
        TextView curPriceView = view.findViewById(R.id.tips_cur_price_view);
        illustrationView.setText(ResourceStrings.getString("ob_common_illustration"));
        curPriceView.setText(ResourceStrings.getString("ob_spot_limit_entrust_tips_cur_price"));
        tipsView.setText(ResourceStrings.getString("ob_spot_market_entrust_tips_content1"));

        // 0 when no rating has been stored. Each selection writes the new value back under the
        // same key.
        int ev = PreferenceStore.getInt(AppSession.getAppContext(), "SF_SPOT_MARKET_ENTRUST_HELPFUL_VALUE", 0);
        EntrustTipsHelpfulView helpfulView = view.findViewById(R.id.helpful_view);
        helpfulView.setValue(ev);
        helpfulView.setOnSelectedListener(new EntrustTipsHelpfulView.OnSelectedListener() {
            @Override
            public void onSelected(int value) {
                PreferenceStore.putInt(AppSession.getAppContext(), "SF_SPOT_MARKET_ENTRUST_HELPFUL_VALUE", value);
            }
        });

        String bottomTips1 = ResourceStrings.getString("ob_spot_market_entrust_tips_content2_span_text");
        String bottomTips2 = ResourceStrings.getString("ob_spot_market_entrust_tips_content2");
        SpannableStringBuilder builder = new SpannableStringBuilder(bottomTips2);
        // The phrase is located by its first occurrence. For example, if it starts at index 10 and
        // is 4 characters long, indexes 10 to 14 are styled.
        int start3 = bottomTips2.indexOf(bottomTips1);
        int end3 = start3 + bottomTips1.length();

        // A missing phrase gives start3 -1 and setSpan throws. The catch logs it and the sentence
        // is still set, unstyled.
        try {
            builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.Text_Body2), start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set after the try, so the text appears whether or not the span was applied.
        directionTipsView.setText(builder);
    }
}
