/*
 * Tips page for limit orders, with a buy/sell toggle. onViewCreated reads the side from its
 * arguments, fills the fixed labels, writes the buy text as the default and preselects the
 * matching radio button. updateDirection swaps the picture and the highlighted text whenever the
 * group reports a new choice. highlightSpans restyles two phrases inside a sentence with
 * Text_Body2. The helpfulness rating is loaded from and saved back to a preference key, so it
 * survives reopening.
 */
package com.ixlatix.mvp.ui.widget.dialog.trade;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixlatix.R;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.mvp.ui.widget.view.EntrustTipsHelpfulView;
import com.ixlatix.uicomponents.widget.radiobutton.RadioButtonView;
import com.ixlatix.uicomponents.widget.radiobutton.RadioGroupView;

import app.util.PreferenceStore;

public class LimitTipsFragment extends Fragment {
    /**
     * Side to preselect. It is read from the arguments on every view creation and defaults to buy.
     */
    boolean isBuy = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_limit_tips, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isBuy = getArguments().getBoolean("isBuy", true);

        TextView tipsView = view.findViewById(R.id.tips_view);
        TextView illustrationView = view.findViewById(R.id.illustration_view);

        RadioGroupView groupView = view.findViewById(R.id.check_view);
        RadioButtonView buyView = view.findViewById(R.id.buy_view);
        RadioButtonView sellView = view.findViewById(R.id.sell_view);
        ImageView imageView = view.findViewById(R.id.img_view);
        TextView directionTipsView = view.findViewById(R.id.tips_direction_view);
        TextView curPriceView = view.findViewById(R.id.tips_cur_price_view);
        TextView limitPriceView = view.findViewById(R.id.tips_limit_price_view);

        buyView.setText(ResourceStrings.getString("ob_i_want_to_buy"));
        sellView.setText(ResourceStrings.getString("ob_i_want_to_sell"));
        illustrationView.setText(ResourceStrings.getString("ob_common_illustration"));
        curPriceView.setText(ResourceStrings.getString("ob_spot_limit_entrust_tips_cur_price"));
        limitPriceView.setText(ResourceStrings.getString("ob_spot_limit_entrust_tips_limit_price"));

        tipsView.setText(ResourceStrings.getString("ob_spot_limit_entrust_tips_content1"));
        // The buy text is written first as the default, and updateDirection replaces it when the
        // group reports a sell choice.
        highlightSpans(directionTipsView, ResourceStrings.getString("ob_spot_limit_entrust_tips_buy"), ResourceStrings.getString("ob_spot_limit_entrust_tips_buy_span_text1"),
                ResourceStrings.getString("ob_spot_limit_entrust_tips_buy_span_text2"));

        // Registered before setSelectItem so the listener is already in place when the initial
        // selection is applied.
        groupView.setOnSelectedChangeListener((view1, i) -> updateDirection(imageView, directionTipsView, view1, i));
        int selectItem = isBuy ? R.id.buy_view : R.id.sell_view;
        groupView.setSelectItem(selectItem);

        // Saved rating for this page, or 0 when nothing has been stored yet. Each new choice
        // overwrites it.
        int ev = PreferenceStore.getInt(AppSession.getAppContext(), "SF_SPOT_LIMIT_ENTRUST_HELPFUL_VALUE", 0);
        EntrustTipsHelpfulView helpfulView = view.findViewById(R.id.helpful_view);
        helpfulView.setValue(ev);
        helpfulView.setOnSelectedListener(new EntrustTipsHelpfulView.OnSelectedListener() {
            @Override
            public void onSelected(int value) {
                PreferenceStore.putInt(AppSession.getAppContext(), "SF_SPOT_LIMIT_ENTRUST_HELPFUL_VALUE", value);
            }
        });
    }

    /**
     * Any id other than sell_view, including the buy button, shows the buy picture and text.
     */
    private void updateDirection(ImageView imageView, TextView directionTipsView, RadioGroupView view1, int i) {
        if (i == R.id.sell_view) {
            imageView.setImageResource(R.drawable.spot_tip_entrust_limit_sell);
            highlightSpans(directionTipsView, ResourceStrings.getString("ob_spot_limit_entrust_tips_sell"), ResourceStrings.getString("ob_spot_limit_entrust_tips_sell_span_text1"),
                    ResourceStrings.getString("ob_spot_limit_entrust_tips_sell_span_text2"));
        } else {
            imageView.setImageResource(R.drawable.spot_tip_entrust_limit_buy);
            highlightSpans(directionTipsView, ResourceStrings.getString("ob_spot_limit_entrust_tips_buy"), ResourceStrings.getString("ob_spot_limit_entrust_tips_buy_span_text1"),
                    ResourceStrings.getString("ob_spot_limit_entrust_tips_buy_span_text2"));
        }
    }

    /**
     * Finds each phrase by its first occurrence in content and styles it. For example, content
     * "abcdef" with span1 "bc" styles indexes 1 to 3.
     */
    private void highlightSpans(TextView view, String content, String span1, String span2) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(content);
        int start1 = content.indexOf(span1);
        int end1 = start1 + span1.length();
        int start2 = content.indexOf(span2);
        int end2 = start2 + span2.length();

        // If a phrase is missing, indexOf gives -1 and setSpan throws. The catch logs it and the
        // text is still shown, but without that highlight, and if the first phrase failed, without
        // the second as well.
        try {
            spanBuilder.setSpan(new TextAppearanceSpan(getActivity(), R.style.Text_Body2), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new TextAppearanceSpan(getActivity(), R.style.Text_Body2), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.setText(spanBuilder);
    }
}
