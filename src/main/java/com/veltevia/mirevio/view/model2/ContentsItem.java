/*
 * Holds one content entry as Gson maps it from JSON, with each annotated field bound to the key
 * named in its @SerializedName and read or changed through plain getters and setters. Besides the
 * mapped keys it carries two flags, isFromSearchResults and isChecked, which start false and are
 * changed by callers. The nullable fields start as null, so an entry whose JSON leaves out
 * contentUuid, contentProgram or contentOwner keeps them null.
 */
package com.veltevia.mirevio.view.model2;

import androidx.annotation.Nullable;

import com.veltevia.mirevio.view.model.ContentOwner;
import com.google.gson.annotations.SerializedName;

public class ContentsItem {
    @SerializedName("bongoId")
    private String bongoId;

    /**
     * Gson fills this from either "title" or "contentTitle"; if one JSON object carries both keys,
     * the one read last wins.
     */
    @SerializedName(value = "title", alternate = "contentTitle")
    private String title;

    @SerializedName("defaultTitle")
    @Nullable
    private String defaultTitle;

    @SerializedName("type")
    private String type;

    /**
     * Read from the snake_case key "is_premium", not from a camelCase "isPremium" like the keys
     * around it.
     */
    @SerializedName("is_premium")
    private boolean isPremium;

    @SerializedName("isTvod")
    private boolean isTvod;

    @SerializedName("image")

    private ContentItemImg image;

    @SerializedName("contentUuid")
    @Nullable
    private String contentUuid = null;

    @SerializedName("contentProgram")
    @Nullable
    private ContentProgram contentProgram = null;

    @SerializedName("contentOwner")
    @Nullable
    private ContentOwner contentOwner = null;

    private boolean isFromSearchResults = false;

    /**
     * Starts false and changes only when setChecked is called.
     */
    private boolean isChecked = false;

    public String getBongoId() {
        return bongoId;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Nullable
    public String getDefaultTitle() {
        return defaultTitle;
    }

    public void setDefaultTitle(@Nullable String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public boolean isTvod() {
        return isTvod;
    }

    public void setTvod(boolean tvod) {
        isTvod = tvod;
    }

    public ContentItemImg getImage() {
        return image;
    }

    public void setImage(ContentItemImg image) {
        this.image = image;
    }

    @Nullable
    public String getContentUuid() {
        return contentUuid;
    }

    public void setContentUuid(String contentUuid) {
        this.contentUuid = contentUuid;
    }

    @Nullable
    public ContentProgram getContentProgram() {
        return contentProgram;
    }

    public void setContentProgram(@Nullable ContentProgram contentProgram) {
        this.contentProgram = contentProgram;
    }

    @Nullable
    public ContentOwner getContentOwner() {
        return contentOwner;
    }

    public void setContentOwner(@Nullable ContentOwner contentOwner) {
        this.contentOwner = contentOwner;
    }

    public boolean isFromSearchResults() {
        return isFromSearchResults;
    }

    /**
     * Returns the same value as isFromSearchResults(); both getters and both setters below share
     * this one field, so a value set through setFromSearchResults is seen by
     * getIsFromSearchResults and the other way round.
     */
    public boolean getIsFromSearchResults() {
        return isFromSearchResults;
    }

    public void setFromSearchResults(boolean fromSearchResults) {
        isFromSearchResults = fromSearchResults;
    }

    public void setIsFromSearchResults(boolean fromSearchResults) {
        isFromSearchResults = fromSearchResults;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, so a null prints as 'null' inside quotes,
        // e.g. bongoId='null'; image, contentProgram and contentOwner print through their own
        // toString.
        return "ContentsItem{" +
                "bongoId='" + bongoId + '\'' +
                ", title='" + title + '\'' +
                ", defaultTitle='" + defaultTitle + '\'' +
                ", type='" + type + '\'' +
                ", isPremium=" + isPremium +
                ", isTvod=" + isTvod +
                ", image=" + image +
                ", contentUuid='" + contentUuid + '\'' +
                ", contentProgram=" + contentProgram +
                ", contentOwner=" + contentOwner +
                ", isFromSearchResults=" + isFromSearchResults +
                ", isChecked=" + isChecked +
                '}';
    }
}
