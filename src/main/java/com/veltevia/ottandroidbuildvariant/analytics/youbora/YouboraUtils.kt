/*
 * Builds Youbora video-analytics settings for the player from a remotely supplied config, in three
 * steps: getBplayerAnalyticsConfig checks the config and produces a provider-neutral config,
 * getYouboraOptions copies that into Youbora Options, and createPlugin wraps the options with an
 * application Context. A null config at any step makes the next step return null, so analytics can
 * be switched off without errors.
 */
package com.veltevia.ottandroidbuildvariant.analytics.youbora

import android.content.Context
import com.veltevia.mirevio.view.model2.version_chek.YouboraConfig
import com.veltevia.ottandroidbuildvariant.analytics.AnalyticsUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.mirevio.bongoplayerlib.media_analytics.AnalyticsProvider
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsConfig
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsConfigImpl
import com.npaw.youbora.lib6.plugin.Options
import com.npaw.youbora.lib6.plugin.Plugin
import timber.log.Timber

object YouboraUtils {


    @JvmStatic
    fun getBplayerAnalyticsConfig(isOfflineMode: Boolean): BPlayerMediaAnalyticsConfig? {
        Timber.d("getBplayerAnalyticsConfig() called with: isOfflineMode = $isOfflineMode")
        val _youboraConfig: YouboraConfig? = CommonUtilsOld.getYouboraConfig()
        Timber.d("getBplayerAnalyticsConfig: $_youboraConfig")
        // Returns null, meaning no analytics, when the config is missing, its status is false, or
        // it has no accountId. Otherwise it builds a YOUBORA config from the account id, the saved
        // user id and the offline flag.
        return if (_youboraConfig == null) {
            null
        } else if (!_youboraConfig.status) {
            null
        } else if (_youboraConfig.accountId == null) {
            null
        } else BPlayerMediaAnalyticsConfigImpl(
            AnalyticsProvider.YOUBORA,
            _youboraConfig.accountId!!,
            getAnalyticsIdentifier(),
            isOfflineMode,
            true
        )
    }

    /**
     * Takes the output of getBplayerAnalyticsConfig and passes a null through unchanged.
     */
    fun getYouboraOptions(config: BPlayerMediaAnalyticsConfig?): Options? {
        Timber.d("getYouboraOptions() called with: config = $config")
        if(config == null){
            return null
        }
        val options = Options()
        options.setAccountCode(config.getAccountId())
        options.K2(true)
        options.setUsername(config.getUserName())
        options.setContentSendTotalBytes(config.getTotalByteEnabled())
        return options
    }


    @JvmStatic
    fun getAnalyticsIdentifier(): String {
        return AnalyticsUtils.getSavedUserId()

    }

    fun createPlugin(options:Options,applicationContext:Context): Plugin {
        return Plugin(options, applicationContext)
    }


}
