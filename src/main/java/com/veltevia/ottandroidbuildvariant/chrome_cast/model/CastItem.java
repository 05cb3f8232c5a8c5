/*
 * Mutable holder for the values a cast request needs: the live flag and user id come from the
 * constructor, while url, title and slug are set later and stay null until then. CastPresenterImpl
 * reads slug, url and user id into its cast extras.
 */
package com.veltevia.ottandroidbuildvariant.chrome_cast.model;

public class CastItem {
    public boolean isLive;
    public String url, title, slug, userId;

    public CastItem(boolean isLive, String userId) {
        this.isLive = isLive;
        this.userId = userId;
    }

    public boolean getIsLive() {
        return isLive;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Null fields print as the text null.
     */
    @Override
    public String toString() {
        return "CastItem{" +
            "isLive=" + isLive +
            ", url='" + url + '\'' +
            ", title='" + title + '\'' +
            ", slug='" + slug + '\'' +
            ", userId='" + userId + '\'' +
            '}';
    }
}
