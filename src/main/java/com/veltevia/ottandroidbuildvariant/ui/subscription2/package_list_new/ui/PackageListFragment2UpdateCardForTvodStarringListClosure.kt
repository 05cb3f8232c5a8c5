/*
 * Maps a cast item to its artist's first name, or to an empty string when the item, artist or name
 * is null.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.ui

import com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer.CastAndCrewItem

internal object PackageListFragment2UpdateCardForTvodStarringListClosure : (CastAndCrewItem?) -> CharSequence {
    override fun invoke(item: CastAndCrewItem?) : CharSequence {
        return item?.artist?.firstName ?: ""
    }

}
