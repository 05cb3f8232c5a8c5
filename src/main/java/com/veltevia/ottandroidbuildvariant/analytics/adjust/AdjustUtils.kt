/*
 * Holds the fixed table from analytics event names to Adjust event tokens. The table is filled
 * once, when the object is first used, and answers lookups from AdjustController.
 */
package com.veltevia.ottandroidbuildvariant.analytics.adjust

object AdjustUtils {
    private var eventTokens: HashMap<String, String> = HashMap()

    init {
        initEventTokens()
    }

    /**
     * Returns null for a null or empty name, an empty table, or a name not in the table. For
     * example, "login" yields its token while "search" yields null.
     */
    fun getEventToken(event: String?): String? {
        if (event.isNullOrEmpty()) {
            return null
        }
        if (eventTokens.isEmpty()) {
            return null
        }
        return if (!eventTokens.containsKey(event)) {
            null
        } else eventTokens[event]
    }

    /**
     * Keys must match the event names the helpers dispatch exactly, including case.
     */
    private fun initEventTokens() {
        eventTokens["our_screen_view"] = "ADJUST_TOKEN_OUR_SCREEN_VIEW"
        eventTokens["our_first_open"] = "ADJUST_TOKEN_OUR_FIRST_OPEN"
        eventTokens["login"] = "ADJUST_TOKEN_LOGIN"
        eventTokens["logout"] = "ADJUST_TOKEN_LOGOUT"
        eventTokens["logged_in_active_user"] = "ADJUST_TOKEN_LOGGED_IN_ACTIVE_USER"
        eventTokens["subscribe"] = "ADJUST_TOKEN_SUBSCRIBE"
        eventTokens["payment_initiated"] = "ADJUST_TOKEN_PAYMENT_INITIATED"
        eventTokens["click_on_subscription"] = "ADJUST_TOKEN_CLICK_ON_SUBSCRIPTION"
        eventTokens["buy_premium_now_modal"] = "ADJUST_TOKEN_BUY_PREMIUM_NOW_MODAL"
        eventTokens["search_bar_clicked"] = "ADJUST_TOKEN_SEARCH_BAR_CLICKED"
        eventTokens["select_content"] = "ADJUST_TOKEN_SELECT_CONTENT"
        eventTokens["content_selector_content_click"] = "ADJUST_TOKEN_CONTENT_SELECTOR_CONTENT_CLICK"
    }
}
