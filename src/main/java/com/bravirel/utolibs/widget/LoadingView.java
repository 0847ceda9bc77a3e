/*
 * Shows either one XML child or a full-size StatusView, never both, inside a FrameLayout. The
 * StatusView is built in the constructor and attached in onFinishInflate, which also captures the
 * XML child as the content view. The show methods swap visibility between the two and forward a
 * status code to StatusView. The remaining setters pass button text, margins, listeners and status
 * strings straight through to StatusView. Call the show methods only after inflation finishes,
 * because contentView stays null until onFinishInflate has run.
 */
package com.bravirel.utolibs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.uicomponents.widget.StatusView;

import java.util.Map;

    public class LoadingView extends FrameLayout {
        private View contentView;
        private StatusView statusView;

        public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public LoadingView(@NonNull Context context,
                @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            // Created here but added in onFinishInflate after the XML child, so it becomes the
            // last child and draws over the content.
            statusView = new StatusView(context);
            statusView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }


        public void showContent() {
            statusView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            statusView.showStatus(-1);
        }

        public void showStatus(int status) {
            contentView.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
            statusView.showStatus(status);
        }

        public void showStatusText(int status, String text) {
            contentView.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
            statusView.showStatus(status);
            // The text is applied after showStatus, so the caller's text is the last value set.
            statusView.setStatusText(text);
        }


        @Override protected void onFinishInflate() {
            super.onFinishInflate();
            final int childCount = getChildCount();
            // Only more than one child is rejected; with zero children getChildAt(0) returns null
            // and contentView stays null.
            if (childCount > 1) {
                throw new IllegalStateException("LoadingLayout can host only one direct child");
            }

            //从xml中获取到填充的contentView
            contentView = getChildAt(0);

            //添加statusView
            addView(statusView);
        }

        public void setBtnText(CharSequence text) {
            statusView.setBtnText(text);
        }

        public void setMarginBottom(int marginBottom) {
            statusView.setMarginBottom(marginBottom);
        }

        public void setMarginTop(int marginTop) {
            statusView.setMarginTop(marginTop);
        }

        public void setOnReloadListener(OnClickListener listener) {
            statusView.setBtnClickListener(listener);
        }

        public void setOnTvActionListener(OnClickListener listener) {
            statusView.setOnTvActionListener(listener);
        }

        public void setStatusValues(Map<Integer, String> map) {
            statusView.setStatusValues(map);
        }
    }
