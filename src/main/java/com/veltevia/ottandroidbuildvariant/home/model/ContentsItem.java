/*
 * A Gson-mapped content entry: JSON keys fill the annotated private fields through
 * @SerializedName, while two public flags, fromSearchResults and checked, hold state that callers
 * set through setters or direct writes. The three nullable references start as null and stay null
 * when their keys are absent, because Gson keeps field initializers when the class has a no-arg
 * constructor. Each getter returns its field unchanged, and toString prints every field, including
 * both flags.
 */
package com.veltevia.ottandroidbuildvariant.home.model;

import androidx.annotation.Nullable;

import com.veltevia.mirevio.view.model.ContentOwner;
import com.veltevia.ottandroidbuildvariant.network.discover.model.ContentItemImg;
import com.google.gson.annotations.SerializedName;

public class ContentsItem  {

    @SerializedName("bongoId")
    private String bongoId;

    /**
     * Reads from either "title" or "contentTitle"; if a JSON object holds both, Gson keeps
     * whichever it processes last, and serialization always writes "title".
     */
    @SerializedName(value = "title", alternate = "contentTitle")
    private String title;

    @SerializedName("defaultTitle")
    @Nullable
    private String defaultTitle;

    @SerializedName("type")
    private String type;

    /**
     * Bound to the snake_case key is_premium, unlike the camelCase keys around it; a missing key
     * leaves false.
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

    public boolean fromSearchResults = false;

    /**
     * Public and unannotated, so code can write it directly and Gson uses the key checked;
     * setChecked writes the same field.
     */
    public boolean checked = false;


    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean isChecked) {
        this.checked = isChecked;
    }

    public String getBongoId() {
        return bongoId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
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

    /**
     * Returns the same value as isFromSearchResults; both read fromSearchResults.
     */
    public boolean getIsFromSearchResults() {
        return fromSearchResults;
    }

    public void setIsFromSearchResults(boolean isFromSearchResults) {
        this.fromSearchResults = isFromSearchResults;
    }

    @Nullable
    public String getDefaultTitle() {
        return defaultTitle;
    }

    public void setDefaultTitle(@Nullable String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public boolean isFromSearchResults() {
        return fromSearchResults;
    }

    public void setFromSearchResults(boolean fromSearchResults) {
        this.fromSearchResults = fromSearchResults;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and a null one prints as the word null, e.g.
        // title='null'.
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
                ", isFromSearchResults=" + fromSearchResults +
                ", isChecked=" + checked +
                '}';
    }
}
