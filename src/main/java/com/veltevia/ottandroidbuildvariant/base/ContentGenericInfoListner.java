/*
 * Receiver passed to BasePresenter.fetchContentInfo; one method gets the content's general info,
 * the other its trailer response.
 */
package com.veltevia.ottandroidbuildvariant.base;

import com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer.ContentTrailerRes;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.ContentGenInfoItems;

public interface ContentGenericInfoListner {
    void onContentInfoLoaded(ContentGenInfoItems contentGenInfoItems);

    void onTrailerLoaded(ContentTrailerRes contentTrailerRes);
}
