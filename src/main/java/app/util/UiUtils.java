/*
 * Static helpers for Android views and screens. They show and hide the soft keyboard, convert dp
 * to pixels and read status and navigation bar sizes from the framework's dimen resources. Others
 * measure the display and the visible window frame, resolve theme attributes, build two-colored
 * HTML text and set system UI visibility flags. The methods keep no state; each reads what it
 * needs from the Context, Activity or View passed in. getContentHeight and hasNavigationBar both
 * rely on isKeyboardShown, which compares the window's visible frame with a height they measure
 * first.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import app.context.HasAppComponent;
import app.di5.AppComponent;

import org.simple.eventbus.EventBus;

public class UiUtils {

    /**
     * Focus is requested first because the input method only attaches to a focused view; with no
     * InputMethodManager service, neither focus nor keyboard is requested.
     */
    public static void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            v.requestFocus();
            imm.showSoftInput(v, 0);
        }
    }

    /**
     * setHasFixedSize(true) tells the RecyclerView that adapter content changes do not alter its
     * own size, so it can skip a full relayout on item changes.
     */
    public static void setupRecyclerView(RecyclerView mRecyclerView, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Deprecated
    public static int dpToPx(Context context, float dp){
        final float scale = getResources(context).getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Posts a Message whose what is 3 on the default EventBus under the tag "appmanager_message";
     * only subscribers registered for that tag receive it.
     */
    public static void postAppManagerMessage() {
        Message e = new Message();
        e.what = 3;
        EventBus.getDefault().post(e, "appmanager_message");
    }

    /**
     * The id is looked up by resource name in the app's own package, and an unknown name gives id
     * 0. The cast is unchecked, so a wrong T surfaces as ClassCastException only where the caller
     * assigns the result.
     */
    public static <T extends View> T findViewByName(Context context, View parent, String idName) {
        Resources resources = getResources(context);
        int id = resources.getIdentifier(idName, "id", context.getPackageName());
        View ret = parent.findViewById(id);
        return (T) ret;
    }

    /**
     * Reads the framework dimen "navigation_bar_height"; when that name is not found the pixel
     * lookup throws, the trace is printed and 0 is returned.
     */
    public static int getNavigationBarHeight(Activity context) {
        int height = 0;
        try {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            height = resources.getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    public static int getContentHeight(Activity context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        int mScreenHeight;
        // From API 30 the height comes from the current window's bounds; older versions use the
        // display's real size, which includes the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mScreenHeight = wm.getCurrentWindowMetrics().getBounds().height();
        } else {
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            // full screen size, not the content height
            display.getRealSize(point);
            mScreenHeight = point.y;
        }
        // When the visible frame ends above the measured height, the navigation bar height is
        // subtracted: a 2400 px height with a 126 px bar gives 2274, otherwise 2400 comes back
        // unchanged.
        Boolean hasKeyboard = UiUtils.isKeyboardShown(context, mScreenHeight);
        return hasKeyboard ? mScreenHeight - getNavigationBarHeight(context) : mScreenHeight;
    }

    public static Resources getResources(Context context) {
        return context.getResources();
    }

    public static int getDisplayHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getDisplayWidthFromResources(Context context) {
        return getResources(context).getDisplayMetrics().widthPixels;
    }

    public static int getDisplayWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }


    /**
     * build a html string
     *
     * @param aText  text of the first part
     * @param aText2 text of the second part
     * @param font   a color like "#acd5fd" or just a color name like "black"
     * @param font2  similar to <i>font</i>
     * @param prefix0 text placed after the first part, or before the second part when reverse is set
     */
    public static String buildColoredHtml(String aText, String aText2, String font, String font2, String prefix0, boolean reverse) {
        // When reverse is set the separator moves from the end of the first span to the start of
        // the second. With "A", "B", ":" and colors red and blue, unreversed gives <font
        // color='red'>A:</font><font color='blue'>B</font> and reversed gives <font
        // color='red'>A</font><font color='blue'>:B</font>.
        String prefix = "";
        if (reverse) {
            prefix = prefix0;
            prefix0 = "";
        }
        return "<font color='" + font + "'>" + aText + prefix0 +
                "</font>" +
                "<font color='" + font2 + "'>" + prefix + aText2 + "</font>";
    }

    public static Spanned buildColoredSpanned(String aText, String aText2, String font, String font2, String prefix0) {
        return buildColoredSpannedWithFlag(aText, aText2, font, font2, prefix0, false);
    }

    public static Spanned buildColoredSpannedWithFlag(String aText, String aText2, String font, String font2, String prefix0, boolean reverse) {
        return Html.fromHtml(buildColoredHtml(aText, aText2, font, font2, prefix0, reverse));
    }


    /**
     * Get the status bar's height
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 for an unknown name, so the height then stays 0 instead of the
        // pixel lookup throwing.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * get attr from the theme
     */
    public static int getThemeAttrData(Context context, int resId) {
        // With a null context, or an attribute the theme does not resolve, the fresh TypedValue's
        // default of 0 is returned. resolveRefs is true, so an attribute pointing at another
        // reference is followed to its final value.
        TypedValue typedValue = new TypedValue();
        if (context != null) {
            context.getTheme().resolveAttribute(resId, typedValue, true);
        }
        return typedValue.data;
    }

    public static int getThemeAttrResourceId(Context context, int resId) {
        TypedValue typedValue = new TypedValue();
        if (context != null) {
            context.getTheme().resolveAttribute(resId, typedValue, true);
        }
        return typedValue.resourceId;
    }

    public static int getThemeAttrResourceIdAlt(Context context, int resId) {
        TypedValue typedValue = new TypedValue();
        if (context != null) {
            context.getTheme().resolveAttribute(resId, typedValue, true);
        }
        return typedValue.resourceId;
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Measures the display's real height, system bars included, and returns isKeyboardShown for
     * it, so the result is true exactly when the window's visible frame ends above that height.
     */
    public static boolean hasNavigationBar(Activity context) {

        Display mDisplay = ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        Point realSize = new Point();
        mDisplay.getRealSize(realSize);

        return isKeyboardShown(context, realSize.y);
    }

    /**
     * True when the visible frame's bottom lies above the given height, for example a bottom of
     * 1500 against 2400. The visible display frame excludes areas covered by system windows, so a
     * frame shrunk by an open keyboard or a bar gives true.
     */
    public static boolean isKeyboardShown(Activity activity, int contentHeight) {
        final Rect r = new Rect();
        final View decorView = activity.getWindow().getDecorView();

        //r will be populated with the coordinates of your view that area still visible.
        decorView.getWindowVisibleDisplayFrame(r);

        return r.bottom < contentHeight;
    }

    /**
     * Guava's checkNotNull throws NullPointerException for a null context, and checkState throws
     * IllegalStateException when the application object is not a HasAppComponent, so the cast
     * below cannot fail.
     */
    public static AppComponent getAppComponent(Context context) {
        com.google.common.base.Preconditions.checkNotNull(context, "%s cannot be null", Context.class.getName());
        com.google.common.base.Preconditions.checkState(context.getApplicationContext() instanceof HasAppComponent,"Application does not implements App");
        return ((HasAppComponent) context.getApplicationContext()).getAppComponent();
    }

    public static void pasteClipboardText(Context context, TextView pasteView) {
        // paste data from clipboard and show them in the view
        try {
            // Only the first clip item is pasted, replacing the view's text; an empty or absent
            // clip leaves the view unchanged, and any exception is printed and swallowed.
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = cm.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                ClipData.Item item_0 = clip.getItemAt(0);
                pasteView.setText(item_0.getText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setLightStatusBarLayout(View v) {
        // Existing flags are kept and the new ones ORed in, so nothing is cleared;
        // IMMERSIVE_STICKY lets the hidden bars reappear briefly on a swipe.
        int flags = v.getSystemUiVisibility();
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        v.setSystemUiVisibility(flags);

    }

    public static void moveCursorToEnd(EditText input) {
        if (!TextUtils.isEmpty(input.getText().toString())) {
            input.setSelection(input.getText().toString().length());
        }
    }

    /**
     * apply immersive fullscreen flags to the view
     */
    public static void setImmersiveFlags(View rootView) {
        // Unlike setLightStatusBarLayout, this sets LAYOUT_HIDE_NAVIGATION, which lays content out
        // behind the navigation bar without hiding it, instead of HIDE_NAVIGATION.
        int flags = rootView.getSystemUiVisibility();
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        rootView.setSystemUiVisibility(flags);
    }

    public static void setVisibilitySafe(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
