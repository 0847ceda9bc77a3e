/*
 * Shows a risk warning from a MarketRiskWarnEntity as HTML, and hides the view when it is not
 * flagged to show or its message is empty. The HTML link spans are replaced with clickable spans
 * that pass the URL to a RiskWarnListener. After layout, a truncated message makes the whole text
 * report the full message on tap. Otherwise the individual links become tappable and the view's
 * own click is cleared.
 */
package com.ixlatix.mvp.ui.widget.item;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlatix.R;
import com.ixlatix.mvp.model.entity.transaction.MarketRiskWarnEntity;

import app.log.AppLog;

/**
 * 币种风险提示
 */
public class CoinExchangeCoinRiskWarnView extends RelativeLayout {
    private TextView messageView;
    private String message;
    private RiskWarnListener detailListener;


    public CoinExchangeCoinRiskWarnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoinExchangeCoinRiskWarnView(Context context,AttributeSet attrs,int defStyleAttr){
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_exchange_risk_warn,this,true);

        messageView = root.findViewById(R.id.tips);
    }

    /**
     * Returns null for an empty message, or when Html.fromHtml does not give a
     * SpannableStringBuilder. setData then sets a null text.
     */
    public SpannableStringBuilder buildMessageSpans(String message){
        if(!TextUtils.isEmpty(message)){
            Spanned spanned = Html.fromHtml(message);
            if(spanned instanceof SpannableStringBuilder){
                SpannableStringBuilder ssb = (SpannableStringBuilder) spanned;
                int strLength = ssb.length();
                Object[] urlSpans = ssb.getSpans(0,strLength, URLSpan.class);
                if(urlSpans != null && urlSpans.length > 0){
                    for (Object urlSpan : urlSpans) {
                        // The range is read before the span is removed, so the replacement
                        // ClickableSpan covers exactly the same characters.
                        int start = ssb.getSpanStart(urlSpan);
                        int end = ssb.getSpanEnd(urlSpan);
                        if(urlSpan instanceof URLSpan){
                            String url = ((URLSpan) urlSpan).getURL();
                            ssb.removeSpan(urlSpan);
                            // The listener is looked up at click time, so a listener set after
                            // setData still gets the URL. Without one, the click is silent and
                            // nothing is logged.
                            ssb.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                   if(detailListener != null){
                                       AppLog.withTag("CoinExchangeCoinRiskWarnView").info("link:" + url);
                                       detailListener.onLinkClick(url);
                                   }
                                }
                            },start,end,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                return ssb;
            }
        }
        return null;
    }

    /**
     * Used when the text is truncated. It reports the whole stored message instead of a single
     * link.
     */
    View.OnClickListener messageClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(detailListener != null){
                detailListener.onDetailClick(message);
            }
        }
    };

    /**
     * A null entity gives show false and an empty message, so the view is hidden.
     */
    public void setData(MarketRiskWarnEntity entity){
        boolean show = false;
        String message = "";
        if(entity != null){
            show = entity.isShow();
            message = entity.getMessage();
        }
        this.message = message;
        setVisibility(show && !TextUtils.isEmpty(message) ? VISIBLE : GONE);
        CharSequence warnMessage = buildMessageSpans(message);

        // The movement method is reset before the new text is set, so links from the previous
        // message do not stay tappable until the posted check decides again.
        messageView.setMovementMethod(null);
        messageView.setText(warnMessage);
        // The check is posted so it runs after the new text is laid out. If there is still no
        // layout, it returns early, leaving the movement method null and any earlier click
        // listener in place.
        messageView.post(new Runnable() {
            @Override
            public void run() {
                //第一步 判断是否有layout
                Layout layout = messageView.getLayout();
                if(layout == null){
                   return;
                }
                //第二步 判断行数
                int lineCount = layout.getLineCount();
                boolean ellipsisStatus = false;
                if(lineCount > 0){
                    //第三步 最后一行是否有ellipsis存在
                    int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                    ellipsisStatus = ellipsisCount > 0;
                }

                if(ellipsisStatus){//是否有省略号
                    //有。则不需要处理超链接 由外面统一点击处理
                    messageView.setOnClickListener(messageClickListener);
                }else{
                    //没有。 则需要处理超链接
                    messageView.setMovementMethod(LinkMovementMethod.getInstance());
                    // The view-level click is removed so that taps outside the links do not report
                    // the whole message.
                    messageView.setOnClickListener(null);
                }
            }
        });
    }

    public void setDetailClickListener(RiskWarnListener listener){
        detailListener = listener;
    }

    public interface RiskWarnListener{
        void onDetailClick(String message);
        void onLinkClick(String url);
    }
}
