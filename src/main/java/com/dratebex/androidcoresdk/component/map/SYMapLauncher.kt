/*
 * Opens a Google Maps search for a free-text location through a stored activity-result launcher,
 * reached through the companion instance. init must store the launcher first, or launching does
 * nothing.
 */
package com.dratebex.androidcoresdk.component.map

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher

class SYMapLauncher {
    private var launcher: ActivityResultLauncher<Intent>? = null

    fun init(
        intent: ActivityResultLauncher<Intent>
    ) {
        this.launcher = intent
    }

    fun launchGoogleMap(location: String, openInAppView: Boolean = false) {
        try {
            // Uri.encode percent-escapes the location, so "Main St" becomes "Main%20St" and cannot
            // break the URL path.
            val mapUri = Uri.parse("https://maps.google.com/maps/search/${Uri.encode(location)}")
            val mapIntent = Intent(Intent.ACTION_VIEW, mapUri).apply {
                if (!openInAppView) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addCategory(Intent.CATEGORY_BROWSABLE)
                }
            }
            launcher?.launch(mapIntent)
        } catch (e: Exception) {
            print(e.message)
        }
    }

    companion object {
        val shared = SYMapLauncher()
    }
}
