/*
 * Gson model of one entry in the Android mobile drawer menu, exposed to DrawerController through
 * the DrawerItemData interface. Most fields are private, so the overrides below are the only way
 * to read them; position is the one public field.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.veltevia.ottandroidbuildvariant.home.view.DrawerController
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.google.gson.annotations.SerializedName

data class DrawerMenuMobileAndroidItem(
    @SerializedName("pageSlug")
    private var pageSlug: String? = null,
    @SerializedName("iconType")
    private var iconType: String? = null,
    @SerializedName("name")
    private var name: Name? = null,
    @SerializedName("icon")
    private var icon: String? = null,
    @SerializedName("id")
    private var id: String? = null,
    @SerializedName("platformId")
    private var platformId: String? = null,
    @SerializedName("position")
    var position: Int? = null,
    @SerializedName("pageId")
    private var pageId: String? = null,
    @SerializedName("type")
    private var type: String? = null
) : DrawerController.DrawerItemData {
    /**
     * Declared outside the constructor, so it is left out of the data class's equals, hashCode,
     * copy and toString.
     */
    var tag: Any? = null

    /**
     * Always returns 1, whatever the entry's JSON type field holds.
     */
    override fun getMenuItemType(): Int {
        return 1
    }

    override fun getTitle(): String? {
        // Returns name.bn when the app language is Bengali and name.en otherwise, or null when
        // name is null.
        return if (CommonUtilsOld.isBengaliLanguage()) name?.bn else name?.en
    }

    override fun getCategoryId(): String? {
        // The drawer's category id comes from pageSlug, not from id or pageId.
        return pageSlug
    }

    override fun getResIcon(): String? {
        return icon
    }
}
