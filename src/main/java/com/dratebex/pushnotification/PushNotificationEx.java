/*
 * Turns an incoming Firebase message into a system notification and forwards non-silent messages
 * to JavaScript, sometimes merging the notification with one already on screen. The static get
 * builds an instance from the message's intent extras, and the constructor parses the message's
 * data map with SYSafeNotificationParser; isSilent, badgeNum, notificationType and chatToken all
 * read from that parser. onReceivedEx is the entry point: it branches on the type, which decides
 * whether an existing notification id is reused, and then updates the pre-Oreo launcher badge.
 * consolidatedMessage is shared state that handleChatNotification may fill and postNotification
 * reads to choose its text and a multi-line style.
 */
package com.dratebex.pushnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.facebook.common.internal.Ints;
import com.facebook.react.bridge.ReactContext;
import com.google.firebase.messaging.RemoteMessage;
import com.dratebex.dratebex.R;
import com.wix.reactnativenotifications.core.AppLaunchHelper;
import com.wix.reactnativenotifications.core.AppLifecycleFacade;
import com.wix.reactnativenotifications.core.AppLifecycleFacadeHolder;
import com.wix.reactnativenotifications.core.JsIOHelper;
import com.wix.reactnativenotifications.core.notification.PushNotification;

public class PushNotificationEx extends PushNotification {

    private static final String TAG = "PushNotificationEx";

    /**
     * Multi-line text made from an earlier notification's text plus this message's body; when set,
     * postNotification shows it in place of the body and adds a big-text style.
     */
    String consolidatedMessage = null;
    Context mContext = null;

    /**
     * Holds the parsed message data; it is assigned once in the constructor and read by each
     * accessor below.
     */
    SYSafeNotificationParser mParser = null;

    protected PushNotificationEx(Context context, RemoteMessage message, Bundle bundle, AppLifecycleFacade appLifecycleFacade, AppLaunchHelper appLaunchHelper, JsIOHelper jsIoHelper) {
        super(context, bundle, appLifecycleFacade, appLaunchHelper, jsIoHelper);

        // Extract properties from the message
        mParser = new SYSafeNotificationParser();
        // The parser swallows its own parse errors, so a malformed payload does not throw here;
        // missing keys then read as null, or as -1 through intValueFor.
        mParser.parse(message.getData());

        mContext = context;
    }

    /**
     * The message's intent extras become the base-class bundle, while its data map is parsed
     * separately by the constructor.
     */
    public static PushNotificationEx get(Context context, RemoteMessage message) {

        Intent intent = message.toIntent();
        Bundle bundle = intent.getExtras();
        return new PushNotificationEx(context, message, bundle, AppLifecycleFacadeHolder.get(), new AppLaunchHelper(), new JsIOHelper());
    }

    public boolean isSilent( ) {
        // Only the exact string "true" counts as silent; a missing key or any other text, such as
        // "True", reads as not silent.
        return "true".equals(mParser.strValueFor("silent"));
    }

    public int badgeNum( ) {
        // A string badge is preferred, as when the raw data map was kept and every value is text;
        // otherwise the integer stored from JSON is used. For example, badge "3" gives 3, a JSON
        // badge of 3 gives 3, and no badge at all gives -1.
        if(mParser.strValueFor("badge") != null) {
            return Integer.parseInt(mParser.strValueFor("badge"));
        }
        return mParser.intValueFor("badge");
    }

    public String notificationType( ) {
        return mParser.strValueFor("type");
    }

    public String chatToken( ) {
        return mParser.strValueFor("chatToken");
    }

    private void consolidateMessage(String tok) {

        consolidatedMessage = tok + "\r\n" + mNotificationProps.getBody();
    }

    public void onReceivedEx( ) {

        // Only type "chat" takes the merging path; anything else, including the parser's default
        // "notification", posts a notification under a fresh id.
        if ("chat".equals(notificationType())) {
            handleChatNotification();
        } else {
            handleOtherNotification();
        }

        // The -1 asks setShortcutBadge to work out the count itself.
        setShortcutBadge(-1);
    }

