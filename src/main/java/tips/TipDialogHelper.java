/*
 * A single static call opens the dialog. The title, body and button label are looked up by
 * resource key through ResourceStrings on every call rather than held.
 */
package tips;

import androidx.fragment.app.FragmentManager;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;

/**
 * Explains the futures price protection setting in a centred dialog.
 */
public final class TipDialogHelper {

    /**
     * No instances; show is the only entry point.
     */
    private TipDialogHelper() {
    }

    public static void show(FragmentManager fragmentManager) {
        SimpleCenterDialog.showMessage(
                fragmentManager,
                ResourceStrings.getString("ob_contract_price_protection"),
                ResourceStrings.getString("ob_contract_price_protection_desc"),
                ResourceStrings.getString("ob_common_iknow")
        );
    }
}
