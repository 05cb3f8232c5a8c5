/*
 * Maps one download entry of a JSON object onto five private fields that Gson fills by reflection
 * under the key names in the annotations, since no public accessor exists. The three overrides
 * read the fields in one fixed order, and equals and hashCode must keep the same field set so that
 * equal options share a hash.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer

import com.google.gson.annotations.SerializedName

class DownloadOption {
    @SerializedName("urls")
    private var urls: Any? = null

    @SerializedName("fileExtension")
    private var fileExtension: String? = null

    @SerializedName("expiryDays")
    private var expiryDays: Int? = null

    @SerializedName("protectionScheme")
    private var protectionScheme: String? = null

    /**
     * List equality goes element by element in order, so the same qualities listed in another
     * order make two options unequal.
     */
    @SerializedName("fileQuality")
    private var fileQuality: List<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadOption) {
            return false
        }
        val that = other as DownloadOption?
        if (if (this.urls != null) this.urls != that!!.urls else that!!.urls != null) return false
        if (if (this.fileExtension != null) this.fileExtension != that.fileExtension else that.fileExtension != null) return false
        if (if (this.expiryDays != null) this.expiryDays != that.expiryDays else that.expiryDays != null) return false
        if (if (this.protectionScheme != null) this.protectionScheme != that.protectionScheme else that.protectionScheme != null) return false
        if (if (this.fileQuality != null) this.fileQuality != that.fileQuality else that.fileQuality != null) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash: with only expiryDays 1 set,
        // the result is 1 after that step, then 31, then 961.
        var result = if (this.urls != null) this.urls!!.hashCode() else 0
        result = 31 * result + if (this.fileExtension != null) this.fileExtension!!.hashCode() else 0
        result = 31 * result + if (this.expiryDays != null) this.expiryDays!!.hashCode() else 0
        result = 31 * result + if (this.protectionScheme != null) this.protectionScheme!!.hashCode() else 0
        result = 31 * result + if (this.fileQuality != null) this.fileQuality!!.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "DownloadOption(urls=" + this.urls + ", fileExtension=" + this.fileExtension + ", expiryDays=" + this.expiryDays + ", protectionScheme=" + this.protectionScheme + ", fileQuality=" + this.fileQuality + ")"
    }
}
