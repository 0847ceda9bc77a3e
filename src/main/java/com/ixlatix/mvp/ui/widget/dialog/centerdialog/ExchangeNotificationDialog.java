/*
 * Center dialog that shows a server-provided notice from an ExchangePopEntity passed as a
 * serializable argument. onViewCreated first loads the entity and then binds the title, the body
 * and up to two buttons; the body uses the rich text when present and the plain content otherwise.
 * Links in the rich text are rewired to open in WebActivity under the popup title. A button whose
 * active code is 2 opens its URL the same way before the dialog closes. getContentView must run
 * before onViewCreated, because contentView is the view that gets bound.
 */
package com.ixlatix.mvp.ui.widget.dialog.centerdialog;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.entity.market.ExchangePopEntity;
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog;
import com.ixlatix.uicomponents.text.FontTextView;

import app.html.StyledTagHandler;

import app.callback3.ClickDebounceListener;

public class ExchangeNotificationDialog extends BaseCenterDialog {

    /**
     * Stays null when no arguments were given, and bindContent then leaves the dialog unbound.
     */
    private ExchangePopEntity popupEntity;
    private FontTextView contentView;

    private void loadArguments() {
        if (getArguments() != null) {
            popupEntity = (ExchangePopEntity) getArguments().getSerializable("key_exchange_notification");
        }
    }

    private void bindContent(TextView textDescView) {
        if (popupEntity == null) {
            return;
        }
        setTitle(popupEntity.getPopupTitle());
        String richText = popupEntity.getPopupContentRtf();
        // Blank or null rich text falls back to the plain content.
        if (TextUtil.isBlankOrNull(richText)) {
            textDescView.setText(popupEntity.getPopupContent());
        } else {
            applyRtfContent(textDescView, richText);
        }

        // A button is made visible and wired only when its label is non-empty; otherwise it keeps
        // whatever state the base gave it.
        if (!TextUtils.isEmpty(popupEntity.getButtonOneContent())) {
            TextView buttonOne = getNegativeButton();
            buttonOne.setVisibility(View.VISIBLE);
            buttonOne.setText(popupEntity.getButtonOneContent());
            buttonOne.setOnClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Only active code 2 opens the URL, and any other value just closes.
                    // dismissAllowingStateLoss avoids an exception if the state has already been
                    // saved.
                    if (popupEntity.getButtonOneActive() == 2) {
                        WebActivity.start(getActivity(), popupEntity.getPopupTitle(), popupEntity.getButtonOneUrl());
                    }
                    dismissAllowingStateLoss();
                }
            });
        }

        if (!TextUtils.isEmpty(popupEntity.getButtonTwoContent())) {
            TextView buttonTwo = getPositiveButton();
            buttonTwo.setVisibility(View.VISIBLE);
            buttonTwo.setText(popupEntity.getButtonTwoContent());
            buttonTwo.setOnClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Same rule as the first button: only code 2 opens the second button's URL.
                    if (popupEntity.getButtonTwoActive() == 2) {
                        WebActivity.start(getActivity(), popupEntity.getPopupTitle(), popupEntity.getButtonTwoUrl());
                    }
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    private void applyRtfContent(TextView textDescView, String richText) {

        // Renaming the tag makes Html.fromHtml pass span tags to StyledTagHandler as an unknown
        // tag instead of handling them itself. The replacement is plain text, so it changes every
        // occurrence of "span", not only tag names.
        richText = richText.replace("span", "newSpan");

        Spanned spanned = Html.fromHtml(richText, null, new StyledTagHandler("newSpan", textDescView.getContext()));
        // Only a SpannableStringBuilder result is changed here; any other Spanned keeps its
        // default URLSpan links.
        if (spanned instanceof SpannableStringBuilder) {
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) spanned;
            Object[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), URLSpan.class);
            int i = 0;
            if (spans != null && spans.length != 0) {
                int length = spans.length;
                while (i < length) {
                    Object span = spans[i];
                    // Start and end are read before the span is removed, because a removed span no
                    // longer has a position.
                    int spanStart = spannableStringBuilder.getSpanStart(span);
                    int spanEnd = spannableStringBuilder.getSpanEnd(span);
                    if (span instanceof URLSpan) {
                        String url = ((URLSpan) span).getURL();
                        spannableStringBuilder.removeSpan(span);
                        // The replacement covers the same range, so a tap opens the link in
                        // WebActivity with the popup title instead of the URLSpan default view
                        // intent.
                        spannableStringBuilder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                WebActivity.start(getContext(), popupEntity.getPopupTitle(), url);
                            }
                        }, spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    i++;
                }
            }
        }

        textDescView.setText(spanned);
        // LinkMovementMethod is needed for taps on the spans to reach onClick.
        textDescView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @NonNull
    @Override
    public View getContentView() {
        // Inflated with no parent, and the layout root must be a FontTextView or the cast throws.
        contentView = (FontTextView) LayoutInflater.from(getContext()).inflate(R.layout.inner_exchange_popup, null);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadArguments();
        bindContent(contentView);
    }
}
