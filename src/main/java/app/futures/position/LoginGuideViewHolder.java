/*
 * Shows a sign-up prompt row in the futures transaction list. The constructor fills the tip text
 * and the button label from string keys once, and wires the button to start the login flow, so the
 * row never changes per item.
 */
package app.futures.position;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.callback3.ClickDebounceListener;
import app.context.ClickableViewHolder;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;

public class LoginGuideViewHolder extends ClickableViewHolder<FuturesTransListItem> {
    public LoginGuideViewHolder(View itemView) {
        super(itemView);

        TextView guideText = itemView.findViewById(R.id.sign_up_tip_tv);
        guideText.setText(ResourceStrings.getString("ob_common_register_guide_tip"));

        AppCompatButton loginButton = itemView.findViewById(R.id.sign_up_btn);
        loginButton.setText(ResourceStrings.getString("ob_common_tab_my_login_or_register"));
        loginButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                LoginHelper.newInstance().loginWithCallback(v.getContext(), null);
            }
        });
    }

    /**
     * Left empty on purpose: every instance shows the same fixed prompt, so the list item and
     * position are ignored.
     */
    @Override
    public void bind(FuturesTransListItem item, int position) {

    }
}
