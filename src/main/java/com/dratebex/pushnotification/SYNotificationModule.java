/*
 * Exposes a React Native module named SYNotification whose setApplicationBadge sets the app badge
 * in two ways. It goes through SYNotification with the Firebase app's application context, and
 * before Oreo also through SYLauncherBadge for the launch activity; launcher errors are ignored.
 */
package com.dratebex.pushnotification;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import io.invertase.firebase.app.ReactNativeFirebaseApp;

public class SYNotificationModule extends ReactContextBaseJavaModule {
    private static final String MODULE_NAME = "SYNotification";

    public SYNotificationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    //Set the native badge count
    @ReactMethod
    public void setApplicationBadge(int num) {
        SYNotification sy = new SYNotification();
        sy.setApplicationBadgeCount(num, ReactNativeFirebaseApp.getApplicationContext(), true);

        setShortcutBadge(num);
    }

    // Set the launcher badge (pre-Oreo only)
    private void setShortcutBadge(int num) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Exceptions, including a launcher without badge support, are caught here, so the
            // JavaScript call does not fail because of them.
            try {
                ReactContext context = getReactApplicationContext();
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                ComponentName componentName = launchIntent.getComponent();

                new SYLauncherBadge().executeBadge(context, componentName, num);

            } catch (Exception exception) {

            }
        }
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
