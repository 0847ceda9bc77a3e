/* Stand-in for the MVP framework's view interface (com.jess.arms), which no served artifact provides: only what this app calls. */
package com.jess.arms.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    /** The loading type names which indicator shows. */
    default void showLoading(String type) {
    }

    default void hideLoading(String type) {
    }

    default void showMessage(String message) {
    }

    Activity getActivity();

    /** Shows the loading indicator of the given type (dialog or layout). */
    default void setLoadingType(String type) {
        showLoading(type);
    }

    default void dismissLoading(String type) {
        hideLoading(type);
    }

    /** The loading type the page last asked for. */
    default String getLoadingType() {
        return null;
    }

    default Dialog getLoadingDialog() {
        return null;
    }

    default void hideLoadingState() {
    }

    default void showEmptyState() {
    }

    default void showNoNetworkState() {
    }

    default void showErrorState(String message) {
    }

    default void showLoginState() {
    }

    default void showToast(String message) {
        showMessage(message);
    }

    default void showInfoToast(String message) {
        showMessage(message);
    }

    default void showWarningToast(String message) {
        showMessage(message);
    }

    default void showMessageDialog(String message) {
        showMessage(message);
    }

    default void showSnackbar(String message) {
        showMessage(message);
    }

    default void logWarning(String message) {
        showWarningToast(message);
    }

    default void logMessage(String message) {
        showMessage(message);
    }

    default void showTip(String message) {
        showMessage(message);
    }

    default void onLoadingStateChanged(String type) {
        dismissLoading(type);
    }

    default void closeScreen() {
        killMyself();
    }

    default void finishPage() {
        killMyself();
    }

    default void startActivitySafely(Intent intent) {
        launchActivity(intent);
    }

    /** Starts the given page. */
    default void launchActivity(Intent intent) {
        getActivity().startActivity(intent);
    }

    /** Closes the page. */
    default void killMyself() {
        getActivity().finish();
    }

    /** Ends the loading of the given type; a page may also end its own progress (a refresh) here. */
    default void endLoading(String type) {
        dismissLoading(type);
    }
}
