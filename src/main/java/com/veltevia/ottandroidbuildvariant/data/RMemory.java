package com.veltevia.ottandroidbuildvariant.data;

import com.veltevia.mirevio.view.model.pages.ContentItem;
import com.veltevia.ottandroidbuildvariant.analytics.model.ContentData;

import java.util.List;

/**
 * Static store for the current selection, shared by all callers for the life of the process; every
 * field starts null or false.
 */
public class RMemory {

    public static String selectedCategory;

    /**
     * Raw list: the element type is not checked, so readers must cast each item themselves.
     */
    public static List contentList;
    public static ContentData selectedContent;
    public static ContentItem selectedContentItem;

    public static String selectedTitle;

    public static boolean isSectionLoaded;

    public static String selectedSection;
    /**
     * Not final, so any caller can change the default page for everyone.
     */
    public static String DEFAULT_PAGE = "home";

    public static boolean isRefreshed;
    public static boolean isUpdated;
    public static boolean isVisited;
    // Set when the user-preference screen is still to be shown after login (read by LandingActivity).
    public static boolean pendingUserPref;
    public static boolean pendingUserPrefAfterLogin;

    public static boolean pendingLogin;
    public static String avatar;


    public static List getContentList() {
        return contentList;
    }

    public static String getSelectedTitle() {
        return selectedTitle;
    }

    public static ContentData getSelectedContent() {
        return selectedContent;
    }

    public static ContentItem getSelectedContentItem() {
        return selectedContentItem;
    }

    public static void setContentList(List contentList) {
        RMemory.contentList = contentList;
    }

    public static void setSelectedTitle(String selectedTitle) {
        RMemory.selectedTitle = selectedTitle;
    }

    public static void setSelectedContent(ContentData contentData) {
        selectedContent = contentData;
    }

    public static void setSelectedContentItem(ContentItem contentItem) {
        selectedContentItem = contentItem;
    }


}
