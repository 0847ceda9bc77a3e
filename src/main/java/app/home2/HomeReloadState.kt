/*
 * Bundles an account id with seven boolean flags as a data class, so two states with equal fields
 * compare equal and can be used to detect an unchanged reload.
 */
package app.home2

data class HomeReloadState(
    val accountId: String,
    val showReward: Boolean,
    val showAssets: Boolean,
    val homeMarketTrendsEnable: Boolean,
    val showBanner: Boolean,
    val showAnnouncements: Boolean,
    val showProxyBoard: Boolean,
    val isLogin: Boolean,
) {
    /**
     * The text is labelled ReloadModuleListState, not HomeReloadState, so log searches must use
     * that label.
     */
    override fun toString(): String =
        "ReloadModuleListState(accountId=" + accountId + ", showReward=" + showReward +
            ", showAssets=" + showAssets + ", homeMarketTrendsEnable=" + homeMarketTrendsEnable +
            ", showBanner=" + showBanner + ", showAnnouncements=" + showAnnouncements +
            ", showProxyBoard=" + showProxyBoard + ", isLogin=" + isLogin + ")"
}
