/*
 * A bottom dialog that shows risk-warning text and turns the text's HTML links into coloured
 * tappable spans. showWarning fills the builder's arguments with a title, a single button label
 * and the message, then shows a new dialog. When its view is created, the dialog reads the message
 * back from the arguments and converts it. Tapping a link closes the dialog and opens the link's
 * URL in the app's web page.
 */
package com.ixlatix.mvp.ui.widget.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2;

import app.util.UiUtils;

import builder.BottomDialogBuilder;

/**
 * 代币风险提示
 *
 */
public class CoinRiskWarningBottomDialog extends BaseBottomDialogV2 {
    /**
     * @Description: 行情风险
     */
    public static void showWarning(FragmentManager fragmentManager, String content, String tag){
        // Returns without showing anything when the manager already holds a fragment under this
        // fixed tag.
        if(fragmentManager.findFragmentByTag("CoinRiskWarningBottomDialog") != null){
            return;
        }
        BottomDialogBuilder builder = new BottomDialogBuilder();
        builder.setTitleMode(1);
        builder.setTitle(ResourceStrings.getString("ob_common_tips"));
        builder.setPositive(ResourceStrings.getString("ob_i_ready_know"));
        builder.setBottomActionMode(2);
        // The message is added to the same bundle that carries the builder's settings, under the
        // key that onViewCreated reads.
        Bundle args = builder.getArgs();
        args.putString("contentMsg",content);
        CoinRiskWarningBottomDialog bottomDialog = new CoinRiskWarningBottomDialog();
        bottomDialog.setArguments(args);
        bottomDialog.show(fragmentManager,tag);
    }

    /**
     * Returns null for an empty string or when parsed HTML is not a SpannableStringBuilder; text
     * without links is returned as parsed. Each link span is replaced by a clickable span over the
     * same range.
     */
    public SpannableStringBuilder makeClickableLinks(String htmlStr) {
        if (TextUtils.isEmpty(htmlStr)) {
            return null;
        }
        final Spanned spanned = Html.fromHtml(htmlStr);
        if (!(spanned instanceof SpannableStringBuilder)) {
            return null;
        }
        SpannableStringBuilder builder = (SpannableStringBuilder) spanned;
        final URLSpan[] urlSpans = builder.getSpans(0, builder.length(), URLSpan.class);
        if (urlSpans == null || urlSpans.length == 0) {
            return builder;
        }
        for (URLSpan urlSpan : urlSpans) {
            // The range is read before the span is removed, so the replacement covers exactly the
            // same characters.
            int start = builder.getSpanStart(urlSpan);
            int end = builder.getSpanEnd(urlSpan);
            if (!(urlSpan instanceof URLSpan)) {
                continue;
            }
            final String url = urlSpan.getURL();
            builder.removeSpan(urlSpan); // 移除超链接
            // The colour comes from the theme's primary attribute at build time. The context is
            // read before the dialog is dismissed, and the page opens with an empty title and the
            // link's URL.
            builder.setSpan(new ColorClickableSpan(UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.primary)) {
                @Override
                public void onClick(View widget) {
                    final Context context = requireContext();
                    dismissAllowingStateLoss();
                    WebActivity.start(context, "", url);
                }
            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    @NonNull
    @Override
    public View getContentView() {
        return LayoutInflater.from(requireContext()).inflate(R.layout.dialog_spot_risk_warning_bottom, getContentContainer(), false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String contentMsg = requireArguments().getString("contentMsg");
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links
        // would not respond.
        tvMsg.setText(makeClickableLinks(contentMsg));
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Draws link text in a fixed colour with no underline; each instance supplies its own onClick.
     */
    private abstract static class ColorClickableSpan extends ClickableSpan {
        private int color;

        public ColorClickableSpan(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }
}
