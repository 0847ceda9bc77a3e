/*
 * Contract with two methods: set a non-null CallbackListener, and dismiss.
 */
package app.callback4;

import androidx.annotation.NonNull;

public interface Callback {
    void setListener(@NonNull CallbackListener listener);

    void dismiss();
}
