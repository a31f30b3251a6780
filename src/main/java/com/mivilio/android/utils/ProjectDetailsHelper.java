/*
 * Reads the version name of the app's own package through the package manager. It uses
 * TPApplication's context, so callers pass none.
 */
package com.mivilio.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.mivilio.android.TPApplication;

public class ProjectDetailsHelper {

    /**
     * The version name of the installed package, or "" when it has none.
     */
    public static String getVersionNumber() {
        Context context = TPApplication.getContext();
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup also gives empty text, so callers never get null.
            return "";
        }
    }
}
