/*
 * Creates an Observable of clicks on a view. clicks() rejects a null view and returns a
 * ViewClickObservable, which installs its listener only when subscribed.
 */
package app.rx;

import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;

/** Static factory methods for creating observables for {@link android.view.View}. */
public final class RxView {
    @CheckResult
    @NonNull
    public static Observable<Object> clicks(@NonNull View view) {
        Preconditions.checkNotNull(view, "view == null");
        return new ViewClickObservable(view);
    }
}
