/*
 * Static wrappers over YbController: reset stops the controller only when YbController.isActive is
 * true and then releases it in any case, restartWithTitle runs reset and then sets the title on
 * the instance getInstance returns afterwards, and updateContent and stopIfActive do nothing when
 * isActive is false.
 */
package com.veltevia.ottandroidbuildvariant.analytics.youbora

import com.npaw.youbora.lib6.plugin.Plugin

object YouboraHelper {

    @JvmStatic
    fun getPlugin(): Plugin = YbController.getInstance().getPlugin()

    @JvmStatic
    fun reset() {
        stopIfActive()
        YbController.release()
    }

    @JvmStatic
    fun setContentTitle(title: String) {
        YbController.getInstance().setContentTitle(title)
    }

    @JvmStatic
    fun stopIfActive() {
        if (!YbController.isActive()) {
            return
        }
        YbController.getInstance().stop()
    }

    @JvmStatic
    fun restartWithTitle(title: String) {
        reset()
        YbController.getInstance().setContentTitle(title)
    }

    fun updateContent(title: String?) {
        if (!YbController.isActive()) {
            return
        }
        YbController.getInstance().updateContent(title)
    }
}
