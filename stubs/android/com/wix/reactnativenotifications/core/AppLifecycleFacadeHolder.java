// Stand-in for react-native-notifications' AppLifecycleFacadeHolder (not served): the app counts as
// visible while its process is in the foreground; no React context ever runs.
package com.wix.reactnativenotifications.core;

import android.app.ActivityManager;

import com.facebook.react.bridge.ReactContext;

public class AppLifecycleFacadeHolder {
    private static final AppLifecycleFacade facade = new AppLifecycleFacade() {
        @Override
        public boolean isAppVisible() {
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        }

        @Override
        public ReactContext getRunningReactContext() {
            return null;
        }
    };

    public static AppLifecycleFacade get() {
        return facade;
    }
}
