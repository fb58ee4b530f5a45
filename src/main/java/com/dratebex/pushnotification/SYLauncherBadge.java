/*
 * Sets an app-icon badge count on launchers that support it, using one of two routes. If any
 * broadcast receiver handles the badge-update action (or, on Oreo and later, the alternate
 * action), the count is broadcast explicitly to each receiving package. Otherwise it is written
 * into a launcher content provider: every row for the package is updated, and a row for the entry
 * activity is inserted when none exists. When nothing can be resolved on the broadcast route,
 * executeBadge throws, and the callers shown here catch and ignore that.
 */
package com.dratebex.pushnotification;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import java.util.Collections;
import java.util.List;

public class SYLauncherBadge {

    private static final String INTENT_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";
    private static final String INTENT_EXTRA_BADGE_COUNT = "badge_count";
    private static final String INTENT_EXTRA_PACKAGENAME = "badge_count_package_name";
    private static final String INTENT_EXTRA_ACTIVITY_NAME = "badge_count_class_name";

    /**
     * Provider used when no badge broadcast receiver exists; only its _id and class columns are
     * read back.
     */
    private static final String CONTENT_URI = "content://com.sec.badge/apps?notify=true";
    private static final String[] CONTENT_PROJECTION = new String[] { "_id", "class" };

    private static ComponentName sComponentName = null;

    /**
     * componentName names the launch activity, and its package and class name identify the badge
     * entry.
     */
    public void executeBadge(Context context, ComponentName componentName, int badgeCount) throws Exception {

        Uri mUri = Uri.parse(CONTENT_URI);
        ContentResolver contentResolverInstance = context.getContentResolver();
        if (isSupported(context)) {

            Intent intent = new Intent(INTENT_ACTION);
            intent.putExtra(INTENT_EXTRA_BADGE_COUNT, badgeCount);
            intent.putExtra(INTENT_EXTRA_PACKAGENAME, componentName.getPackageName());
            intent.putExtra(INTENT_EXTRA_ACTIVITY_NAME, componentName.getClassName());

            sendDefaultIntentExplicitly(context, intent);
        } else {
            // handle special launchers
            Cursor mCursor = null;
            try {

                // Selects this package's rows; a null cursor, as when no such provider is
                // installed, leaves the badge unchanged.
                mCursor = contentResolverInstance.query(mUri, CONTENT_PROJECTION, "package=?",
                        new String[] { componentName.getPackageName() }, null);

                if (mCursor != null) {
                    String entryActivityName = componentName.getClassName();
                    boolean entryActivityExist = false;

                    // Every row of the package gets the new count, and the loop also records
                    // whether any row belongs to the entry activity.
                    while (mCursor.moveToNext()) {
                        int id = mCursor.getInt(0);
                        ContentValues contentValues = getContentValues(badgeCount);
                        contentResolverInstance.update(mUri, contentValues, "_id=?", new String[] { String.valueOf(id) });

                        if (entryActivityName.equals(mCursor.getString(mCursor.getColumnIndex("class")))) {
                            entryActivityExist = true;
                        }
                    }

                    // A row is inserted only when the package has none for the entry activity, so
                    // repeated calls update that row instead of adding another.
                    if (!entryActivityExist) {
                        ContentValues contentValues = getContentValues(badgeCount);
                        contentValues.put("package", componentName.getPackageName());
                        contentValues.put("class", entryActivityName);
                        contentResolverInstance.insert(mUri, contentValues);
                    }
                }
            } finally {
                // The finally block closes the cursor even when an update or insert throws.
                if (mCursor != null && !mCursor.isClosed()) {
                    mCursor.close();
                }
            }
        }
    }

    private ContentValues getContentValues(int badgeCount) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("badgecount", badgeCount);
        return localContentValues;
    }

    private boolean isSupported(Context context) {
        // Receivers for the standard action are checked first; the alternate action is checked
        // only on Oreo and later.
        List<ResolveInfo> supported = resolveBroadcast(context, new Intent(INTENT_ACTION));
        if (supported.size() > 0) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List<ResolveInfo> infos = resolveBroadcast(context, new Intent("me.leolin.shortcutbadger.BADGE_COUNT_UPDATE"));
            if (infos.size() > 0) {
                return true;
            }
        }
        return false;
    }

    private List<ResolveInfo> resolveBroadcast(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        // A null result becomes an empty list, so callers can check the size without a null test.
        return receivers != null ? receivers : Collections.<ResolveInfo> emptyList();
    }

    /**
     * Sends a copy of the intent to each resolved package by name, since Oreo and later do not
     * deliver most implicit broadcasts to manifest receivers; throws when no receiver resolves.
     */
    private void sendIntentExplicitly(Context context, Intent intent) throws Exception {
        List<ResolveInfo> receivers = resolveBroadcast(context, intent);
        if (receivers.size() == 0) {
            throw new Exception("unable to resolve intent: " + intent.toString());
        }

        for (ResolveInfo info : receivers) {
            Intent newIntent = new Intent(intent);
            if (info != null) {
                newIntent.setPackage(info.activityInfo.packageName);
                context.sendBroadcast(newIntent);
            }
        }
    }

    /**
     * Send default broadcast intent to change the badge counter with Oreo support.
     * @param context context
     * @param intent intent
     * @throws Exception if no broadcasts could be resolved
     */
    private void sendDefaultIntentExplicitly(Context context, Intent intent) throws Exception {

        boolean intentSent = false;
        // On Oreo and later the alternate action is tried first; if no receiver resolves for it,
        // the standard action is sent, and any failure there reaches the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final Intent newIntent = new Intent(intent);
            newIntent.setAction("me.leolin.shortcutbadger.BADGE_COUNT_UPDATE");
            try {
                sendIntentExplicitly(context, newIntent);
                intentSent = true;
            } catch (Exception ignored) {
                //Ignored
            }
        }

        if (!intentSent) {
            sendIntentExplicitly(context, intent);
        }
    }
}
