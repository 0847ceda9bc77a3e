package uievent

import com.ixlatix.app.usercenter.userinfo.UserAvatarListDialog

/** One-off events of the user info settings page. */
sealed class UserInfoSettingEvent {
    /** A failed request; the message may be null or empty. */
    data class Error(val message: String?) : UserInfoSettingEvent()

    /** The avatars to choose from. */
    data class AvatarList(val avatars: List<UserAvatarListDialog.AvatarItem>) : UserInfoSettingEvent()
}
