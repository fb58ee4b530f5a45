// Stand-in for react-native-notifications' com.wix.reactnativenotifications.core.notification.
// PushNotification (not served): the fields and the tap intent its subclasses use.
package com.wix.reactnativenotifications.core.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wix.reactnativenotifications.core.AppLaunchHelper;
import com.wix.reactnativenotifications.core.AppLifecycleFacade;
import com.wix.reactnativenotifications.core.JsIOHelper;

/**
 * Unlike the library's PushNotification, which posts notifications and handles their receipt and
 * opening, this one only keeps its collaborators and props and builds the tap intent.
 */
public class PushNotification {
    protected final Context mContext;
    protected final AppLifecycleFacade mAppLifecycleFacade;
    protected final AppLaunchHelper mAppLaunchHelper;
    protected final JsIOHelper mJsIOHelper;
    protected final PushNotificationProps mNotificationProps;

    protected PushNotification(Context context, Bundle bundle, AppLifecycleFacade appLifecycleFacade, AppLaunchHelper appLaunchHelper, JsIOHelper jsIoHelper) {
        mContext = context;
        mAppLifecycleFacade = appLifecycleFacade;
        mAppLaunchHelper = appLaunchHelper;
        mJsIOHelper = jsIoHelper;
        mNotificationProps = new PushNotificationProps(bundle);
    }

    /**
     * Opens the app with the notification's data under "pushNotification".
     */
    protected PendingIntent getCTAPendingIntent() {
        Intent intent = mAppLaunchHelper.getLaunchIntent(mContext);
        intent.putExtra("pushNotification", mNotificationProps.asBundle());
        return PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
