// Stand-in for react-native-notifications' com.wix.reactnativenotifications.core.JsIOHelper (not
// served): without a JS runtime an event reaches no one.
package com.wix.reactnativenotifications.core;

import android.os.Bundle;

import com.facebook.react.bridge.ReactContext;

public class JsIOHelper {
    public boolean sendEventToJS(String eventName, Bundle data, ReactContext reactContext) {
        return reactContext != null && reactContext.hasActiveCatalystInstance();
    }
}
