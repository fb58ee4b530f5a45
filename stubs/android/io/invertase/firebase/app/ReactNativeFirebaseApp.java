// Stand-in for React Native Firebase's io.invertase.firebase.app.ReactNativeFirebaseApp (not
// served): the application context it keeps.
package io.invertase.firebase.app;

import android.content.Context;

public class ReactNativeFirebaseApp {
    private static Context applicationContext;

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
