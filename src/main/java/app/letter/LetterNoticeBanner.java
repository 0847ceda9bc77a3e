/*
 * Shows a letter notice as a banner laid over the activity's decor view, sliding it down from
 * above the status bar. LetterNoticeManager drives it: attach registers this object as the
 * manager's view, and the manager then calls canShow, show and hide. The first show inflates and
 * attaches the banner, and every show rebinds the text, touch handling and height before starting
 * a top-margin animation. A swipe up hides the banner, and a tap hides it and opens the model's
 * app link. pause, resume, toggleShow and checkUnreadAndShow pass activity lifecycle and
 * visibility changes on to the manager.
 */
package app.letter;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.R;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.mvvm.letterPush.LetterNoticeModel;

import java.util.List;

import app.callback3.ClickDebounceListener;
import app.context.AppContext;
import app.deeplink.DeepLinkRouter;

/**
 * 书信消息提示条
 */
public class LetterNoticeBanner implements LetterNoticeView {

    /**
     * Banner root, null until the first show inflates it and then reused for every later notice.
     */
    private View view;
    private final MainActivity activity;

    /**
     * Slide-in animator from the latest show; hide cancels it so a running animation cannot pull
     * the banner back into view.
     */
    private ValueAnimator animator;

    /**
     * Set when checkUnreadAndShow pauses the manager; the next toggleShow clears it and resumes
     * the manager instead of asking for the next notice.
     */
    private boolean hiddenByUser = false;

    public LetterNoticeBanner(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        // Drives the start of the slide-in and the hidden offset before the banner is laid out;
        // the spacer view height comes from the activity instead.
        return com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
    }

    /**
     * Uses 60dp when the copy wraps to exactly two lines and 44dp for any other count, including 0
     * and 3. It must run after layout, because getLineCount returns 0 until the text has a layout.
     */
    private void updateBannerHeight(TextView copywritingView, View heightView) {
        int lineCount = copywritingView.getLineCount();
        int height;
        if (lineCount == 2) {
            height = copywritingView.getResources().getDimensionPixelSize(R.dimen.dp_60);
        } else {
            height = copywritingView.getResources().getDimensionPixelSize(R.dimen.dp_44);
        }
        setViewHeight(heightView, height);
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        setTopMargin(value);
    }

    /**
     * Leaves views without layout params unchanged, since there is nothing to update yet.
     */
    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Moves the whole banner vertically, and a negative margin pushes it above the top of the
     * decor view. The cast relies on the parent having given the banner margin layout params.
     */
    private void setTopMargin(int margin) {
        if (view == null) return;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.topMargin = margin;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void show(@NonNull LetterNoticeModel model) {
        if (view == null) {
            // Inflated without a parent and added to the decor view at full width and wrap-content
            // height, so it overlays the window including the status bar area.
            view = View.inflate(activity, R.layout.layout_letter_notice_banner, null);
            View closeView = view.findViewById(2131428497);
            // The close control hides through the manager, as the swipe and tap gestures below
            // also do. ClickDebounceListener filters repeated taps.
            closeView.setOnClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    LetterNoticeManager.hide();
                }
            });
            Window window = activity.getWindow();
            if (window != null) {
                ViewGroup rootView = (ViewGroup) window.getDecorView();
                rootView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // Replaced on every show so the tap opens the current model's link rather than one
        // captured by an earlier call. Returning true keeps the gesture coming to this listener,
        // so ACTION_UP follows the recorded ACTION_DOWN.
        view.setOnTouchListener(new View.OnTouchListener() {
            private float downX = 0;
            private float downY = 0;

            private float abs(float v) {
                return v < 0 ? -v : v;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        float distanceX = abs(x - downX);
                        float distanceY = abs(y - downY);
                        // A swipe up needs more vertical than horizontal travel, over 20 px,
                        // ending above the down point. For example, down at y=100 and up at y=60
                        // with 5 px sideways hides the banner. Under 10 px on both axes counts as
                        // a tap, and anything in between, such as a sideways swipe, does nothing.
                        if (distanceX < distanceY && distanceY > abs(20) && y < downY) {
                            // 向上滑动隐藏提示条
                            LetterNoticeManager.hide();
                        } else if (distanceX < abs(10) && distanceY < abs(10)) {
                            // 点击进入页面
                            LetterNoticeManager.hide();
                            DeepLinkRouter.openUrlWithTitle(v.getContext(), model.getLinkAddressApp(), model.getLinkedTitleApp());
                        }
                        break;
                }
                return true;
            }
        });
        // Resets to the hidden offset first and cancels any running animation, so each notice
        // slides in from the top even if one is already on screen.
        hide();
        TextView messageView = view.findViewById(R.id.tv_new_message);
        TextView copywritingView = view.findViewById(R.id.tv_copywriting);
        View statusBarHeightView = view.findViewById(R.id.v_status_bar_height);
        View heightView = view.findViewById(R.id.wrapper);
        // The spacer takes the activity's status bar height so the content sits below the status
        // bar.
        ViewGroup.LayoutParams layoutParams = statusBarHeightView.getLayoutParams();
        layoutParams.height = activity.getStatusBarHeight();
        statusBarHeightView.setLayoutParams(layoutParams);

