/*
 * Holds one video's details as Gson fills them from JSON, with a getter and setter for each field
 * and a toString that prints them all. Fields carry @SerializedName but no @Expose, so a Gson
 * built to require @Expose skips every one of them. An absent key leaves objects, strings, lists
 * and boxed Integers null and primitive booleans false. The four-argument constructor builds a
 * minimal item without JSON.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.veltevia.mirevio.view.model.Category;
import com.veltevia.mirevio.view.model.DownloadOption;
import com.veltevia.mirevio.view.model.EpisodesItem;
import com.veltevia.mirevio.view.model.GenreItem;
import com.veltevia.mirevio.view.model.Owner;
import com.veltevia.mirevio.view.model.Program;
import com.veltevia.mirevio.view.model.Sources;
import com.veltevia.mirevio.view.model.Tag;
import com.veltevia.mirevio.view.model.UserData;
import com.veltevia.mirevio.view.model.pages.AnalyticsContentItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Content {
    @SerializedName("analytics")
    private AnalyticsContentItem analytics;

    @SerializedName("bongoId")
    private String bongoId;

    @SerializedName("category")
    private Category category;

    @SerializedName("contentOwner")
    private Owner contentOwner;

    @SerializedName("defaultTitle")
    private String defaultTitle;

    @SerializedName("downloadOption")
    private DownloadOption downloadOption;

    @SerializedName("duration")
    private String duration;

    /**
     * Boxed, so a missing episodeNo stays null and can be told apart from 0; season, introStarts,
     * introEnds and nextStarts behave the same way.
     */
    @SerializedName("episodeNo")
    private Integer episodeNo;

    /**
     * Primitive, so an absent or JSON-null hasEpisode leaves false; the same holds for isOriginal,
     * isPremium and isTvod.
     */
    @SerializedName("hasEpisode")
    private boolean hasEpisode;

    @SerializedName("id")
    private String id;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("introEnds")
    private Integer introEnds;

    @SerializedName("introStarts")
    private Integer introStarts;

    @SerializedName("language")
    private String language;

    @SerializedName("nextStarts")
    private Integer nextStarts;

    @SerializedName("isOriginal")
    private boolean isOriginal;

    @SerializedName("program")
    private Program program;

    /**
     * Dates arrive and stay as raw strings; nothing in this class parses them.
     */
    @SerializedName("publicationDate")
    private String publicationDate;

    @SerializedName("rating")
    private String rating;

    @SerializedName("releaseDate")
    private String releaseDate;

    @SerializedName("season")
    private Integer season;

    @SerializedName("sources")
    private Sources sources;

    @SerializedName("synopsis")
    private String synopsis;

    @SerializedName("thirdPartyTrackingCode")
    private String thirdPartyTrackingCode;

    @SerializedName("title")
    private String title;

    @SerializedName("contentType")
    private String contentType;

    @SerializedName("tvShow")
    private String tvShow;

    @SerializedName("userData")
    private UserData userData;

    @SerializedName("videoUrl")
    private String videoUrl;

    /**
     * The JSON key is is_premium, not the field name, so a payload that sends isPremium leaves
     * this false.
     */
    @SerializedName("is_premium")
    private boolean isPremium;

    @SerializedName("isTvod")
    private boolean isTvod;

    /**
     * Gson runs the no-argument constructor, so an absent genre, tags, staring or episodes key
     * leaves its list null rather than empty.
     */
    @SerializedName("genre")
    private List<GenreItem> genre = null;

    @SerializedName("tags")
    private List<Tag> tags = null;

    @SerializedName("staring")
    private List<Staring> staring = null;

    @SerializedName("episodes")
    private List<EpisodesItem> episodes = null;

    /**
     * Gson calls this constructor when deserializing, so field initializers run before JSON values
     * are set.
     */
    public Content() {
    }

    /**
     * Sets only id, title and the two flags, leaving every other field null or false. The Boolean
     * arguments are unboxed into primitive fields, so passing null throws NullPointerException.
     */
    public Content(String bongoId, String title, Boolean isPremium, Boolean isTvod) {
        this.bongoId = bongoId;
        this.title = title;
        this.isPremium = isPremium;
        this.isTvod = isTvod;
    }

    public AnalyticsContentItem getAnalytics() {
        return analytics;
    }

    public String getBongoId() {
        return bongoId;
    }

    public Category getCategory() {
        return category;
    }

    public Owner getContentOwner() {
        return contentOwner;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public DownloadOption getDownloadOption() {
        return downloadOption;
    }

    public String getDuration() {
        return duration;
    }

    public Integer getEpisodeNo() {
        return episodeNo;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object; the list
     * setters likewise keep the caller's list rather than a copy.
     */
    public List<EpisodesItem> getEpisodes() {
        return episodes;
    }

    public List<GenreItem> getGenre() {
        return genre;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getIntroEnds() {
        return introEnds;
    }

    public Integer getIntroStarts() {
        return introStarts;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getNextStarts() {
        return nextStarts;
    }

    public Program getProgram() {
        return program;
    }

    public String getPublicationDate() {
        return publicationDate;
    }

    public String getRating() {
        return rating;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public Integer getSeason() {
        return season;
    }

    public Sources getSources() {
        return sources;
    }

    public List<Staring> getStaring() {
        return staring;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public String getThirdPartyTrackingCode() {
        return thirdPartyTrackingCode;
    }

    public String getTitle() {
        return title;
    }

    public String getTvShow() {
        return tvShow;
    }

    public UserData getUserData() {
        return userData;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Reports only the hasEpisode flag; it does not look at the episodes list, so the two are set
     * independently.
     */
    public boolean isHasEpisode() {
        return hasEpisode;
    }

    public boolean isOriginal() {
        return isOriginal;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public boolean isTvod() {
        return isTvod;
    }

    public void setAnalytics(AnalyticsContentItem analytics) {
        this.analytics = analytics;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setContentOwner(Owner contentOwner) {
        this.contentOwner = contentOwner;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public void setDownloadOption(DownloadOption downloadOption) {
        this.downloadOption = downloadOption;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEpisodeNo(Integer episodeNo) {
        this.episodeNo = episodeNo;
    }

    public void setEpisodes(List<EpisodesItem> episodes) {
        this.episodes = episodes;
    }

    public void setGenre(List<GenreItem> genre) {
        this.genre = genre;
    }

    public void setHasEpisode(boolean hasEpisode) {
        this.hasEpisode = hasEpisode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIntroEnds(Integer introEnds) {
        this.introEnds = introEnds;
    }

    public void setIntroStarts(Integer introStarts) {
        this.introStarts = introStarts;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNextStarts(Integer nextStarts) {
        this.nextStarts = nextStarts;
    }

    /**
     * The setters for the is-prefixed flags take a parameter without the prefix, so the plain
     * assignment needs no this.
     */
    public void setOriginal(boolean original) {
        isOriginal = original;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setProgram(Program program) {
        this.program = program;
    }

    public void setPublicationDate(String publicationDate) {
        this.publicationDate = publicationDate;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setSeason(Integer season) {
        this.season = season;
    }

    public void setSources(Sources sources) {
        this.sources = sources;
    }

    public void setStaring(List<Staring> staring) {
        this.staring = staring;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setThirdPartyTrackingCode(String thirdPartyTrackingCode) {
        this.thirdPartyTrackingCode = thirdPartyTrackingCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTvShow(String tvShow) {
        this.tvShow = tvShow;
    }

    public void setTvod(boolean tvod) {
        isTvod = tvod;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Lists every field; strings are quoted except imageUrl and contentType, and nested objects
     * and lists print through their own toString, so an item with many episodes gives long output.
     */
    @Override
    public String toString() {
        return "Content{" +
                "bongoId='" + bongoId + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", defaultTitle='" + defaultTitle + '\'' +
                ", language='" + language + '\'' +
                ", duration='" + duration + '\'' +
                ", publicationDate='" + publicationDate + '\'' +
                ", releaseDate='" + releaseDate + '\'' +
                ", category=" + category +
                ", genre=" + genre +
                ", tags=" + tags +
                ", contentOwner=" + contentOwner +
                ", synopsis='" + synopsis + '\'' +
                ", staring=" + staring +
                ", userData=" + userData +
                ", rating='" + rating + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", season=" + season +
                ", episodeNo=" + episodeNo +
                ", episodes=" + episodes +
                ", hasEpisode=" + hasEpisode +
                ", tvShow='" + tvShow + '\'' +
                ", program=" + program +
                ", isOriginal=" + isOriginal +
                ", isPremium=" + isPremium +
                ", isTvod=" + isTvod +
                ", thirdPartyTrackingCode='" + thirdPartyTrackingCode + '\'' +
                ", introStarts=" + introStarts +
                ", introEnds=" + introEnds +
                ", nextStarts=" + nextStarts +
                ", downloadOption=" + downloadOption +
                ", sources=" + sources +
                ", imageUrl=" + imageUrl +
                ", analytics=" + analytics +
                ", contentType=" + contentType +
                '}';
    }
}
