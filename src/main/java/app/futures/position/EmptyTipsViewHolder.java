/*
 * Shows the placeholder row that a futures transaction list displays when it has no entries. In
 * plain mode the label shows the given tips, or a default no-data string. In highlight mode it
 * shows a sentence with one accent-coloured phrase that opens the activity center web page when
 * tapped. The text is set in the constructor, and refreshText sets it again; bind leaves the row
 * unchanged.
 */
package app.futures.position;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.context.ClickableViewHolder;
import app.urls.SupportUrls;
import app.util.UiUtils;

import com.ixlatix.app.R;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.UrlUtils;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;

import span.ColorClickableSpan;

public class EmptyTipsViewHolder extends ClickableViewHolder<FuturesTransListItem> {
    /**
     * In plain mode this holds the text shown, with the default already substituted; in highlight
     * mode it keeps the raw argument and is never displayed.
     */
    private String emptyText;
    /**
     * Remembers which mode the constructor chose, so refreshText rebuilds the same kind of text.
     */
    private boolean jumpToActivity;
    /**
     * The row's text does not depend on the list item, so binding changes nothing.
     */
    @Override
    public void bind(FuturesTransListItem entity, int position) {
    }


    /**
     * Gives plain mode with the default no-data text, since the tips are null.
     */
    public EmptyTipsViewHolder(View itemView) {
        this(itemView, null, false);
    }

    public EmptyTipsViewHolder(View itemView, String emptyTips, boolean needJumpToActivity) {
        super(itemView);
        emptyText = emptyTips;
        jumpToActivity = needJumpToActivity;
        if (needJumpToActivity) {
            bindHighlightedTips();
        } else {
            // isEmpty treats both null and "" as empty, so either one falls back to the default
            // string.
            if (TextUtils.isEmpty(emptyText)) {
                emptyText = ResourceStrings.getString("ob_common_no_data");
            }
            TextView emptyTipsText = (TextView) itemView.findViewById(R.id.text_empty_tips);
            emptyTipsText.setText(emptyText);
        }
    }

    private void bindHighlightedTips() {
        TextView textView = itemView.findViewById(R.id.text_empty_tips);
        String highlightKey = "ob_contract_coupon_empty_tips_highlight";
        String highlight = ResourceStrings.getString(highlightKey);
        // The phrase is inserted into the full sentence so that indexOf below can find where it
        // lands in this locale's wording.
        String fullText = ResourceStrings.formatString("ob_contract_coupon_empty_tips", highlight);
        int start = fullText.indexOf(highlight);
        int end = start + highlight.length();
        // indexOf returns -1 when the formatted sentence does not contain the phrase, so the text
        // is shown unstyled; for example, a 6-character phrase found at index 12 gets both spans
        // over 12 to 18.
        if (start >= 0 && end <= fullText.length()) {
            int color = UiUtils.getThemeAttrData(itemView.getContext(), R.attr.mdtp_accent_color);
            SpannableString spannableString = new SpannableString(fullText);
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ColorClickableSpan(color) {
                @Override
                public void onClick(View widget) {
                    String url = UrlUtils.resolveUrl(SupportUrls.activityCenterUrl());
                    WebActivity.start(widget.getContext(), null, url);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            // Without LinkMovementMethod the clickable span never receives taps; the transparent
            // highlight removes the coloured press background.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        } else {
            textView.setText(fullText);
        }
    }

    /**
     * Sets the label back to the text as it was chosen in the constructor.
     */
    public void refreshText() {
        if (jumpToActivity) {
            bindHighlightedTips();
            return;
        }
        TextView emptyTipsText = itemView.findViewById(R.id.text_empty_tips);
        emptyTipsText.setText(emptyText);
    }


}
