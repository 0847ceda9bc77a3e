/*
 * Exposes a dialog's title and message TextViews, either of which may be null.
 */
package builder

import android.widget.TextView

interface DialogViews {

    val titleView: TextView?

    val messageView: TextView?

}
