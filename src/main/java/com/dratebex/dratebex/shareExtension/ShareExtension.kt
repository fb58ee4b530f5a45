/*
 * Collects content shared into the app through Android send intents and shows it in a full-screen
 * posting sheet. handleIfNeeded routes the intent to a text, single-media or multiple-media
 * handler, each of which appends ExtensionContext entries to the extensions list. On the main
 * dispatcher it then opens the sheet if that list is not empty, and adds an alert on top when the
 * session is disconnected. onComplete empties the list, and every close path of the sheet or alert
 * calls it, so the next share starts fresh.
 */
package com.dratebex.dratebex.shareExtension

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.architecture.MyAppSessionState
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.sypost.SYPostModule
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.ExtensionContext
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShareExtension {
    /**
     * Main-dispatcher scope, so the sheet and alert services are called from the UI thread.
     */
    val customScope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * Handlers only append to this list; only onComplete empties it.
     */
    private var extensions: ArrayList<ExtensionContext> = ArrayList()

    companion object {
        // Single instance, so extensions is shared by every call that goes through it.
        val shared = ShareExtension()
    }

    fun handleIfNeeded(intent: Intent, sessionState: MyAppSessionState) {
        // Any other action, including a null one, returns before anything is queued or shown.
        if (intent.action != Intent.ACTION_SEND && intent.action != Intent.ACTION_SEND_MULTIPLE) return

        intent.action?.let { action ->
            when (action) {
                Intent.ACTION_SEND -> {
                    // Only the exact type "text/plain" counts as text; "image/png", "text/html" or
                    // a null type all go to handleSendMedia, which reads EXTRA_STREAM instead.
                    if (intent.type == "text/plain") {
                        handleSharedText(intent)
                    } else {
                        handleSendMedia(intent)
                    }
                }
                Intent.ACTION_SEND_MULTIPLE -> handleSendMultipleMedia(intent)
            }
        }

        customScope.launch {
            // Checked inside the coroutine, after the handlers above have already filled the list
            // synchronously.
            if (extensions.isNotEmpty()) {
                shareExtensionView {
                    BottomSheetService.shared.closeLastSheet()
                    onComplete()
                }

                // The alert opens on top of the sheet rather than replacing it, so its callback
                // closes both.
                if (sessionState == MyAppSessionState.disconnected) {
                    noSessionAlertView {
                        AlertViewService.shared.close()
                        BottomSheetService.shared.closeLastSheet()
                        onComplete()
                    }
                }
            }
        }
    }

    private fun handleSendMedia(intent: Intent) {
        // With no app context nothing is added for this intent.
        val context = SYApplication.shared.appContext ?: return
        val contentResolver: ContentResolver = context.contentResolver

        try {
            // The typed getParcelableExtra overload exists from API 33; the older path uses the
            // untyped call, and the safe cast drops any non-Uri value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val uri = intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
                uri?.let {
                    // getType may return null for a URI whose type the resolver cannot determine.
                    extensions.add(ExtensionContext(it.toString(), contentResolver.getType(it), null))
                }
            } else {
                val uri = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
                uri?.let {
                    extensions.add(ExtensionContext(it.toString(), contentResolver.getType(it), null))
                }
            }
        } catch (e: Exception) {
            // Errors are printed and swallowed, so the share simply yields no entry.
            print(e.message)
        }
    }

    private fun handleSharedText(intent: Intent) {
        try {
            val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
            sharedText?.let {
                // The shared text itself goes in the first field, with a fixed MIME type.
                extensions.add(ExtensionContext(it, "text/plain", null))
            }
        } catch (e: Exception) {
            print(e.message)
        }
    }

    fun handleSendMultipleMedia(intent: Intent) {
        val context = SYApplication.shared.appContext ?: return
        val contentResolver: ContentResolver = context.contentResolver

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val uriList = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)
                uriList?.forEach { uri ->
                    extensions.add(ExtensionContext(uri.toString(), contentResolver.getType(uri), null))
                }
            } else {

                val uriList = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                uriList?.forEach { uri ->
                    extensions.add(ExtensionContext(uri.toString(), contentResolver.getType(uri), null))
                }
            }
        } catch (e: Exception) {
            // URIs added before a failing one stay in the list and are still shown.
            print(e.message)
        }
    }

    /**
     * The button runs the given callback; this method does not close the alert itself.
     */
    fun noSessionAlertView(onComplete: () -> Unit) {
        val alertViewConfiguration = SYAlertViewConfiguration(
            title = "Error",
            message = "No session found. Please log in first.",
            primaryButtonLabel = "OK",
            primaryButtonHandler = { onComplete() }
        )
        AlertViewService.shared.open(alertViewConfiguration)
    }

    fun onComplete() {
        extensions.clear()
    }

    fun shareExtensionView(onComplete: () -> Unit) {
        // The module is looked up when the composable runs; if it is missing, the sheet body stays
        // empty.
        val shareView: @Composable () -> Unit = {
            val postModule = SYModuleManager.shared.findModule("SYPostModule") as? SYPostModule
            postModule?.createPostingView(false, null, null, extensionContext = extensions, onCompletePosting = { onComplete() }, onCancelPosting = { onComplete() })
        }

        // Dismissing the sheet also runs the same callback, which closes the last sheet and clears
        // the list.
        val bottomSheetConfiguration = SYBottomSheetConfiguration(
            customTitleView = { ShareHeaderView() },
            customView = shareView,
            buttons = ArrayList(),
            isFullScreen = true,
            onDismiss = { onComplete() }
        )
        BottomSheetService.shared.show(bottomSheetConfiguration)
    }
}
