/*
 * Shows a multi-line voucher coupon explanation as a list, one row per line of the text passed to
 * newInstance. A row containing the localized coupon-guide phrase gets a clickable, theme-colored
 * span on that phrase, and tapping it opens the vouchers guide page in the in-app web view. Other
 * rows are plain text.
 */
package com.ixlatix.mvp.ui.fragment.futures;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.UrlUtils;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;

import java.util.Arrays;
import java.util.List;

import span.ColorClickableSpan;

import app.theme.ThemeColors;

import app.urls.SupportUrls;

public class FuturesVoucherCouponIntrFragment extends Fragment {
    
    /**
     * The only place "content_key" is set; setupList reads it without a null check, so the
     * fragment must be built here.
     */
    public static FuturesVoucherCouponIntrFragment newInstance(String string) {
        FuturesVoucherCouponIntrFragment fragment = new FuturesVoucherCouponIntrFragment();
        Bundle args = new Bundle();
        args.putString("content_key", string);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container is not used for layout parameters.
        return inflater.inflate(R.layout.fragment_futures_voucher_type_intro, null, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList(view);
    }
    
    public void setupList(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        String content = getArguments().getString("content_key");
        // Each newline starts a new row; "a\nb" gives two rows, and empty lines become empty rows.
        String[] lines = content.split("\n");
        // Arrays.asList gives a fixed-size view over the array, which the adapter only reads.
        List<String> contentList = Arrays.asList(lines);
        CouponIntroAdapter adapter = new CouponIntroAdapter(contentList);
        recyclerView.setAdapter(adapter);
    }

    private static final class CouponIntroAdapter extends RecyclerView.Adapter<CouponIntroViewHolder> {
        
        /**
         * Fixed for the adapter's lifetime; the row count is its size.
         */
        private final List<String> contentList;

        public CouponIntroAdapter(List<String> contentList) {
            this.contentList = contentList;
        }

        private void bindCouponLine(TextView textView, String line) {
            String clickText = ResourceStrings.getString("ob_contract_coupons_guide");
            // Only the first occurrence of the phrase is linked. With a 5-character phrase found
            // at index 4, clickStart is 4 and clickEnd 9, so characters 4 through 8 become
            // clickable.
            int clickStart = line.indexOf(clickText);
            int clickEnd = clickStart + clickText.length();
            // Default
            if (clickStart == -1) {
                // The phrase is not in this line, so plain text is shown and clickEnd is not used.
                textView.setText(line);
            } else {
                // Webview guide
                SpannableStringBuilder spannable = new SpannableStringBuilder(line);
                // The span color is read from the theme's primary attribute at bind time.
                spannable.setSpan(new ColorClickableSpan(ThemeColors.getAttrColor(textView.getContext(), com.ixlatix.client.R.attr.primary)) {
                    @Override
                    public void onClick(View view) {
                        // The URL is resolved on each click, not when the row is bound.
                        String url = UrlUtils.resolveUrl(SupportUrls.ContractInfoUrls.vouchersGuideUrl());
                        WebActivity.start(textView.getContext(), "", url);
                    }
                }, clickStart, clickEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Without LinkMovementMethod, touches never reach the ClickableSpan and the link
                // would not respond.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(spannable);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull CouponIntroViewHolder holder, @SuppressLint("RecyclerView") int position) {
            String line = contentList.get(position);
            TextView textView = holder.getTextView();
            bindCouponLine(textView, line);
        }

        @Override
        @NonNull
        public CouponIntroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
            // Inflated against the parent so the row keeps the layout parameters from its XML.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_futures_voucher_tips, parent, false);
            return new CouponIntroViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return contentList.size();
        }
    }
    


    /**
     * Holds the single text view of a coupon tip row, looked up once when the holder is created.
     */
    private static final class CouponIntroViewHolder extends RecyclerView.ViewHolder {
        
        private final TextView textView;

        public CouponIntroViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
        }

        TextView getTextView() {
            return textView;
        }
    }
}
