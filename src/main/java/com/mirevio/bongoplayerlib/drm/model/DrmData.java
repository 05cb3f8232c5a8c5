/*
 * Common contract for the DRM holders: four readable and writable string values plus a fixed
 * provider tag.
 */
package com.mirevio.bongoplayerlib.drm.model;

public interface DrmData {

    String getDrmContentId();

    String getDrmToken();

    String getLicenseUrl();

    DrmProvider getProvider();

    String getSchema();

    void setDrmContentId(String drmContentId);

    void setDrmToken(String drmToken);

    void setLicenseUrl(String licenseUrl);

    void setSchema(String schema);
}
