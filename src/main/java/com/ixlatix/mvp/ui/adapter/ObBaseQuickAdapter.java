/*
 * Adds lifecycle-bound asynchronous diffing to the single-type quick adapter. A DiffUtil result is
 * computed on the IO scheduler, delivered on the main thread, and dropped if the given view is
 * destroyed. A new request cancels any pending one, and while the empty view is shown, the new
 * list is set directly.
 */
package com.ixlatix.mvp.ui.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickAdapterListUpdateCallback;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.jess.arms.mvp.IView;
import com.ixlatix.app.utils.RxTransformers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class ObBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * Subscription of the pending diff, or null when none is running.
     */
    private Disposable disposable;

    public ObBaseQuickAdapter(@Nullable List<T> list) {
        super(list);
    }

    public ObBaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public ObBaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Disposing keeps a stale diff from being applied after a newer request has started.
     */
    public void cancelPendingDiff() {
        Disposable current = this.disposable;
        if (current != null && !current.isDisposed()) {
            this.disposable.dispose();
        }
        this.disposable = null;
    }

    @SuppressLint("CheckResult")
    public void updateWithDiffLifecycle(@NonNull IView baseView, @NonNull BaseQuickDiffCallback<T> diffCallback, boolean detectMoves) {
        // With the empty view showing, there are no rows to diff against, so the new list replaces
        // the data directly.
        if (getEmptyViewCount() == 1) {
            setNewData(diffCallback.getNewList());
            return;
        }
        diffCallback.setOldList(getData());
        cancelPendingDiff();
        this.disposable = Observable.fromCallable(() -> computeDiff(diffCallback, detectMoves)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.bindUntilDestroy(baseView)).subscribe(diffResult -> applyDiffResult(diffCallback, diffResult));
    }

    /**
     * Updates are dispatched while mData still holds the old list; the new list is stored only
     * afterwards.
     */
    private void applyDiffResult(BaseQuickDiffCallback diffCallback, DiffUtil.DiffResult diffResult) throws Exception {
        diffResult.dispatchUpdatesTo(new BaseQuickAdapterListUpdateCallback(this));
        this.mData = diffCallback.getNewList();
    }

    private static DiffUtil.DiffResult computeDiff(BaseQuickDiffCallback diffCallback, boolean detectMoves) throws Exception {
        return DiffUtil.calculateDiff(diffCallback, detectMoves);
    }
}
