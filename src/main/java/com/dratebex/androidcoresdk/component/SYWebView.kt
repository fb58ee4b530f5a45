/*
 * Shows a web page in a WebView embedded in Compose. It keeps the app's top bar in step with page
 * loads and titles, logs a tracking event for each finished page, passes non-web links to other
 * apps, and lets web content go full screen. The AndroidView factory builds the WebView once and
 * attaches a WebViewClient and a WebChromeClient. Both clients change the top bar through
 * NavigationService only while isVisible is true, and the DisposableEffect clears that flag when
 * the composable leaves. A failure while building the view is stored in lastError and raises
 * webViewLoadingError, which the LaunchedEffect turns into one onError call.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.material3.IconButton
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import androidx.navigation.NavHostController

/**
 * link is loaded once, when the view is first created. postId, when given, is added to every
 * tracking event. navController is popped when back has no web history left. onError only receives
 * exceptions thrown while building the WebView, not page load errors.
 */
@Composable
fun SYWebView(
    link: String,
    postId: String? = null,
    navController: NavHostController,
    onError: ((Throwable) -> Unit)? = null
) {
    // The clients' callbacks can still fire after this screen is gone, so this flag stops them
    // from changing a top bar that now belongs to another screen.
    val isVisible = remember { mutableStateOf(true) }
    val webViewLoadingError = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Set before webViewLoadingError in the factory's catch block, so the effect below finds the
    // exception when it runs.
    val lastError = remember { mutableStateOf<Throwable?>(null) }

    // Keyed on the flag, so it reruns on each change. After reporting, it resets the flag to false
    // so that a later failure turns it true again and is reported again.
    LaunchedEffect(webViewLoadingError.value) {
        if (webViewLoadingError.value) {
            onError?.invoke(lastError.value ?: IllegalStateException("SYWebView: Unknown error"))
            webViewLoadingError.value = false
        }
    }

    // The constant key means this runs once per entry into composition, and onDispose runs only
    // when the composable leaves.
    DisposableEffect("") {
        onDispose {
            isVisible.value = false
        }
    }

    // Steps back in the web history, or leaves the screen when there is none.
    fun goBack(view: WebView?) {
        if (view != null && view.canGoBack()) view.goBack() else navController.popBackStack()
    }

    // Builds a minimal centred page with the message and title placed into the HTML as given. It
    // loads the page against the app's asset folder, with no history URL. It does nothing when
    // view is null.
    fun showFallbackPage(view: WebView?, message: String, title: String = "Webview") {
        val html = "<html><head><title>$title</title><style>* { text-align: center }</style></head><body>$message</body></html>"

        view?.loadDataWithBaseURL(
            "file:///android_asset/",
            html,
            "text/html",
            "UTF-8",
            null
        )
    }

    AndroidView(
        factory = { _ ->
            try {
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // Replaces the WebView's default user agent for every request this view makes.
                    settings.userAgentString = "Mozilla/5.0 (Linux; Android 13; SM-S908B) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/118.0.5993.88 Mobile Safari/537.36"
                    settings.loadWithOverviewMode = true
                    layoutParams = android.view.ViewGroup.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    loadUrl(link)
                    webViewClient = object : WebViewClient() {

                        // Fires for each page that finishes, including fallback pages loaded
                        // through loadDataWithBaseURL. A null url is logged as the text "null".
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            val params = mutableMapOf<String, Any>()
                            postId?.let {
                                params["postId"] = it
                            }
                            params["url"] = url.toString()
                            SYTrack.shared.trackEvent("urlOpenedInWebView", params)
                        }

                        override fun onPageStarted(
                            view: WebView?,
                            url: String?,
                            favicon: Bitmap?
                        ) {
                            // Page loads never go to onError; only failures while building the
                            // WebView are reported there.
                            super.onPageStarted(view, url, favicon)
                            // Each navigation resets the top bar to a loading title without share
                            // actions, only while this composable is on screen. Back goes through goBack.
                            if (isVisible.value) {
                                NavigationService.shared.customTopAppBar(
                                    null,
                                    true,
                                    true,
                                    { goBack(view) },
                                    title = "Loading..."
                                )
                            }
                        }

                        // Only the default handling runs, so load errors reach neither onError nor
                        // the fallback page.
                        override fun onReceivedError(view: WebView?, request: WebResourceRequest?,
                            error: android.webkit.WebResourceError?
                        ) {
                            super.onReceivedError(view, request, error)
                        }

                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            // With a null request this becomes the text "null", which fails the
                            // web check and goes down the intent path.
                            val url = request?.url.toString()

                            // http and https links stay in this WebView, because returning false
                            // lets it load them itself. Every other path below returns true.
                            if (url.startsWith("http://") || url.startsWith("https://")) {
                                return false
                            }

                            try {
                                // Parses "intent:" URIs into their intent. Any other scheme, such
                                // as a mailto: link, becomes an ACTION_VIEW intent for that URI.
                                // Clearing the component and selector and adding the browsable
                                // category limits the result to activities that accept browsable
                                // links.
                                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                intent.component = null
                                intent.selector = null

                                // The notice is shown before launching. If no app can handle the
                                // link, the catch block below may replace it with a fallback URL
                                // or an error page.
                                showFallbackPage(view, "The content of this page was handled by another app.")
                                context.startActivity(intent)
                                return true
                            } catch (e: ActivityNotFoundException) {
                                try {
                                    // The URI is parsed again because the intent from the try
                                    // block is out of scope here. browser_fallback_url is read
                                    // from its extras.
                                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)

                                    val fallback = intent.getStringExtra("browser_fallback_url")
                                    if (fallback != null &&
                                        (fallback.startsWith("http://") || fallback.startsWith("https://"))
                                    ) {
                                        // A web fallback opens inside this WebView instead of
                                        // another app.
                                        view?.loadUrl(fallback)
                                        return true
                                    }

                                    if (fallback != null) {
                                        // A fallback with any other scheme goes to an external
                                        // app. If none can handle it, the inner catch shows the
                                        // error page.
                                        context.startActivity(
                                            Intent(Intent.ACTION_VIEW, Uri.parse(fallback))
                                                .addCategory(Intent.CATEGORY_BROWSABLE)
                                        )
                                        return true
                                    }
                                    showFallbackPage(view, "This page could not be loaded in the app. Please open it in a browser.", "Error")
                                    return true
                                } catch (e: Exception) {
                                    showFallbackPage(view, "This page could not be loaded in the app. Please open it in a browser.", "Error")
                                    return true
                                }
                            } catch (e: Exception) {
                                // Catches any other exception from parsing or launching, so a
                                // malformed link shows the error page and is never loaded by the
                                // WebView.
                                showFallbackPage(view, "This page could not be loaded in the app. Please open it in a browser.", "Error")
                                return true
                            }
                        }
                    }

                    webChromeClient = object : WebChromeClient() {
                        // activity is null when the composition context is not an Activity.
                        // Full-screen views are then refused in onShowCustomView.
                        val activity = context as? Activity
                        val window = activity?.window
                        var customView: View? = null
                        var customViewCallback: CustomViewCallback? = null
                        // Both values are captured in onShowCustomView and restored in
                        // onHideCustomView, so the zeros here are only used if hide runs before
                        // any show.
                        var originalSystemUiVisibility: Int = 0
                        var originalOrientation: Int = 0
                        override fun onReceivedTitle(view: WebView?, title: String?) {
                            // Titles that arrive after the composable has left are ignored
                            // entirely.
                            if (isVisible.value) {
                                super.onReceivedTitle(view, title)
                                val topAppBarActions = object : TopAppBarActions {
                                    @Composable
                                    override fun Actions() {
                                        IconButton(onClick = {
                                            val sendIntent = Intent().apply {
                                                action = Intent.ACTION_SEND
                                                putExtra(Intent.EXTRA_TITLE, title)
                                                // Shares the link the screen was opened with, not
                                                // the URL of the page shown now. The page title goes
                                                // in as the subject line.
                                                putExtra(Intent.EXTRA_TEXT, link)
                                                type = "text/plain"
                                            }

                                            val shareIntent = Intent.createChooser(sendIntent, "Share")
                                            context.startActivity(shareIntent)
                                        }) {
                                            Icon(Icons.Default.Share, contentDescription = null)
                                        }
                                    }
                                }
                                // A null title leaves the "Loading..." bar set in onPageStarted in
                                // place.
                                if (title != null) {
                                    NavigationService.shared.customTopAppBar(
                                        topAppBarActions,
                                        true,
                                        true,
                                        { goBack(view) },
                                        title = title
                                    )
                                }
                            }
                        }
                        override fun onShowCustomView(view: View?, callback: CustomViewCallback) {
                            // Without a window there is nowhere to attach the view, so the request
                            // is declined at once and the callback is told the view is hidden.
                            if (activity == null || window == null) {
                                onHideCustomView()
                                callback.onCustomViewHidden()
                                return
                            }
                            // A second request while one view is already showing removes the
                            // current one, restores the screen, and declines the new one.
                            if (customView != null) {
                                onHideCustomView()
                                callback.onCustomViewHidden()
                                return
                            }
                            customView = view
                            // The current orientation and UI flags are saved before they are
                            // changed, so onHideCustomView can put them back.
                            originalOrientation = activity.requestedOrientation
                            originalSystemUiVisibility = window.decorView.systemUiVisibility
                            customViewCallback = callback

                            // If the decor view is not a FrameLayout, the custom view is never
                            // attached, but the orientation and full-screen flags below are still
                            // applied.
                            val rootView = window.decorView as? FrameLayout
                            rootView?.addView(customView, FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            ))
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_IMMERSIVE)
                        }

                        override fun onHideCustomView() {
                            // Detaching the view and restoring the orientation and flags need the
                            // activity and window. The callback below is notified even without
                            // them.
                            activity?.let {
                                window?.let {
                                    val rootView = it.decorView as? FrameLayout
                                    rootView?.removeView(customView)
                                    customView = null

                                    window.decorView.systemUiVisibility = originalSystemUiVisibility
                                    activity.requestedOrientation = originalOrientation
                                }
                            }
                            customViewCallback?.onCustomViewHidden()
                            // Clearing the callback makes a repeated hide call notify it at most
                            // once.
                            customViewCallback = null
                        }
                    }
                }
            } catch (e: Exception) {
                // The error is stored before the flag is raised, so the LaunchedEffect reports it
                // rather than the generic error.
                Log.e("SYWebView", "WebView init failed", e)
                lastError.value = e
                webViewLoadingError.value = true
                // A blank View stands in for the WebView, so AndroidView still has something to
                // show after a failure.
                View(context)
            }
        }
    )
}
