/*
 * Holds the four DRM values for one item in mutable fields, set by the constructor and the
 * setters, and always reports the EXINOM provider. MediaItemUtill reads the schema, license URL
 * and token from it to build the player's DRM configuration.
 */
package com.mirevio.bongoplayerlib.drm.model;

public class AxinomDrm implements DrmData {

    private String schema, licenseUrl, drmToken, drmContentId;

    public AxinomDrm(String schema, String licenseUrl, String drmToken, String drmContentId) {
        this.schema = schema;
        this.licenseUrl = licenseUrl;
        this.drmToken = drmToken;
        this.drmContentId = drmContentId;
    }


    @Override
    public String getDrmContentId() {
        return drmContentId;
    }

    @Override
    public String getDrmToken() {
        return drmToken;
    }

    @Override
    public String getLicenseUrl() {
        return licenseUrl;
    }

    @Override
    public DrmProvider getProvider() {
        // The provider is a constant, not a field, so the setters can never change which provider
        // an instance reports.
        return DrmProvider.EXINOM;
    }

    @Override
    public String getSchema() {
        return schema;
    }

    @Override
    public void setDrmContentId(String drmContentId) {
        this.drmContentId = drmContentId;
    }

    @Override
    public void setDrmToken(String drmToken) {
        this.drmToken = drmToken;
    }

    @Override
    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    @Override
    public void setSchema(String schema) {
        this.schema = schema;
    }
}
