/*
 * Handles a scanned code by first trying to read a gift id from it; if one is found, the code goes
 * to a GiftReceiver with a dialog host built on the current view, and any other code goes to the
 * base ScanActionHandler.
 */
package app.scan

import app.redpacket.DialogGiftHost
import app.redpacket.GiftLinkParser
import app.redpacket.GiftReceiver
import com.jess.arms.mvp.IView
import java.lang.ref.WeakReference

class CodeScanHandler(rootView: IView?) : ScanActionHandler() {

    private val rootViewRef: WeakReference<IView?> = WeakReference(rootView)
    private val dispatcher: GiftReceiver

    init {
        dispatcher = GiftReceiver()
    }

    override fun handleScan(codeStr: String, type: String?): Boolean {
        val giftId = GiftLinkParser.parseGiftId(codeStr)
        return if (!giftId.isNullOrEmpty()) {
            // The view is held weakly; once it has been collected, the scan is reported as
            // unhandled and the base handler is not consulted.
            val bv = rootViewRef.get() ?: return false
            dispatcher.receiveGift(codeStr, giftId, DialogGiftHost(bv))
            true
        } else {
            if (super.handleScan(codeStr, type)) {return true}
            false
        }
    }
}
