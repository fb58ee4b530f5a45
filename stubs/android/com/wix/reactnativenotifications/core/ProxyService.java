// Stand-in for react-native-notifications' com.wix.reactnativenotifications.core.ProxyService (not
// served): the service a notification's intent is sent to; it opens the app.
package com.wix.reactnativenotifications.core;

import android.app.IntentService;
import android.content.Intent;

public class ProxyService extends IntentService {
    public ProxyService() {
        super("notificationsProxyService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent launch = new AppLaunchHelper().getLaunchIntent(getApplicationContext());
        if (launch == null) return;
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launch);
    }
}
