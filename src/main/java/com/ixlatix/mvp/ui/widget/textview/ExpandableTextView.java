/*
 * Measures its text off-screen with StaticLayout to learn the line count, the full height and the
 * height of the first collapseLines lines, and from these whether the text can collapse. toggle
 * switches between the two states, either at once by changing max lines or by animating the layout
 * height between the measured values. Measuring uses the width passed to setWidth, so setWidth and
 * setCollapseLines must come before setDisplayText for the values to hold. The animating flag, set
 * when an animation starts and cleared in its listener, blocks new toggles while one runs.
 */
package com.ixlatix.mvp.ui.widget.textview;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.ixlatix.uicomponents.text.FontTextView;

public class ExpandableTextView extends FontTextView {
    private int collapsedHeight;
    private ExpandCallback expandCallback;
    private Animation collapseAnimation;
    private Animation expandAnimation;
    private boolean animationEnabled = false;
    private boolean collapsible = false;
    private int fullHeight;
    private volatile boolean animating = false;
    private int collapseLines = 1;
    private int lineCount = 1;
    /**
     * Starts true to match the collapsed max lines that setDisplayText applies; toggle flips it
     * before acting.
     */
    private boolean collapsed = true;
    private int viewWidth = 0;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ExpandCallback {
        void onCollapsed();
        void onExpanded();
    }

    /**
     * Grows or shrinks the target's layout height over 200 ms; e.g. from 40 to 100 at interpolated
     * time 0.5 it sets 40 + 60 × 0.5 = 70.
     */
    static class HeightAnimation extends Animation {
        private final View target;
        private final int fromHeight;
        private final int toHeight;

        HeightAnimation(View targetView, int from, int to) {
            target = targetView;
            fromHeight = from;
            toHeight = to;
            setDuration(200);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            // Resets vertical scroll each frame so the first line stays at the top while the
            // height changes.
            target.setScrollY(0);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            params.height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
            target.requestLayout();
        }
    }


    private void collapse(boolean animated) {
        if (animated) {
            animateCollapse();
        } else {
            setMaxLines(collapseLines);
            notifyExpandCallback(false);
        }
    }

    /**
     * Copies the view's paint, font padding and line spacing into the layout so the measured
     * heights match the drawn text. The available width is viewWidth minus horizontal padding, so
     * it relies on setWidth.
     */
    private StaticLayout buildLayout(CharSequence text) {
        int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        StaticLayout.Builder builder =
                StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), availableWidth);
        builder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
        builder.setIncludePad(getIncludeFontPadding());
        builder.setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier());
        // setUseLineSpacingFromFallbacks exists only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            builder.setUseLineSpacingFromFallbacks(true);
        }
        return builder.build();
    }


    private void animateCollapse() {
        if (collapseAnimation == null) {
            // Built on first use after each setDisplayText, with the heights measured for that text.
            collapseAnimation = new HeightAnimation(this, fullHeight, collapsedHeight);
            collapseAnimation.setFillAfter(true);
            collapseAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                    // Max lines drop only after the height animation ends, so the text is not cut
                    // short while the view is still shrinking.
                    ExpandableTextView.super.setMaxLines(collapseLines);
                    // The fixed height is written into the layout params so the collapsed size
                    // persists after the animation.
                    getLayoutParams().height = collapsedHeight;
                    requestLayout();
                    notifyExpandCallback(false);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        // A second start is refused until the listener clears the flag at the end of the running
        // animation.
        if (animating) return;
        animating = true;
        clearAnimation();
        startAnimation(collapseAnimation);
    }

    private void animateExpand() {
        if (expandAnimation == null) {
            expandAnimation = new HeightAnimation(this, collapsedHeight, fullHeight);
            expandAnimation.setFillAfter(true);
            expandAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Max lines rise at the start so the hidden lines are already laid out and
                    // appear as the height grows.
                    ExpandableTextView.super.setMaxLines(lineCount);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    getLayoutParams().height = fullHeight;
                    requestLayout();
                    animating = false;
                    notifyExpandCallback(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        if (animating) return;
        animating = true;
        clearAnimation();
        startAnimation(expandAnimation);
    }

    private void expand(boolean animated) {
        if (animated) {
            animateExpand();
        } else {
            setMaxLines(lineCount);
            notifyExpandCallback(true);
        }
    }

    private void notifyExpandCallback(boolean isExpanded) {
        if (expandCallback == null) return;
        if (isExpanded) {
            expandCallback.onExpanded();
        } else {
            expandCallback.onCollapsed();
        }
    }

    public boolean isCollapsible() {
        return collapsible;
    }

    public void toggle() {
        // Ignored for text that fits within collapseLines and while an animation is running.
        if (!collapsible || animating) return;
        collapsed = !collapsed;
        if (collapsed) {
            collapse(animationEnabled);
        } else {
            expand(animationEnabled);
        }
    }

    /**
     * Non-positive values are ignored. The stored line count and collapsible flag are not
     * recomputed here; they reflect collapseLines as of the last setDisplayText.
     */
    public void setCollapseLines(int lines) {
        if (lines <= 0) return;
        collapseLines = lines;
        setMaxLines(lines);
    }

    /**
     * For empty text only the text and max lines change and the measurements are not recomputed.
     * Example: collapseLines 2 and text wrapping to 5 lines gives lineCount 5, collapsible true,
     * and collapsedHeight from a layout of the text up to the end of the second line.
     */
    public void setDisplayText(CharSequence displayText) {
        setText(displayText);
        setMaxLines(collapseLines);
        if (TextUtils.isEmpty(displayText)) return;
        StaticLayout layout = buildLayout(displayText);
        lineCount = layout.getLineCount();
        collapsible = lineCount > collapseLines;
        fullHeight = layout.getHeight();
        if (collapsible) {
            collapsedHeight = buildLayout(displayText.subSequence(0, layout.getLineEnd(collapseLines - 1))).getHeight();
        } else {
            collapsedHeight = fullHeight;
        }
        // Cleared so the next animated toggle rebuilds both animations with the new heights.
        collapseAnimation = null;
        expandAnimation = null;
    }

    /**
     * Applies the state at once without animation and without checking collapsible.
     */
    public void setExpand(boolean expand) {
        if (expand) {
            expand(false);
        } else {
            collapse(false);
        }
    }

    public void setExpandCallback(ExpandCallback callback) {
        expandCallback = callback;
    }

    public void setHasAnimation(boolean hasAnimation) {
        animationEnabled = hasAnimation;
    }

    /**
     * Only records the width used for measuring; the superclass is not called.
     */
    @Override
    public void setWidth(int width) {
        viewWidth = width;
    }
}
