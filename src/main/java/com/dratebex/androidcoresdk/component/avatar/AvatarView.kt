/*
 * Draws a circular avatar in Compose from a configuration, picking the first available source in
 * this order: an image URL, then a named drawable resource, then text on a colored circle. Helper
 * extensions turn a name into up to two initials and map a string's first character to a palette
 * color. After the chosen content is drawn, badges from the first registered module that
 * implements SYAvatarBadgeProvider are drawn over it in the same Box. The simpler internal
 * overloads show a URL image, or the bundled logo when no Uri is given.
 */
package com.dratebex.androidcoresdk.component.avatar

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYImageView
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.fixedScale

/**
 * Keys are uppercase letters and digits only, so callers must uppercase before lookup. Each of A
 * to J shares its color with a later letter or a digit or both: A, U and 1 all give syAvatarAU1,
 * while G and 7 give syAvatarG7. K to T each have their own color.
 */
val avatarColors: Map<Char, Color> = mapOf(
    'A' to syColor.syAvatarAU1,
    'U' to syColor.syAvatarAU1,
    '1' to syColor.syAvatarAU1,
    'B' to syColor.syAvatarBV2,
    'V' to syColor.syAvatarBV2,
    '2' to syColor.syAvatarBV2,
    'C' to syColor.syAvatarCW3,
    'W' to syColor.syAvatarCW3,
    '3' to syColor.syAvatarCW3,
    'D' to syColor.syAvatarDX4,
    'X' to syColor.syAvatarDX4,
    '4' to syColor.syAvatarDX4,
    'E' to syColor.syAvatarEY5,
    'Y' to syColor.syAvatarEY5,
    '5' to syColor.syAvatarEY5,
    'F' to syColor.syAvatarFZ6,
    'Z' to syColor.syAvatarFZ6,
    '6' to syColor.syAvatarFZ6,
    'G' to syColor.syAvatarG7,
    '7' to syColor.syAvatarG7,
    'H' to syColor.syAvatarH8,
    '8' to syColor.syAvatarH8,
    'I' to syColor.syAvatarI9,
    '9' to syColor.syAvatarI9,
    'J' to syColor.syAvatarJ0,
    '0' to syColor.syAvatarJ0,
    'K' to syColor.syAvatarK,
    'L' to syColor.syAvatarL,
    'M' to syColor.syAvatarM,
    'N' to syColor.syAvatarN,
    'O' to syColor.syAvatarO,
    'P' to syColor.syAvatarP,
    'Q' to syColor.syAvatarQ,
    'R' to syColor.syAvatarR,
    'S' to syColor.syAvatarS,
    'T' to syColor.syAvatarT,
)

fun String.syAvatarViewColor(): Color {
    // For example, "john" gives 'J' and so syAvatarJ0, "#x" gives '#', which is not a key, so
    // syMineShaft, and "" gives null, so syMystic.
    val firstLetter = this.uppercase().firstOrNull()
    firstLetter?.let {
        return avatarColors.get(firstLetter)
            ?: syColor.syMineShaft

    } ?: run {
        return syColor.syMystic
    }
}

fun Char.isSymbol(): Boolean {
    // Only the listed ASCII punctuation counts, so whitespace, letters, digits and non-ASCII
    // characters all return false.
    return this in "!@#\$%^&*()_+-=[]{}|;':\",./<>?`~"
}

fun String.syInitialFromName(): String {
    // The split is on single spaces, so repeated spaces make empty words that add no initial.
    var names = this.uppercase().split(" ")
    var avaterName = ""
    names.forEach { name ->
        // a leading symbol only counts as the first initial
        val isDigitAndLetter = name.firstOrNull { char ->
            Character.isLetterOrDigit(char) || (avaterName.count() == 0 && char.isSymbol())
        }
        if (isDigitAndLetter != null) {
            avaterName += isDigitAndLetter
        }
        // Returns as soon as two initials are collected, so the third and later words are never
        // read.
        if (avaterName.count() == 2) {
            return avaterName
        }
    }
    if (avaterName.count() == 0)
        avaterName = ""
    return avaterName
}

