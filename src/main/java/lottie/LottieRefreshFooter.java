/*
 * Load-more footer for SmartRefreshLayout that inflates one Lottie animation view, set to loop
 * without end. The layout calls onStartAnimator when loading begins, which starts the loop, and
 * onFinish when loading ends, which cancels it. The drag, release and state callbacks are left
 * empty, so the animation does not follow the user's pull.
 */
package lottie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.ixlatix.app.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Load-more footer that plays the same animation as the refresh header while more data loads.
 */
public class LottieRefreshFooter extends FrameLayout implements RefreshFooter {

    private final LottieAnimationView animationView;

    public LottieRefreshFooter(Context context) {
        super(context);
        animationView = LayoutInflater.from(context).inflate(R.layout.layout_lottie_header, this)
                .findViewById(R.id.lottieAnimationView);
        // Loops until onFinish cancels it, however long loading takes.
        animationView.setRepeatCount(LottieDrawable.INFINITE);
    }

    /**
     * Sets the footer height in dp.
     */
    public LottieRefreshFooter setHeight(float dp) {
        // Adds 0.5 to round to the nearest pixel: 45 dp at density 1.5 is 67.5, which gives 68 px.
        int px = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        // Replaces any existing layout params; returns this so the call can be chained after
        // construction.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px));
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move up with the content rather than stay fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        animationView.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        animationView.cancelAnimation();
        // Returns 0 so the layout waits no extra milliseconds before hiding the footer.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }
}
