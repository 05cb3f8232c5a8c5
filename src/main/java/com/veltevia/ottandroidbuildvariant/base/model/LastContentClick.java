/*
 * A mutable holder filled through setters and read back through predicates. isContent and
 * isChannel test contentType, isPendingPlayableItem needs both a type and shouldOpen, and the page
 * checks compare lastPage to fixed strings. Both kinds of target can be set at once, because no
 * setter clears the other, so callers decide which one to act on first.
 */
package com.veltevia.ottandroidbuildvariant.base.model;

import androidx.annotation.NonNull;

/**
 * What the user last tapped before a login or purchase interrupted them: a content or channel to
 * open afterwards (contentType set and shouldOpen), or a page to return to (lastPage, e.g.
 * "package_list" or a drawer item name such as "my_account").
 */
public class LastContentClick {
    private String bongoId;
    private String contentId;
    private String channelSlug;
    private String firstEpisode;
    private ContentType contentType;
    private String contentSubscriptionType;
    /**
     * The page checks compare with equals, so case matters: "My_Account" matches none of them, and
     * null matches none either.
     */
    private String lastPage;
    /**
     * Defaults to false, so a new instance is not pending even after contentType is set.
     */
    private boolean shouldOpen;

    public String getBongoId() {
        return bongoId;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getChannelSlug() {
        return channelSlug;
    }

    public void setChannelSlug(String channelSlug) {
        this.channelSlug = channelSlug;
    }

    public String getFirstEpisode() {
        return firstEpisode;
    }

    public void setFirstEpisode(String firstEpisode) {
        this.firstEpisode = firstEpisode;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public String getContentSubscriptionType() {
        return contentSubscriptionType;
    }

    public void setContentSubscriptionType(String contentSubscriptionType) {
        this.contentSubscriptionType = contentSubscriptionType;
    }

    public String getLastPage() {
        return lastPage;
    }

    public void setLastPage(String lastPage) {
        this.lastPage = lastPage;
    }

    public boolean isShouldOpen() {
        return shouldOpen;
    }

    /** The same flag for Kotlin callers, which read and write it as shouldOpen. */
    public boolean getShouldOpen() {
        return shouldOpen;
    }

    public void setShouldOpen(boolean shouldOpen) {
        this.shouldOpen = shouldOpen;
    }

    /**
     * False when contentType is null; == works here because enum constants are single instances.
     */
    public boolean isContent() {
        return contentType == ContentType.CONTENT;
    }

    public boolean isChannel() {
        return contentType == ContentType.CHANNEL;
    }

    /** A content or channel tap that is still to be opened. */
    public boolean isPendingPlayableItem() {
        // For example, contentType CHANNEL with shouldOpen false gives false, and setting
        // shouldOpen to true makes it true.
        return contentType != null && shouldOpen;
    }

    public boolean isPackageList() {
        // Calling equals on the literal means a null lastPage returns false instead of throwing.
        return "package_list".equals(lastPage);
    }

    public boolean isMyAccount() {
        return "my_account".equals(lastPage);
    }

    public boolean isMyFavorite() {
        return "my_favorite".equals(lastPage);
    }

    public boolean isMyWatchlist() {
        return "my_watchlist".equals(lastPage);
    }

    public boolean isMyDownload() {
        return "my_download".equals(lastPage);
    }

    @NonNull
    @Override
    public String toString() {
        // firstEpisode and contentSubscriptionType are left out of this text.
        return "LastContentClick{bongoId=" + bongoId + ", contentId=" + contentId + ", channelSlug=" + channelSlug
                + ", contentType=" + contentType + ", lastPage=" + lastPage + ", shouldOpen=" + shouldOpen + "}";
    }
}
