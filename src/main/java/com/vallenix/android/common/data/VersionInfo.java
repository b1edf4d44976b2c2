/*
 * Holds the server's report on the latest release and checks it against the installed version. The
 * fields have getters, and only minVersion and supported have setters. hasNewVersion is the only
 * method with logic; it compares the installed version name with currentVersion.
 */
package com.vallenix.android.common.data;

import com.zensazo.android.common.data.BaseData;

import unnamed.DeviceUtils2;
import unnamed.VersionComparator;

/**
 * The latest release as the planet server reports it (GET apps/latest).
 */
public class VersionInfo extends BaseData {
    private String currentVersion;
    private String minVersion;
    private boolean supported;
    private String changeLog;
    private String url;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public String getChangeLog() {
        return changeLog;
    }

    public String getUrl() {
        return url;
    }

    /**
     * True when the reported version is newer than the installed one.
     */
    public boolean hasNewVersion() {
        // A null currentVersion gives false before any comparison. Otherwise a negative result
        // from comparing the installed name (first argument) with the reported one counts as an
        // update: for example, installed 1.2.0 against reported 1.3.0.
        return currentVersion != null
                && VersionComparator.compareVersions(DeviceUtils2.getVersionName(), currentVersion, false) < 0;
    }
}