    protected void handleChatNotification() {

        SYNotification sy = new SYNotification();
        String chatToken = chatToken();
        // Without a chat token nothing is posted and no JavaScript event is sent.
        if(chatToken == null) return;

        // generate the notification template
        String channelId = SYNotification.Companion.getDefaultChannelId();
        boolean silent = isSilent();
        if(silent) {
            channelId = SYNotification.Companion.getDefaultSilentChannelId();
            // Silent chat messages get generic text, which postNotification shows in place of the
            // body unless a merge below replaces it.
            if(consolidatedMessage == null) consolidatedMessage = "You have a new chat message";
            Log.d(TAG, "onMessageReceived: Silent - yes");
        } else
            Log.d(TAG, "onMessageReceived: Silent - no");

        // When the badge count matches the notifications already shown:
        // - if there is an existing notification with this chat token, edit it and append the new message
        // - else if there is exactly one notification on the stack, reuse its id
        // - else update or remove the first dummy notification
        int badgeNum = badgeNum();
        // Sum of the counts of the notifications already shown, with each one counting at least 1;
        // it is 0 before Oreo.
        int buggedBadge = existingBadgeNumber();
        int idToUse = 0;

        // Equal counts mean the incoming badge does not exceed what is already shown, so the
        // message joins an existing notification. For example, badge 2 with two plain
        // notifications shown gives 0 and enters here; badge 3 skips merging and is posted under a
        // new id.
        if(badgeNum - buggedBadge == 0) {

            // See if we can find a notification from this space
            StatusBarNotification chatNotification = sy.findChatNotification(mContext, chatToken);
            if (chatNotification != null) {

                // Use it - but first we need to get the old message and roll in the new message
                idToUse = chatNotification.getId();
                Notification oldNotification = chatNotification.getNotification();
                Bundle extras = oldNotification.extras;
                String oldMsg = extras.getString(Notification.EXTRA_TEXT);
                consolidatedMessage = oldMsg;
                if( mNotificationProps.getBody() != null) {
                    consolidatedMessage += "\r\n" + mNotificationProps.getBody();
                }

            } else if(buggedBadge == 1) {
                // We have a single existing notification on the stack
                // with an unknown space token - so we need to merge with it
                StatusBarNotification lastNotification = sy.getLastNotification(mContext);
                // Reusing the id of the only shown notification replaces it; its text is not
                // carried over, so the new message takes its place.
                idToUse = lastNotification.getId();
            } else {
                // We have no notification to edit - so instead we should
                // edit any prior dummy notification

                StatusBarNotification dummyNotif = sy.findFirstDummyNotification(mContext);
                // The dummy's count is lowered by one, or the dummy is cancelled when its count is
                // 1, because this message is posted separately under a new id.
                if(dummyNotif != null) {
                    Notification n = dummyNotif.getNotification();
                    if(n.number > 1) {
                        updateDummyNotificationNumber(channelId, (n.number - 1), dummyNotif);
                    } else {
                        deleteNotification(dummyNotif);
                    }
                }
            }
        }

        // A system notification is posted only while the app is in the background; while it is
        // visible, the JavaScript event below is the only delivery.
        if (! mAppLifecycleFacade.isAppVisible()) {
            postNotification(channelId,badgeNum, idToUse);
        }

        // Silent messages never reach JavaScript, even while the app is visible.
        if (!isSilent()) {
            ReactContext context = mAppLifecycleFacade.getRunningReactContext();

            // Without a React context that has an active Catalyst instance, the event is dropped.
            if (context != null && context.hasActiveCatalystInstance()) {
                mJsIOHelper.sendEventToJS("notificationReceived", mNotificationProps.asBundle(), context);
            }
        }
    }

    /**
     * Follows the same delivery rules as the chat path but never merges: an idToUse of 0 makes
     * postNotification pick a fresh id, and the text is the body or a count message.
     */
    protected void handleOtherNotification() {

        new SYNotification();

        // generate the notification template
        String channelId = SYNotification.Companion.getDefaultChannelId();

        boolean silent = isSilent();
        if(silent) {
            channelId = SYNotification.Companion.getDefaultSilentChannelId();
            Log.d(TAG, "onMessageReceived: Silent - yes");
        } else
            Log.d(TAG, "onMessageReceived: Silent - no");

        int badgeNum = badgeNum();

        if(!mAppLifecycleFacade.isAppVisible()) {
            postNotification(channelId,badgeNum,0);
        }

        if (!isSilent()) {
            ReactContext context = mAppLifecycleFacade.getRunningReactContext();

            if (context != null && context.hasActiveCatalystInstance()) {
                mJsIOHelper.sendEventToJS("notificationReceived", mNotificationProps.asBundle(), context);
            }
        }
    }

