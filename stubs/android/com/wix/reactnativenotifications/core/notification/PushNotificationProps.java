// Stand-in for react-native-notifications' PushNotificationProps (not served): title and body of a
// push bundle.
package com.wix.reactnativenotifications.core.notification;

import android.os.Bundle;

public class PushNotificationProps {
    protected final Bundle mBundle;

    public PushNotificationProps(Bundle bundle) {
        mBundle = bundle != null ? bundle : new Bundle();
    }

    public String getTitle() {
        String title = mBundle.getString("title");
        return title != null ? title : mBundle.getString("gcm.notification.title");
    }

    public String getBody() {
        String body = mBundle.getString("body");
        return body != null ? body : mBundle.getString("gcm.notification.body");
    }

    public Bundle asBundle() {
        return (Bundle) mBundle.clone();
    }
}
