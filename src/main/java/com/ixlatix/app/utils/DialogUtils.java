/*
 * Static helpers for dialogs and popups: a check of the current app language, a check of whether a
 * dialog fragment is still on screen, and methods that show the app's dialog fragments or a small
 * action popup above an anchor view. The popup path inflates a layout, hides buttons based on the
 * arguments, shows it through PopupHelper and then wires each text to a listener that refreshes
 * and dismisses.
 */
package com.ixlatix.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callback3.RefreshListener;
import com.ixlatix.app.R;
import com.ixlatix.base.activity.BaseActivity;
import com.ixlatix.mvp.ui.widget.dialog.centerdialog.CountryLimitedUSTipsDialog;
import com.ixlatix.mvp.ui.widget.dialog.centerdialog.UserOfClearZGCenterDialog;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import builder.MessageDialogBuilder;

import popup.PopupHelper;

public class DialogUtils {
    /**
     * True for every language except Chinese, including when the cached language is null.
     */
    public static boolean isNotChinese(Context context) {
        String currentLanguage = CacheUtils.getCurrentLanguage(context);
        return !LanguageType.CHINESE.getLanguage().equals(currentLanguage);
    }

    public static boolean isDialogShowing(DialogFragment dialogFragment) {
        if (dialogFragment == null) {
            return false;
        } else {
            Dialog dialog = dialogFragment.getDialog();
            // A fragment being removed is treated as not showing even if its dialog is still
            // visible.
            return dialog != null && dialog.isShowing() && !dialogFragment.isRemoving();
        }
    }

    private static void notifyDismiss(PopupWindow.OnDismissListener listener) {
        if (listener != null) {
            listener.onDismiss();
        }

    }

    /**
     * Runs the optional listener before dismissing, so it sees the popup still open.
     */
    private static void handleTextClick(RefreshListener refreshListener, PopupHelper helper, View v) {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }

        helper.dismiss();
    }

    private static void handleTopClick(RefreshListener refreshListener, PopupHelper helper, View v) {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }

        helper.dismiss();
    }

    private static void handleEditClick(RefreshListener refreshListener, PopupHelper helper, View v) {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }

        helper.dismiss();
    }

    /**
     * The three listeners are mapped by the click handlers below: the title text runs topListener,
     * the top button runs editListener and the edit button runs deleteListener.
     */
    public static void showAnchoredPopup(Activity activity, View anchorView, String titleText, boolean isTopBtnShow, RefreshListener topListener, RefreshListener editListener, RefreshListener deleteListener, PopupWindow.OnDismissListener listener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.pop_collection_more_alert_set, null);
        TextView marketName = contentView.findViewById(R.id.collectionAlertName);
        TextView topBtn = contentView.findViewById(R.id.collectionAlertTopBtn);
        TextView editBtn = contentView.findViewById(R.id.collectionAlertEditBtn);
        View lineTop = contentView.findViewById(R.id.lineTop);
        View lineEdit = contentView.findViewById(R.id.lineEdit);
        marketName.setText(titleText);
        editBtn.setText(ResourceStrings.getString("ob_collect_edit_alert"));
        topBtn.setText(ResourceStrings.getString("ob_common_top"));
        topBtn.setVisibility(isTopBtnShow ? View.VISIBLE : View.GONE);
        lineTop.setVisibility(isTopBtnShow ? View.VISIBLE : View.GONE);
        // Visibility of the edit button and its divider depends on deleteListener, the one that
        // button invokes when clicked.
        boolean isEditShow = deleteListener != null;
        editBtn.setVisibility(isEditShow ? View.VISIBLE : View.GONE);
        lineEdit.setVisibility(isEditShow ? View.VISIBLE : View.GONE);
        // The dismiss callback forwards to the caller's listener, which may be null.
        PopupHelper helper = (new PopupHelper.PopupBuilder(activity)).setOnDismissListener(() -> {
            notifyDismiss(listener);
        }).setView(contentView).create();
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // Left offset that centers the popup horizontally, e.g. a 1080 px display and a 400 px
        // popup give 340.
        int contentW = width / 2 - helper.getWidth() / 2;
        int[] loc = new int[2];
        anchorView.getLocationInWindow(loc);
        // Gravity 0 means the x and y are absolute window coordinates; y puts the popup's bottom
        // at the anchor's top edge.
        helper.showAtLocation(anchorView, 0, contentW, loc[1] - helper.getHeight());
        // Click handlers are attached after showing; they close over the already-created helper.
        marketName.setOnClickListener((v) -> {
            handleTextClick(topListener, helper, v);
        });
        topBtn.setOnClickListener((v) -> {
            handleTopClick(editListener, helper, v);
        });
        editBtn.setOnClickListener((v) -> {
            handleEditClick(deleteListener, helper, v);
        });
    }

    public static void showClearZGCenterDialog(Activity activity, String message) {
        // Only activities of BaseActivity expose the fragment manager used here; any other
        // activity shows nothing.
        if (activity instanceof BaseActivity) {
            UserOfClearZGCenterDialog clearZGCenterDialog = UserOfClearZGCenterDialog.newInstance(message);
            FragmentTransaction transaction = ((BaseActivity)activity).getSupportFragmentManager().beginTransaction();
            transaction.add(clearZGCenterDialog, "clearZGCenterDialog");
            // commitAllowingStateLoss lets the dialog be added even after state is saved, at the
            // cost of it not being restored.
            transaction.commitAllowingStateLoss();
        }

    }

    public static void showUSTipsDialog(Activity activity, String message) {
        if (activity instanceof BaseActivity) {
            CountryLimitedUSTipsDialog dialogFragment = CountryLimitedUSTipsDialog.newInstance(message);
            FragmentTransaction transaction = ((BaseActivity)activity).getSupportFragmentManager().beginTransaction();
            transaction.add(dialogFragment, "showUSTipsDialog");
            transaction.commitAllowingStateLoss();
        }

    }

    public static void showSimpleCenterDialog(FragmentManager fragmentManager, String title, String message, Boolean isCancel) {
        // Uses a single acknowledge button; isCancel is passed on to control whether the dialog
        // can be cancelled.
        SimpleCenterDialog.showMessageCancelable(fragmentManager, title, message, ResourceStrings.getString("ob_i_ready_know"), isCancel);
    }

    public static void showKycTipsDialog(FragmentManager fragmentManager, String message) {
        // An empty or null message falls back to the standard KYC prompt text.
        String content = TextUtils.isEmpty(message) ? ResourceStrings.getString("ob_kyc_complete") : message;
        // The positive button carries code 105, which identifies the go-to-KYC action to whatever
        // handles the dialog result.
        MessageDialogBuilder builder = (new MessageDialogBuilder()).setTitle(ResourceStrings.getString("ob_common_tips")).setMessage(content).setNegative(ResourceStrings.getString("ob_common_cancel")).setPositiveWithCode(ResourceStrings.getString("ob_common_go_kyc"), 105);
        SimpleCenterDialog.showBundle(fragmentManager, builder.getArgs());
    }
}