    // This is used when we already have a dummy notification and all we
    // want to do is update its number
    protected void updateDummyNotificationNumber(String channelId, int numToSet, StatusBarNotification notifToUse) {

        Notification n = notifToUse.getNotification();

        String oldMsg;
        // Chooses singular or plural text; a numToSet of 1 gives "You have 1 unread notification".
        if(numToSet > 1) {
            oldMsg = "You have " + numToSet + " unread notifications";
        } else {
            oldMsg = "You have " + numToSet + " unread notification";
        }


        // We don't know which space it was for but that's ok
        Bundle bundle = new Bundle();
        // setExtras below replaces the old extras with this single type marker.
        bundle.putString("type", "dummyNotification");

        int iconId = getAppResourceId("notification_icon", "drawable");

        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // The old content intent is kept, so tapping still does what it did before; reposting
        // under the same id below replaces the original notification.
        Notification.Builder notification = new Notification.Builder(mContext)
                .setContentTitle("drateBex")
                .setContentText(oldMsg)
                .setNumber(numToSet)
                .setContentIntent(n.contentIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setSmallIcon(iconId)
                .setNumber(numToSet)
                .setExtras(bundle)
                .setColor(ContextCompat.getColor(mContext, R.color.notification_color));

        // Channels exist only from Oreo on, so earlier versions skip the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification.setChannelId(channelId);
        }
        manager.notify( notifToUse.getId(), notification.build());
    }

    protected int postNotification(String channelId, int badgeNum, int idToUse) {

        // The count is the badge minus what is already shown: badge 5 with 3 shown gives 2 and,
        // when there is no body, the text "You have 2 new notifications". Before Oreo nothing
        // counts as shown, so the badge is used as is.
        int numToSet = badgeNum - existingBadgeNumber();
        String title = "drateBex";
        if(mNotificationProps.getTitle() != null) {
            title = mNotificationProps.getTitle();
        }

        String msg;
        if(consolidatedMessage != null) {
            msg = consolidatedMessage;
        } else {
            // Fall back to the body, then to a generic message with the number
            if(mNotificationProps.getBody() != null) {
                msg = mNotificationProps.getBody();
            } else {
                if (numToSet > 1) {
                    msg = "You have " + numToSet + " new notifications";
                } else {
                    msg = "You have " + numToSet + " new notification";
                }
            }
        }

        PendingIntent contentIntent = getCTAPendingIntent();

        int iconId = getAppResourceId("notification_icon", "drawable");

        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder notification = new Notification.Builder(mContext)
                .setContentTitle(title)
                .setContentText(msg)
                .setContentIntent(contentIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setSmallIcon(iconId)
                .setNumber(numToSet)
                .setColor(ContextCompat.getColor(mContext, R.color.notification_color));
        if(consolidatedMessage != null) {
            // allow for multi-lined notification when we have a consolidated message
            notification.setStyle(new Notification.BigTextStyle().bigText(consolidatedMessage));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Oreo on, the message properties are also added to the notification extras.
            Bundle bundle = mNotificationProps.asBundle();
            notification.setChannelId(channelId);
            notification.addExtras(bundle);
        }
        // An id of 0 means there is nothing to replace; the low 32 bits of System.nanoTime then
        // serve as a new id.
        if( idToUse == 0 ) {
            idToUse = (int) System.nanoTime();
        }
        manager.notify(idToUse, notification.build());
        return idToUse;
    }

    private int getAppResourceId(String resourceName, String resourceType) {
        // Looks the resource up by name in the app's own package; when it is missing (id 0), the
        // app's launcher icon is used instead.
        int appResourceId = mContext.getResources().getIdentifier(resourceName, resourceType, mContext.getPackageName());

        if (appResourceId == 0) {
            appResourceId = mContext.getApplicationInfo().icon;
        }
        return appResourceId;
    }

    private int existingBadgeNumber() {
        int number = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
            for (StatusBarNotification notification : activeNotifications) {
                // Each active notification counts as its number, or as 1 when its number is unset
                // (0). Two plain notifications plus one with number 4 give 6.
                number += Ints.max(notification.getNotification().number, 1);
            }
        }
        return number;
    }

    private void deleteNotifications() {
        // Clear all notifications
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }
    }

    private void deleteNotification(StatusBarNotification note) {
        // Clear the given notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(note.getId());
        }
    }

    // Set the launcher badge using our own calculation (pre-Oreo only);
    // -1 means badge number minus the notifications already shown
    private void setShortcutBadge(int num) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Any exception, including a failure to find badge support in executeBadge, is caught
            // and ignored, so it does not interrupt onReceivedEx.
            try {

                if(num == -1) {
                    // This runs only before Oreo, where existingBadgeNumber returns 0, so the
                    // result is the message's badge, or -1 when the message has none.
                    num = badgeNum() - existingBadgeNumber();
                }

                Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
                ComponentName componentName = launchIntent.getComponent();

                new SYLauncherBadge().executeBadge(mContext, componentName, num);

            } catch (Exception exception) {

            }
        }
    }
}
