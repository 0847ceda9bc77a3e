/*
 * Picks the share dialog class that matches the runtime type of a share info object: futures
 * position, futures entrust or spot position. The dialog is created empty, and the info object is
 * not handed to it here.
 */
package app.share;

import com.ixlatix.mvp.ui.widget.dialog.share.BaseShareDialog;
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesEntrustShareDialog;
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesEntrustShareInfo;
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPositionShareDialog;
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPositionShareInfo;
import com.ixlatix.mvp.ui.widget.dialog.share.ParcelableShareInfo;
import com.ixlatix.mvp.ui.widget.dialog.share.SpotPositionShareDialog;
import com.ixlatix.mvp.ui.widget.dialog.share.SpotPositionShareInfo;

public class ShareDialogFactory {

    public BaseShareDialog createShareDialog(ParcelableShareInfo shareInfo) {
        final BaseShareDialog dialog;
        // The first matching instanceof wins, so this order decides the result only when one info
        // class extends another.
        if (shareInfo instanceof FuturesPositionShareInfo) {
            dialog = new FuturesPositionShareDialog();

        } else if (shareInfo instanceof FuturesEntrustShareInfo) {
            dialog = new FuturesEntrustShareDialog();
        } else if (shareInfo instanceof SpotPositionShareInfo) {
            dialog = new SpotPositionShareDialog();
        } else {
            // Any other info type, and a null argument, yield null, so callers must check the
            // result before showing it.
            dialog = null;
        }
        return dialog;
    }
}
