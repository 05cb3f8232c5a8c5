/*
 * Builds StreamBox share links for content, channels and shorts and hands them to Android's share
 * sheet. shareContent and shareShort only build the URL. Both end in shareText, which wraps the
 * text in a plain-text ACTION_SEND intent inside a chooser titled "StreamBox".
 */
package com.veltevia.ottandroidbuildvariant.utils

import android.content.Context
import android.content.Intent
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.ottandroidbuildvariant.base.model.ContentType

object ShareUtils {
    @JvmStatic
    fun shareContent(context: Context, contentId: String?, contentType: ContentType) {
        // Only ContentType.CONTENT gets a watch link. Every other type falls to a channel link,
        // and a null contentId is written into the URL as "null".
        when (contentType) {
            ContentType.CONTENT -> {
                shareText(
                    context,
                    "https://www.streambox.example/watch/$contentId",
                    "StreamBox"
                )
            }

            else -> {
                shareText(
                    context,
                    "https://www.streambox.example/channel/$contentId",
                    "StreamBox"
                )
            }
        }
    }

    @JvmStatic
    fun shareText(context: Context, text: String, title: String?) {
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            val shareIntent = Intent.createChooser(this, title)
            context.startActivity(shareIntent)
        }
    }

    fun shareShort(context: Context, item: ContentDetailsResponse) {
        shareText(
            context,
            "https://www.streambox.example/shorts/${item.systemId}?contentUuid=${item.id}&bongoId=${item.systemId}&isTvod=${item.isTvod}",
            "StreamBox"
        )
    }
}
