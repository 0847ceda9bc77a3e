/*
 * Extends the multi-item quick adapter with asynchronous list diffing. The diff is computed off
 * the main thread and applied back on it. Only one diff runs at a time: starting a new one
 * disposes the previous subscription, and the latest result replaces mData before its updates are
 * dispatched. With a view given, the work is also bound to that view's lifecycle. While the empty
 * view is showing, diffing is skipped and the new list is set directly.
 */
package com.ixlatix.mvp.ui.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import io.reactivex.functions.Consumer;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickAdapterListUpdateCallback;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.mvp.IView;
import com.ixlatix.app.utils.RxTransformers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class ObBaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {
    /**
     * Subscription of the diff in flight, or null when none is pending.
     */
    private Disposable disposable;

    public ObBaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    /**
     * Disposing drops a diff that has not yet reached applyDiffResult, so its older list never
     * overwrites a newer one.
     */
    public void cancelPendingDiff() {
        Disposable current = this.disposable;
        if (current != null && !current.isDisposed()) {
            this.disposable.dispose();
        }
        this.disposable = null;
    }

    @SuppressLint("CheckResult")
    public void updateWithDiff(@NonNull final BaseQuickDiffCallback<T> callback, final boolean detectMoves) {
        updateWithDiffLifecycle(null, callback, detectMoves);
    }

    public void updateWithDiffLifecycle(IView baseView, @NonNull final BaseQuickDiffCallback<T> callback, final boolean detectMoves) {
        updateWithDiffCallback(baseView, callback, detectMoves, null);
    }

    @SuppressLint("CheckResult")
    public void updateWithDiffCallback(final IView baseView, @NonNull final BaseQuickDiffCallback<T> callback, final boolean detectMoves, @Nullable final Runnable diffCallback) {
        // While the empty view is displayed, there are no item rows to animate, so the new list is
        // set directly after the optional callback runs.
        if (getEmptyViewCount() == 1) {
            if (diffCallback != null) {
                diffCallback.run();
            }
            setNewData(callback.getNewList());
            return;
        }
        // The current data becomes the old list for comparison, and any earlier pending diff is
        // cancelled before a new one starts.
        callback.setOldList(getData());
        cancelPendingDiff();
        Consumer<DiffUtil.DiffResult> onDiffResult = diffResult -> applyDiffResult(diffCallback, callback, diffResult);
        // Without a view, the shared IO-to-main transformer is used; with a view, the same
        // threading is set up explicitly and the result is dropped once the view is destroyed.
        if (baseView == null) {
            this.disposable = Observable.fromCallable(() -> computeDiff(callback, detectMoves)).compose(RxTransformers.ioToMainTransformer()).subscribe(onDiffResult);
        } else {
            this.disposable = Observable.fromCallable(() -> computeDiffOnIo(callback, detectMoves)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(baseView)).subscribe(onDiffResult);
        }
    }

    /**
     * The optional runnable runs first, then mData is swapped to the new list before the updates
     * are dispatched, so item notifications bind against the new data.
     */
    private void applyDiffResult(Runnable runnable, BaseQuickDiffCallback callback, DiffUtil.DiffResult diffResult) throws Exception {
        if (runnable != null) {
            runnable.run();
        }
        this.mData = callback.getNewList();
        diffResult.dispatchUpdatesTo(new BaseQuickAdapterListUpdateCallback(this));
    }

    /**
     * Same computation as computeDiff; this one is used for the lifecycle-bound path.
     */
    private static DiffUtil.DiffResult computeDiffOnIo(BaseQuickDiffCallback callback, boolean detectMoves) throws Exception {
        return DiffUtil.calculateDiff(callback, detectMoves);
    }

    private static DiffUtil.DiffResult computeDiff(BaseQuickDiffCallback callback, boolean detectMoves) throws Exception {
        return DiffUtil.calculateDiff(callback, detectMoves);
    }
}
