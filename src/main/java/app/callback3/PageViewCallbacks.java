/*
 * Page-level UI callbacks covering status and time updates, messages, errors, titles, content
 * views, empty, loading, refresh, close and retry states, dialog messages and touch interception.
 * None of the methods has a default, so an implementer must supply all sixteen.
 */
package app.callback3;

import android.view.View;

public interface PageViewCallbacks {
    void onStatusChanged(int status);
    void onTimeUpdate(long time);
    void showMessage(String message, boolean isDone);
    void showError(String message);
    void showTitle(String title);
    void showView(View contentView);
    void onEmpty();
    void onLoadStart();
    void onLoadFinish();
    void onClose();
    void onRefreshFinish();
    void setLoadingVisible(boolean visible);
    void showDialogMessage(String message, boolean canceledOnTouchOutside);
    void onRetry();
    void hideLoading();
    void onRequestDisallowInterceptTouchEvent(boolean disallow);
}
