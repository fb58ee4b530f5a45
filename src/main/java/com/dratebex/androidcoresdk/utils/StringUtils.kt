package com.dratebex.androidcoresdk.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Patterns
import android.widget.Toast
import com.dratebex.androidcoresdk.CoreSDK
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import java.util.Locale

fun String.isValidEmail(): Boolean = SYAnnotatedString.isValidEmail(this)

/** A phone number as a link: digits with the usual separators, 7 to 15 digits. */
fun String.isValidPhoneNumber(): Boolean =
    Patterns.PHONE.matcher(this).matches() && count { it.isDigit() } in 7..15

/** The first letter in upper case: "game" gives "Game". */
fun String.capitalize(): String = replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/** The text of an HTML fragment, entities decoded, without its tags. */
fun stripHTMLTags(html: String): String = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim()

/** A play position in milliseconds as "m:ss", e.g. 65000 gives "1:05". */
fun Long.formatMinSec(): String {
    val seconds = this / 1000
    return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
}

@JvmName("formatMinSecOf")
fun formatMinSec(millis: Long): String = millis.formatMinSec()

/**
 * A tapped link: an email address opens the mail app and a phone number the dialer; any other
 * link is left to [action].
 */
fun String.handleUrlAction(context: Context, action: () -> Unit) {
    val intent = when {
        isValidEmail() -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$this"))
        isValidPhoneNumber() -> Intent(Intent.ACTION_DIAL, Uri.parse("tel:${filter { it.isDigit() || it == '+' }}"))
        else -> return action()
    }
    try {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        action()
    }
}

@JvmName("handleUrlActionOf")
fun handleUrlAction(url: String, context: Context, action: () -> Unit) = url.handleUrlAction(context, action)

/** Shows [message] in a toast on the main thread; [duration] is Toast.LENGTH_SHORT or LENGTH_LONG. */
fun SYApplication.Companion.toast(message: String?, duration: Int) {
    val context = CoreSDK.appContext ?: return
    Handler(Looper.getMainLooper()).post { Toast.makeText(context, message ?: "", duration).show() }
}
