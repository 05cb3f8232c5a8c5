/*
 * Names seven download states, from NONE and QUEUED through COMPLETED, PAUSED, FAILED and CANCEL.
 */
package com.veltevia.ottandroidbuildvariant.offline.my_download;

public enum DownloadState {
    NONE,
    QUEUED,
    DOWNLOADING,
    COMPLETED,
    PAUSED,
    FAILED,
    CANCEL;
}
