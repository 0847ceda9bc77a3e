/*
 * Callback that is handed the DialogFragment on which an action took place.
 */
package app.callback3;

import androidx.fragment.app.DialogFragment;

public interface DialogActionListener {
    void onDialogAction(DialogFragment dialog);
}
