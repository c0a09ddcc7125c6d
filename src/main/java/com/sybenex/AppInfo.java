/*
 * Immutable holder of one app's details, all set once in the constructor and read back through
 * getters.
 */
package com.sybenex;

/**
 * Name, version, description and package of one installed app.
 */
public class AppInfo {
    private final String name;
    private final String versionName;
    /**
     * Numeric version, kept apart from the display versionName.
     */
    private final int versionCode;
    private final String description;
    private final String packageName;

    /**
     * No argument is checked, so nulls are stored and returned as given.
     */
    public AppInfo(String name, String versionName, int versionCode, String description, String packageName) {
        this.name = name;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.description = description;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getDescription() {
        return description;
    }

    public String getPackageName() {
        return packageName;
    }
}
