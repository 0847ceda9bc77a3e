/*
 * Like the funding dialog, the threshold arrives in the arguments and fills a code-built EditText.
 * Only confirm posts a result, under the canonical class name. Cancel has a null listener and just
 * closes, so a listener hears nothing and cannot tell cancel from any other dismissal.
 */
package t8;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixlatix.app.utils.ResourceStrings;

/**
 * Asks for the margin ratio (in percent) at which a position warning is sent, starting from the
 * current threshold; the entered value goes back as "key_margin_ratio" under this class's name.
 */
public class MarginRatioDialog extends DialogFragment {
    public static MarginRatioDialog newInstance(String threshold) {
        MarginRatioDialog dialog = new MarginRatioDialog();
        Bundle args = new Bundle();
        args.putString("key_margin_ratio", threshold);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setText(requireArguments().getString("key_margin_ratio"));
        return new AlertDialog.Builder(requireContext())
                .setTitle(ResourceStrings.getString("ob_contract_margin_ratio_prefix"))
                .setView(input)
                .setNegativeButton(ResourceStrings.getString("ob_common_cancel"), null)
                .setPositiveButton(ResourceStrings.getString("ob_common_confirm"), (d, which) -> {
                    Bundle result = new Bundle();
                    // Trimmed, so " 12.5 " is sent as "12.5". The text is not parsed or
                    // range-checked here, and an empty field sends an empty string.
                    result.putString("key_margin_ratio", input.getText().toString().trim());
                    getParentFragmentManager().setFragmentResult(MarginRatioDialog.class.getCanonicalName(), result);
                })
                .create();
    }
}
