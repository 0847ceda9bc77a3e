/*
 * Shows the current user's profile: avatar, UID, nickname and the linked mobile and e-mail
 * accounts. onCreate sets each row's title, end icon and click action, then starts the observers
 * and asks the view model to sync user info. The userInfo and accountList flows, the event flow
 * and the loading LiveData drive every later UI change, and a null user closes the screen. Each
 * row's tag holds the state shared between observers and click handlers: the UID string, the
 * nickname, or the account entity.
 */
package com.ixlatix.app.usercenter.userinfo

import android.content.Context
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import views.DimenUtils
import views.ViewVisibility
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.ixlatix.LoadingType
import com.ixlatix.app.utils.ClipboardUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextFormatter
import com.ixlatix.base.activity.StatusBarBindingActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ActivityUserInfoSettingBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.account.UserAccountEntity
import com.ixlatix.uicomponents.widget.SettingItemView
import app.callback3.ClickDebounceListener
import localization.TextBinder
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.collectLatest
import navigation.NotificationNavigator
import uievent.UserInfoSettingEvent
import app.theme.ThemeColors

class UserInfoSettingActivity : StatusBarBindingActivity<UserInfoSettingViewModel, ActivityUserInfoSettingBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // A bare Intent with no extras is used, because the screen loads all of its data from
            // the view model.
            context.startActivity(Intent(context, UserInfoSettingActivity::class.java))
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding
            .obToolbar.run {
                setSupportActionBar(this)
                setTitle(ResourceStrings.getString("ob_personal_center"))
                setNavigationOnClickListener { finish() }

            }

        binding
            .tvNickname
            .run { TextBinder.setTextByKey(this, "ob_default_nickName") }

        binding
            .itemUid
            .run {
                TextBinder.setTitleByKey(this, "ob_common_uid")
                setEndIcon(this, R.drawable.ic_copy, R.attr.obColorPrimary)
                setOnClickListener {
                    // The tag becomes the digitalId only once the userInfo observer runs. Until
                    // then the cast gives null.
                    ClipboardUtils.copyText(activity, tag as? String)
                }
            }

        binding
            .itemNickname
            .run {
                TextBinder.setTitleByKey(this, "ob_common_nickname")
                TextBinder.setValueByKey(this, "ob_default_nickName")
                setEndIcon(this, R.drawable.ic_navi_next, R.attr.obColorPrimary)

                setOnClickListener(object : ClickDebounceListener() {
                    override fun onDebouncedClick(v: View) {
                        // ClickDebounceListener is used here; the other items take plain click
                        // listeners.
                        NotificationNavigator.openNicknameSetting(this@UserInfoSettingActivity, binding.itemNickname.tag as? String)
                    }
                })
            }

        binding
            .itemEmail
            .run {
                TextBinder.setTitleByKey(this, "ob_user_email")
                // Allows up to three lines so that a long address wraps instead of being cut off.
                getValue().maxLines = 3
                setEndIcon(this, R.drawable.ic_icon_modify, R.attr.obColorTernary)
                // For the account rows, isSelected records the display mode: false means the
                // masked name, true means the plain-text name.
                isSelected = false
                setOnClickListener {
                    with(it.tag) {
                        // The double negation is true only when the tag is a UserAccountEntity.
                        // The tag is set only by updateAccountView, so clicks before the accounts
                        // arrive do nothing. Each click flips the mode. For example, with
                        // isSelected false, true is passed in, namePlainText is shown and
                        // isSelected becomes true.
                        if (!(this !is UserAccountEntity)) {
                            updateAccountView(it as SettingItemView, !it.isSelected, this)
                        }
                    }
                }
            }

        binding
            .itemMobile
            .run {
                TextBinder.setTitleByKey(this, "ob_common_mobile_no")
                setEndIcon(this, R.drawable.ic_icon_modify, R.attr.obColorTernary)
                isSelected = false
                setOnClickListener {
                    with(it.tag) {
                        if (!(this !is UserAccountEntity)) {
                            updateAccountView(it as SettingItemView, !it.isSelected, this)
                        }
                    }
                }
            }

        binding.ivAvatar.setOnClickListener {
            // The avatar list does not come back here. It arrives as an AvatarList event, which
            // the event collector turns into a dialog.
            viewModel.syncAvatarList()
        }

        initViewModel()

        // Runs after initViewModel, so the collectors are already registered when the sync request
        // is made.
        viewModel.syncUserInfo()
    }

    private fun initViewModel() {

        this.launchWhenStarted {
            viewModel
                .userInfo
                .collectLatest {
                    binding.run {

                        if (it == null) {
                            // A null user means there is nothing to show, so the screen closes.
                            // The early return skips the rest of the binding.
                            finish()
                            return@collectLatest
                        }

                        Glide.with(this@UserInfoSettingActivity).load(Api.getImageUrl(it.avatar)).placeholder(R.drawable.ic_avatar).transforms(CircleCrop()).into(ivAvatar)

                        itemUid.getValue().run {
                            TextBinder.setFormattedTextByKey(this, "ob_uid_desc", it.digitalId)
                            // This tag is the value that the UID row's click handler copies to the
                            // clipboard.
                            itemUid.tag = it.digitalId
                            ViewVisibility.applyValueStyle(this)
                        }

                        // An empty or null nickname leaves the default nickname text from onCreate
                        // in both the row and the header.
                        if (!TextUtils.isEmpty(it.nickName)) {

                            itemNickname.run {
                                setValue(it.nickName)
                                this.tag = it.nickName
                            }

                            tvNickname.text = it.nickName
                        }
                    }
                }
        }


        this.launchWhenStarted {

            viewModel
                .accountList
                .collectLatest { list ->
                    list.forEach {
                        // 1: mobile number, 2: e-mail
                        when (it.type) {
                            1 -> {
                                binding.itemMobile.run {
                                    // The row's current isSelected is passed in, so a refreshed
                                    // account list keeps whichever masked or plain mode the user
                                    // chose. A click, by contrast, flips the mode.
                                    updateAccountView(this, isSelected, it)
                                }
                            }
                            2 -> {
                                binding.itemEmail.run {
                                    updateAccountView(this, isSelected, it)
                                }
                            }
                        }
                    }
                }
        }

        this.launchWhenStarted {
            viewModel.event.collectLatest()
            {

                when (it) {

                    is UserInfoSettingEvent.Error -> {
                        // Blank messages are ignored, so an error event with no text shows no
                        // toast.
                        val message = it.message


                        if (!TextUtils.isEmpty(message)) {
                            showToast(message)
                        }
                    }

                    is UserInfoSettingEvent.AvatarList -> {
                        // Falls back to an empty string when no user has been loaded yet.
                        val currentAvatar = viewModel.userInfo.value?.avatar ?: ""
                        // Elements that are not AvatarItem are silently dropped rather than
                        // causing a cast failure.
                        val avatarItems = (it.avatars as List<*>).filterIsInstance<UserAvatarListDialog.AvatarItem>()

                        UserAvatarListDialog.show(supportFragmentManager, currentAvatar, avatarItems)
                    }
                }
            }
        }

        // Only pair.first is read: true shows the loading dialog and false hides it. The second
        // value of the pair is unused here.
        viewModel
            .loading
            .observe(this) { pair ->
                if (pair.first) {
                    showLoading(LoadingType.LOADING_DIALOG.typeName)
                } else {
                    hideLoading(LoadingType.LOADING_DIALOG.typeName)
                }
            }
    }

    /**
     * Stores the account in the row's tag for the click handler, shows either the plain or the
     * masked name through TextFormatter, and sets isSelected to the chosen mode so the next click
     * knows which way to flip.
     */
    private fun updateAccountView(accountView: SettingItemView, isPlainText: Boolean, account: UserAccountEntity) {

        accountView.run {
            tag = account
            ViewVisibility.applyValueStyle(accountView)
            accountView.setValue(TextFormatter.format(if (isPlainText) account.namePlainText else account.name))
            accountView.isSelected = isPlainText
        }
    }

    /**
     * Tints the icon with the theme colour for colorAttrRes, sizes it to 20dp square, and puts it
     * at the end of the row's value-end text with 8dp of padding. If the drawable cannot be
     * loaded, the row is left unchanged.
     */
    private fun setEndIcon(view: SettingItemView, iconRes: Int, colorAttrRes: Int) {

        AppCompatResources.getDrawable(this, iconRes)?.run drawable@{
            setTintList(ThemeColors.getColorStateList(this@UserInfoSettingActivity, colorAttrRes))
            setBounds(0, 0, DimenUtils.dpToPx(20), DimenUtils.dpToPx(20))
            view
                .getValueEnd()
                .run {
                    compoundDrawablePadding = DimenUtils.dpToPx(8)
                    // this@drawable is the tinted drawable, not the TextView; it must have bounds
                    // because setCompoundDrawables does not apply intrinsic ones.
                    setCompoundDrawables(null, null, this@drawable, null)
                }
        }
    }
}