@Composable
fun AvatarView(conf: SYAvatarTypeConfiguration) {
    // Keyed on conf, so the module scan runs again only when the configuration changes, and only
    // the first matching provider is used.
    val provider = remember(conf) {
        SYModuleManager.shared.modules.filterIsInstance<SYAvatarBadgeProvider>().firstOrNull()
    }
    Box(Modifier.size(conf.size.dp)) {
        // A URL equal to the literal string "null" is treated the same as no URL and falls through
        // to the later branches.
        when {
            (conf.imageUrl != null && conf.imageUrl != "null") -> {
                var isUri: Uri? = null

                // If parsing throws, isUri stays null and the logo is drawn instead of a remote
                // image.
                try {
                    isUri = Uri.parse(conf.imageUrl)
                } catch (e: Exception) {}

                if (isUri == null) {
                    Image(
                        painter = painterResource(R.drawable.sy_logo),
                        contentDescription = null,
                        modifier = Modifier
                            .size(conf.size.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    SYImageView(
                        imageUrl = isUri.toString(),
                        modifier = Modifier
                            .size(conf.size.dp)
                            .clip(CircleShape)
                            .border(
                                width = 1.dp,
                                color = MaterialTheme.customColorScheme.border.primary,
                                CircleShape
                            ),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            (conf.imageName != null) -> {
                val context = LocalContext.current
                // getIdentifier returns 0 when the app package has no drawable with that name, and
                // the painter below then falls back to sy_logo.
                val resId = context.resources.getIdentifier(
                    conf.imageName,
                    "drawable",
                    context.packageName
                )
                Image(
                    painter = painterResource(if (resId != 0) resId else R.drawable.sy_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .size(conf.size.dp)
                        .clip(CircleShape)
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.customColorScheme.border.primary,
                            CircleShape
                        ),
                    contentScale = ContentScale.Crop
                )
            }
            else -> {
                // With a border color, the outer circle is conf.size and is filled with that
                // color, and the inner circle is 4dp smaller, which leaves a 2dp ring on each
                // side.
                conf.borderColor?.let {
                    // outer ring in the border color, inner circle in the initials color
                    Column(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(
                                conf.borderColor
                                    ?: MaterialTheme.customColorScheme.surface.primary
                                        .copy(alpha = 0.15f),
                                RectangleShape
                            )
                            .size(conf.size.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // This inner circle is filled with the palette color from conf.text.
                        // AvatarText is drawn inside it with its own 1dp border turned off.
                        Column(
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(
                                    (conf.text ?: "").syAvatarViewColor(), RectangleShape
                                )
                                .size((conf.size - 4).dp),
                            verticalArrangement = Arrangement.Center
                        ) {
                            AvatarText(conf, true)
                        }
                    }
                } ?: run {
                    // Without a border color, the text avatar fills the whole box and keeps its
                    // 1dp border.
                    AvatarText(conf, false)
                }
            }
        }
        // Drawn after the content, so the badges sit on top of whichever branch was used.
        provider?.Badges(configuration = conf)
    }
}

@Composable
private fun AvatarText(
    conf: SYAvatarTypeConfiguration,
    removeBorderColor: Boolean? = false
) {
    // The text is shown exactly as given and is not reduced to initials here. A null text shows an
    // empty circle.
    var textString = conf.text ?: ""
    val textStyle = SYTextStyle.syTextStyleAvatar(
        fontSize = conf.typeSize
    )
    var scaledTextStyle = textStyle.fixedScale()

    // Only an explicit true removes the border. Both false and null keep it at 1dp.
    val border = if (removeBorderColor == true) 0.dp else 1.dp

    // The background comes from conf.avatarColor and does not depend on the text's palette color,
    // defaulting to syMineShaft.
    val color = conf.avatarColor ?: syColor.syMineShaft

    // The border comes before size and clip in the modifier chain, so it is drawn around the full
    // conf.size circle. wrapContentSize then centers the text inside it.
    Text(
        text = textString,
        modifier = Modifier
            .border(
                width = border,
                color = MaterialTheme.customColorScheme.border.primary,
                CircleShape
            )
            .size(conf.size.dp)
            .clip(CircleShape)
            .background(color, RectangleShape)
            .wrapContentSize(Alignment.Center),
        textAlign = TextAlign.Center,
        style = scaledTextStyle,
    )
}

@Composable
internal fun AvatarView(profileImageUrl: Uri?, size: Dp) {
    AvatarViewFrom(imageUrl = profileImageUrl, size = size)
}

@Composable
internal fun AvatarViewDefault(size: Dp) {
    AvatarViewFrom(imageUrl = null, size = size)
}

@Composable
private fun AvatarViewFrom(imageUrl: Uri?, size: Dp) {
    // A non-null Uri is loaded with no border and with no check for the string "null", unlike the
    // configuration-based AvatarView.
    imageUrl?.let {
        SYImageView(
            imageUrl = imageUrl.toString(),
            modifier = Modifier
                .size(size)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    } ?: run {
        Image(
            painter = painterResource(R.drawable.sy_logo),
            contentDescription = null,
            modifier = Modifier
                .size(size)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
@Preview()
private fun Avatar_Preview() {
    // The preview gives only a type and a full name, so AvatarText would show "John Doe" unchanged
    // rather than the initials "JD".
    AvatarView(
        conf = SYAvatarTypeConfiguration(
            type = SYAvatarType.Type40,
            text = "John Doe"
        )
    )
}
