/*
 * Base activity that pushes each lifecycle callback into a BehaviorSubject, which replays the
 * latest event to new subscribers, so RxLifecycle transformers can end RxJava streams by
 * lifecycle. Subclasses overriding a callback must call super, or the matching event is never
 * emitted.
 */
package app.lifecycle;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import com.trello.rxlifecycle2.android.ActivityEvent;

import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.LifecycleTransformer;

public abstract class LifecycleActivity extends AppCompatActivity {
    // Emits each lifecycle event so streams can be bound to this activity
    private final io.reactivex.subjects.BehaviorSubject<ActivityEvent> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start-side events are emitted after super, so subscribers see them only once the
        // activity has reached that state.
        this.lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        // End-side events are emitted before super, so bound streams are torn down while the
        // activity is still intact.
        this.lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    @CallSuper
    protected void onPause() {
        this.lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onStop() {
        this.lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Completes the stream at the event opposite the latest one; for example, subscribing
        // after RESUME ends it on PAUSE, and after CREATE ends it on DESTROY.
        return RxLifecycleAndroid.bindActivity(this.lifecycleSubject);
    }

    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // Completes the stream when the given event is next emitted.
        return RxLifecycle.bindUntilEvent(this.lifecycleSubject, event);
    }
}
