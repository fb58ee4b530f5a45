// Stand-in for react-native-notifications' com.wix.reactnativenotifications.core.AppLifecycleFacade
// (not served).
package com.wix.reactnativenotifications.core;

import com.facebook.react.bridge.ReactContext;

public interface AppLifecycleFacade {
    boolean isAppVisible();

    ReactContext getRunningReactContext();
}
