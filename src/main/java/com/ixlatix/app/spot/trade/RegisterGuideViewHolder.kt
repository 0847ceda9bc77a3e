/*
 * A list row that invites signed-out users to log in or register. Its texts are set once in init,
 * and its button starts the login flow with no result callback.
 */
package com.ixlatix.app.spot.trade

import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.client.databinding.LayoutItemRegisterGuideBinding

class RegisterGuideViewHolder(
    private val binding: LayoutItemRegisterGuideBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.messageText.setTextFromKey("ob_common_register_guide_tip")

        binding.actionButton.setTextFromKey("ob_common_tab_my_login_or_register")
        binding.actionButton.setOnClickListener { onRegisterClick() }
    }

    private fun onRegisterClick() {
        LoginHelper.newInstance().loginWithCallback(binding.root.context, null)
    }
}
