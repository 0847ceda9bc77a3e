/*
 * A reusable countdown row: a dashed-line title above a value text. updateTitle and setType both
 * choose the title style from the type string. "type_assess" shows the dash line and
 * "type_news_coin" hides it, and both append a colon to the title. Any other type leaves the title
 * as it was.
 */
package com.ixlatix.mvp.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlatix.R;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.uicomponents.text.DashTextView;

public class AssessCountdownView extends RelativeLayout {
    private final DashTextView dashLineTitle;
    private final TextView dataText;

    public AssessCountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssessCountdownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the inflated children become children of this view, so the
        // lookups below search them.
        View layout = inflater.inflate(R.layout.view_assess_count_down, this, true);
        dashLineTitle = layout.findViewById(R.id.dashLineTitle);
        dataText = layout.findViewById(R.id.dataText);
        //可复用 countdown view
    }

    public void updateTitle(String type,String title){
        if ("type_assess".equals(type)) {
            dashLineTitle.setDashLineViewVisible(View.VISIBLE);
            dashLineTitle.setText(title + ":");
        } else if ("type_news_coin".equals(type)) {
            dashLineTitle.setDashLineViewVisible(View.GONE);
            dashLineTitle.setText(title + ":");
        }
    }

    public void setCountdownTitleClickListener(OnClickListener listener){
        dashLineTitle.setOnClickListener(listener);
    }

    public void setData(String dataText){
        this.dataText.setText(dataText);
    }

    /**
     * Like updateTitle, but the title text comes from string resources chosen by type instead of
     * from the caller.
     */
    public void setType(String type){
        if ("type_assess".equals(type)) {
            dashLineTitle.setDashLineViewVisible(View.VISIBLE);
            dashLineTitle.setText(ResourceStrings.getString("ob_assessment_countdown") + ":");
        } else if ("type_news_coin".equals(type)) {
            dashLineTitle.setDashLineViewVisible(View.GONE);
            dashLineTitle.setText(ResourceStrings.getString("ob_common_open_countdown") + ":");
        }
    }


}