        // 内容更新
        messageView.setText(model.getMessage());
        copywritingView.setText(model.getPushCopywriting());
        // Posted so the line count is read after the new text has been laid out.
        copywritingView.post(() -> updateBannerHeight(copywritingView, heightView));

        // 动画
        int statusBarHeight = getStatusBarHeight();
        // Animates the top margin from minus the status bar height up to 0 over 2000 ms; a 24 px
        // status bar gives -24 to 0.
        animator = ValueAnimator.ofInt(-statusBarHeight, 0);
        animator.setDuration(2000);
        animator.addUpdateListener(this::onAnimationUpdate);
        animator.start();
    }

    @Override
    public void hide() {
        // Cancelling first stops pending update callbacks from overwriting the margin set next.
        if (animator != null) animator.cancel();
        // Hides by the banner's measured height once it is laid out. Before the first layout that
        // height is 0, so the status bar height is used instead.
        int hiddenOffset = view != null && view.getHeight() > 0 ? view.getHeight() : getStatusBarHeight();
        setTopMargin(-hiddenOffset);
    }

    @Override
    public boolean canShow(@Nullable LetterNoticeModel model) {
        if (model == null) {
            // 消息为空
            return false;
        }
        List<String> appShowPage = model.getAppShowPage();
        if (ListUtils.isEmpty(appShowPage)) {
            // 配置界面为空
            return false;
        } else {
            // Shows only when the tab name FragmentTagResolver gives for the current fragment is
            // in the model's configured page list.
            return appShowPage.contains(FragmentTagResolver.tabName(activity.getCurrentFragment()));
        }
    }

    /**
     * Initialises the manager with its preference store and push receiver, then registers this
     * banner as the view it drives, so the manager can call show and hide on it.
     */
    public void attach() {
        /*
         * 初始化书信提示管理
         */
        LetterNoticeManager.init(
                new SharedPrefsLetterNoticeStore(),
                new LetterNoticePushReceiver()
        );
        LetterNoticeManager.setView(this);
    }

    /**
     * Detaches this banner from the manager; resume asks the manager for the next notice again.
     */
    public void pause() {
        LetterNoticeManager.clearView();
    }

    public void resume() {
        LetterNoticeManager.showNext();
    }

    /**
     * If checkUnreadAndShow paused the manager, the first call clears the flag and resumes it.
     * Otherwise it requests the next notice.
     */
    public void toggleShow() {
        if (hiddenByUser) {
            hiddenByUser = false;
            LetterNoticeManager.resume();
        } else {
            LetterNoticeManager.showNext();
        }
    }

    /**
     * When the application's started count is zero or less, it pauses the manager and marks the
     * banner as hidden by the user. Otherwise it only hides the current notice.
     */
    public void checkUnreadAndShow() {
        MyApplication application = AppContext.getApp();
        if (application.getStartedCount() <= 0) {
            LetterNoticeManager.pause();
            hiddenByUser = true;
        } else {
            LetterNoticeManager.hide();
        }
    }
}
