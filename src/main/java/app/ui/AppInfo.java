/*
 * Gathers app and device details in one lazily created shared instance: the locale language, a
 * version code kept as a string resource, the package name, the OS release and the installed
 * versionName. Each value is read fresh from the Context, Locale or Build, not from the fields
 * inherited from PackageInfo. When a lookup fails, the error is printed and a fallback is
 * returned.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.lorlanex.gonyang.R;

import java.util.Locale;

public class AppInfo extends PackageInfo {

    public static AppInfo instance;

    // Singleton Support
    public static AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo();
        }
        return instance;
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public int getVersionCode(Context ctx) {
        int versionCode = 0;
        try {
            // The code comes from a string resource, not from the package manager. Text that fails
            // to parse, or a missing resource, gives 0.
            versionCode = Integer.parseInt(ctx.getString(R.string.versionCode));
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return versionCode;
    }

    public String getAppPackageName(Context ctx) {
        return ctx.getPackageName();
    }

    public String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The versionName from the package manager, or null if the package cannot be read.
     */
    public String getAppVersion(Context ctx) {
        String versionName = null;
        try {
            // Flag 0 asks for no extra package data. A failed lookup leaves the method returning
            // null.
            versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return versionName;
    }

}
