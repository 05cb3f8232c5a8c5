/*
 * Turns a content click into an EventContentClick posted on the default EventBus, with the widget
 * name and a null middle argument.
 */
package com.veltevia.ottandroidbuildvariant.home.view

import android.content.Context
import com.veltevia.mirevio.view.model.common.EventContentClick
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.ottandroidbuildvariant.home.HomeContract
import org.greenrobot.eventbus.EventBus

class ContentClickListenerImpl(context: Context) : HomeContract.OnContentClickListener {
    override fun onContentClick(content: ContentItem?, widgetName: String?) {
        // A null item posts no event.
        if (content == null) return
        EventBus.getDefault()
            .post(EventContentClick(content, null, widgetName))
    }

    companion object
}
