/*
 * Converts HTML text for display: it strips tags to plain text, builds anchor tags, and replaces
 * each parsed link with a themed clickable span that hands the link's URL to a callback instead of
 * opening it. buildClickableHtml turns newlines into <br> before parsing, then swaps every URLSpan
 * for a ColorClickableSpan over the same character range.
 */
package com.ixlatix.app.utils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import com.ixlatix.app.R;

import app.callback3.ValueListener;
import app.util.UiUtils;
import span.ColorClickableSpan;

public class HtmlUtils {
    public static final String stripHtml(String htmlStr) {
        // Blank or null input is returned unchanged, so null in gives null out; other input goes
        // through Html.fromHtml, which drops tags and decodes entities.
        if (!TextUtil.isBlankOrNull(htmlStr)) {
            return Html.fromHtml(htmlStr).toString();
        }
        return htmlStr;
    }

    public static String buildLink(String anchor, String url) {
        // Both values are inserted verbatim, e.g. buildLink("Help", "x") gives <a
        // href="x">Help</a>.
        return "<a href=\"" + url + "\">" + anchor + "</a>";
    }

    public static SpannableStringBuilder buildClickableHtml(final Context cxt, String html, final ValueListener<String> listener) {
        if (!TextUtils.isEmpty(html)) {
            // Html.fromHtml treats raw newlines as whitespace, so they become <br> first to keep
            // the line breaks.
            html = html.replaceAll("\n", "<br>");
            Spanned span = Html.fromHtml(html);
            // Empty input, or a parse result that is not a SpannableStringBuilder, falls through
            // to return null, so callers must handle null.
            if (span instanceof SpannableStringBuilder) {
                SpannableStringBuilder builder = (SpannableStringBuilder) span;
                URLSpan[] spans = builder.getSpans(0, builder.length(), URLSpan.class);
                if (spans != null && spans.length != 0) {
                    URLSpan[] urlSpans = spans;
                    int count = spans.length;

                    for (int i = 0; i < count; ++i) {
                        URLSpan span2 = urlSpans[i];
                        // The range is read before removeSpan because the builder no longer
                        // reports a span's range once it has been removed.
                        int start = builder.getSpanStart(span2);
                        int end = builder.getSpanEnd(span2);
                        if (span2 instanceof URLSpan) {
                            final String url = span2.getURL();
                            builder.removeSpan(span2);
                            // The color comes from the colorAnchorText theme attribute of cxt; a
                            // click passes the original URL to listener and does nothing when
                            // listener is null.
                            builder.setSpan(new ColorClickableSpan(UiUtils.getThemeAttrData(cxt, R.attr.colorAnchorText)) {

                                @Override
                                public void onClick(View widget) {
                                    if (listener != null) {
                                        listener.onValue(url);
                                    }
                                }
                            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }

                return builder;
            }
        }

        return null;
    }
}
