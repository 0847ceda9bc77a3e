/*
 * Builds a plain list dialog from TimeZoneSettings and reports the pick through the parent
 * fragment manager's fragment results. show() attaches the dialog under the same tag that names
 * the result, so a listener registered for that key on the same manager receives the zone string.
 */
package r8;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TimeZoneSettings;

import java.util.List;

/**
 * Lists the UTC time zones the app offers; the one tapped goes back as "key_sel_timezone" under
 * "SelectTimeZoneBottomDialog".
 */
public class TimeZoneDialog extends DialogFragment {
    public static void show(FragmentManager fragmentManager) {
        new TimeZoneDialog().show(fragmentManager, "SelectTimeZoneBottomDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read once and used both for the labels and to look up the tapped index, so the returned
        // zone always matches the row shown.
        List<String> zones = TimeZoneSettings.getTimeZoneList();
        return new AlertDialog.Builder(requireContext())
                .setTitle(ResourceStrings.getString("ob_timezone_select_utc_time_zone"))
                .setItems(zones.toArray(new String[0]), (d, which) -> {
                    Bundle result = new Bundle();
                    result.putString("key_sel_timezone", zones.get(which));
                    // Sent only when a row is tapped; cancelling the dialog sends nothing.
                    getParentFragmentManager().setFragmentResult("SelectTimeZoneBottomDialog", result);
                })
                .create();
    }
}
