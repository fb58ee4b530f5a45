// Stand-in for React Native's com.facebook.react.bridge.ReactContext (not served): a Context
// wrapper; without a JS runtime there is never an active catalyst instance.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
    public ReactContext(Context base) {
        super(base);
    }

    public boolean hasActiveCatalystInstance() {
        return false;
    }
}
