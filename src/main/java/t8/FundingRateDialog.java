/*
 * The starting threshold travels in the arguments bundle, so it survives recreation, and is shown
 * in an EditText built in code. Both buttons go through sendResult, so a listener on the parent
 * manager keyed on the canonical class name tells confirm from cancel by "key_operator".
 * Dismissing by back or by touching outside sends nothing.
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
 * Asks for the absolute funding rate at which a funding alert is sent, starting from the current
 * threshold; confirming sends "key_operator" 1 with the rate as "key_funding_fee", cancelling
 * sends "key_operator" 0, under this class's name.
 */
public class FundingRateDialog extends DialogFragment {
    public static FundingRateDialog newInstance(String threshold) {
        FundingRateDialog dialog = new FundingRateDialog();
        Bundle args = new Bundle();
        // The same key names the argument and the result field.
        args.putString("key_funding_fee", threshold);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        // The keyboard offers digits and a decimal point but no sign, since the signed flag is not
        // set.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setText(requireArguments().getString("key_funding_fee"));
        return new AlertDialog.Builder(requireContext())
                .setTitle(ResourceStrings.getString("ob_contract_setting_funding_absolute_rate"))
                .setView(input)
                .setNegativeButton(ResourceStrings.getString("ob_common_cancel"), (d, which) -> sendResult(0, null))
                .setPositiveButton(ResourceStrings.getString("ob_common_confirm"), (d, which) -> sendResult(1, input.getText().toString().trim()))
                .create();
    }

    private void sendResult(int operator, String rate) {
        Bundle result = new Bundle();
        result.putInt("key_operator", operator);
        // Cancel stores null here. Confirm stores the trimmed text, which may be empty and is not
        // checked as a number.
        result.putString("key_funding_fee", rate);
        getParentFragmentManager().setFragmentResult(FundingRateDialog.class.getCanonicalName(), result);
    }
}
