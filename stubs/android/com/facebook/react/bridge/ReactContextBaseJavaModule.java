// Stand-in for React Native's com.facebook.react.bridge.ReactContextBaseJavaModule (not served):
// a native module holding its application context.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule {
    private final ReactApplicationContext reactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactContext;
    }

    public abstract String getName();
}
