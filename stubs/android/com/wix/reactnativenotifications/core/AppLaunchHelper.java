// Stand-in for react-native-notifications' com.wix.reactnativenotifications.core.AppLaunchHelper
// (not served): the intent that launches the app.
package com.wix.reactnativenotifications.core;

import android.content.Context;
import android.content.Intent;

public class AppLaunchHelper {
    public Intent getLaunchIntent(Context appContext) {
        return appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
    }
}
