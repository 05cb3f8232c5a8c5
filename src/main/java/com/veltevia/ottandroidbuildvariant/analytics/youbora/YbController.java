/*
 * Holds one shared analytics plugin, created lazily, and forwards screen navigation events to the
 * plugin's Infinity session tracker. createPlugin builds the plugin options from a config that
 * depends on current network availability. If those options are null the plugin is null, and every
 * forwarding method then returns without doing anything. getInstance creates the shared instance
 * once under a class lock, and release clears it so the next getInstance builds a fresh plugin.
 */
package com.veltevia.ottandroidbuildvariant.analytics.youbora;

import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.utils.NetworkUtils;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsConfig;
import com.npaw.youbora.lib6.plugin.Options;
import com.npaw.youbora.lib6.plugin.Plugin;

public class YbController {
    public static YbController instance;
    public final Plugin plugin;

    public YbController(Plugin plugin) {
        this.plugin = plugin;
    }

    public static Plugin createPlugin() {
        BPlayerMediaAnalyticsConfig config = YouboraUtils.getBplayerAnalyticsConfig(
                NetworkUtils.isNetworkAvailable(MainApplication.getInstance())
        );
        Options youboraOptions = YouboraUtils.INSTANCE.getYouboraOptions(config);
        if ( youboraOptions == null )
            return null;
        return YouboraUtils.INSTANCE
                .createPlugin(youboraOptions, MainApplication.getInstance());
    }

    public synchronized static YbController getInstance() {
        if ( instance == null )
            instance = new YbController(createPlugin());
        return  instance;
    }

    public static void release() {
        instance = null;
    }

    public static boolean isActive(){
        // False both when no instance exists and when the instance holds a null plugin.
        return instance == null ? false: instance.plugin != null ;
    }



    public Plugin getPlugin(){
        return plugin;
    }

    public final boolean isDisabled(){
        return false;
    }

    public void updateContent(String screenName) {
        if ( isDisabled() )
            return;

        if ( plugin == null )
            return;

        // Reports a navigation to the named screen inside the current session, while
        // setContentTitle starts a session with begin.
        plugin.getInfinity().fireNav(screenName);
    }

    public void setContentTitle(String screenName) {
        if ( isDisabled() )
            return;

        if ( plugin == null )
            return;
        plugin.getInfinity().begin(screenName);
    }

    public void stop() {
        if ( plugin == null )
            return;
        // Ends the Infinity session; unlike the other forwarders it skips the isDisabled check.
        plugin.getInfinity().end();
    }


}
