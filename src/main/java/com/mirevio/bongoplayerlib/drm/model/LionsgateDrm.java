/*
 * Matches AxinomDrm field for field and differs only in reporting LIONS_GATE; MediaItemUtill
 * handles both providers the same way.
 */
package com.mirevio.bongoplayerlib.drm.model;

public class LionsgateDrm implements DrmData {

    /**
     * Any of the four values may be null, because neither the constructor nor the setters check
     * them.
     */
    private String schema, licenseUrl, drmToken, drmContentId;

    public LionsgateDrm(String schema, String licenseUrl, String drmToken, String drmContentId) {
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
        // A constant tag, so the provider stays fixed however the four values change after
        // construction.
        return DrmProvider.LIONS_GATE;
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
