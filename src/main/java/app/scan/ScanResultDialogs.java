/*
 * Turns numeric scan result codes into confirmation dialogs. Callers pass either a FragmentManager
 * or an IView. Both routes wrap it in a DialogHost and share dispatchResult, which reports whether
 * the code was recognised. Only the IView route lets dialog buttons restart a ScanView or close
 * the view, because the FragmentManager route's host has no view. Every button dismisses its
 * dialog before running its follow-up, and the RefreshListener may be null.
 */
package app.scan;

import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.callback3.RefreshListener;

import com.jess.arms.mvp.IView;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog;

/**
 * 扫码结果提示弹窗
 */
public final class ScanResultDialogs {

  public static boolean handleResult(FragmentManager fm, final RefreshListener l, int result) {
    return dispatchResult(l, result, new DialogHost(fm));
  }

  public static boolean handleResultForView(IView view, final RefreshListener l, int result) {
    return dispatchResult(l, result, new DialogHost(view));
  }

  /**
   * Returns true for the four known codes after showing a dialog. 120008 gets retry and cancel
   * buttons, and the other three get a single acknowledge button. Any other code shows nothing and
   * returns false, leaving it to the caller.
   */
  private static boolean dispatchResult(
    final RefreshListener l, int result, DialogHost host
  ) {
    switch (result) {
      case 120011:
        host.showMessageDialog(l,
          ResourceStrings.getString("ob_gift_not_eligible"),
          ResourceStrings.getString("ob_gift_redeemed_this_gift_before"));
        break;
      case 120008:
        showGiftExpiredDialog(host, l);
        break;
      case 120012:
        host.showMessageDialog(l,
          ResourceStrings.getString("ob_gift_Limit_reached_title"),
          ResourceStrings.getString("ob_gift_limit_reached_content"));
        break;
      case 120009:
        showGiftFullyRedeemedDialog(host, l);
        break;
      default:
        return false;
    }
    return true;
  }

  private static void onConfirmRefresh(final RefreshListener l, SimpleConfirmDialog dialog) {
    dialog.dismissAllowingStateLoss();
    if (l != null) {
      l.onRefresh();
    }
  }

  /**
   * Retry restarts scanning when the host view is a ScanView. Otherwise it falls back to the
   * listener's refresh, and does nothing if the listener is null too.
   */
  private static void onRetryConfirm(DialogHost host, final RefreshListener l, SimpleConfirmDialog dialog) {
    dialog.dismissAllowingStateLoss();
    if (host.isScanView()) {
      host.resetScan();
    } else if (l != null) {
      l.onRefresh();
    }
  }

  /**
   * Cancel refreshes first and then closes the host view, if there is one.
   */
  private static void onCancelConfirm(final RefreshListener l, DialogHost host, SimpleConfirmDialog dialog) {
    dialog.dismissAllowingStateLoss();
    if (l != null) {
      l.onRefresh();
    }
    host.releaseView();
  }

  public static void showConfirmDialog(
    FragmentManager fm, final RefreshListener l, String title, String content
  ) {
    SimpleConfirmDialog.Builder builder = new SimpleConfirmDialog.Builder();
    // An empty or null title leaves the builder's title unset.
    if (!TextUtils.isEmpty(title)) {
      builder.setTitle(title);
    }
    builder.setContentText(content)
      .setContentGravity(Gravity.CENTER)
      .setPositiveText(ResourceStrings.getString("ob_i_ready_know"))
      .setPositiveListener(dialog -> onConfirmRefresh(l, dialog))
      .build().show(fm, SimpleConfirmDialog.class.getSimpleName());
  }

  /**
   * The view's activity must be an AppCompatActivity, or the cast throws ClassCastException.
   */
  public static void showConfirmDialogForView(
    IView view, final RefreshListener l, String title, String content
  ) {
    AppCompatActivity activity = (AppCompatActivity) view.getActivity();
    showConfirmDialog(activity.getSupportFragmentManager(), l, title, content);
  }

  private static void showGiftExpiredDialog(DialogHost host, final RefreshListener l) {
    new SimpleConfirmDialog.Builder().setTitle(ResourceStrings.getString("ob_gift_expired"))
      .setContentText(ResourceStrings.getString("ob_gift_try_another_qr_code"))
      .setContentGravity(Gravity.CENTER)
      .setPositiveText(ResourceStrings.getString("ob_gift_try_another"))
      .setPositiveListener(dialog -> onRetryConfirm(host, l, dialog))
      .setNegativeText(ResourceStrings.getString("ob_common_cancel"))
      .setNegativeListener(dialog -> onCancelConfirm(l, host, dialog))
      .build().show(host.getFragmentManager(), SimpleConfirmDialog.class.getSimpleName());
  }

  /**
   * Holds where dialogs are shown and, when built from an IView, which view to restart or close.
   * The FragmentManager constructor leaves view null, so isScanView is false and releaseView does
   * nothing.
   */
  private static final class DialogHost {
    private final FragmentManager fragmentManager;
    private final IView view;

    DialogHost(FragmentManager fragmentManager) {
      this.view = null;
      this.fragmentManager = fragmentManager;
    }

    DialogHost(IView view) {
      this.view = view;
      this.fragmentManager = ((AppCompatActivity) view.getActivity()).getSupportFragmentManager();
    }

    boolean isScanView() {
      return view instanceof ScanView;
    }

    void releaseView() {
      if (view != null) {
        view.killMyself();
      }
    }

    FragmentManager getFragmentManager() {
      return fragmentManager;
    }

    void resetScan() {
      if (view instanceof ScanView) {
        ((ScanView) view).restartScan();
      }
    }

    void showMessageDialog(final RefreshListener l, String title, String content) {
      showConfirmDialog(fragmentManager, l, title, content);
    }
  }

  /**
   * Network errors reuse the one-button confirm dialog with fixed message strings.
   */
  public static void showNetworkErrorDialog(FragmentManager fm, final RefreshListener l) {
    showConfirmDialog(fm, l, ResourceStrings.getString("ob_common_network_is_not_stable"),
      ResourceStrings.getString("ob_setting_try_again_later"));
  }

  public static void showNetworkErrorForView(IView view, final RefreshListener l) {
    showConfirmDialogForView(view, l, ResourceStrings.getString("ob_common_network_is_not_stable"),
      ResourceStrings.getString("ob_setting_try_again_later"));
  }

  private static void showGiftFullyRedeemedDialog(DialogHost host, final RefreshListener l) {
    host.showMessageDialog(l,
      ResourceStrings.getString("ob_gift_fully_redeemed"),
      ResourceStrings.getString("ob_gift_fully_redeemed_desc"));
  }
}
