/*
 * Renders a circular avatar from a SYAvatarTypeConfiguration, or from a bare Uri and size. The
 * configuration path picks one source in a fixed order: a remote image URL, then a named drawable,
 * then a bordered initials badge, then plain initials. Any image source that cannot be resolved
 * falls back to the sy_logo drawable. The String helpers derive initials from a name and map the
 * first character to a badge color through avatarColors.
 */
package com.dratebex.androidcoresdk.component

import android.net.Uri

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.theme.*
import com.dratebex.androidcoresdk.utils.fixedScale

/**
 * Keys are uppercase only, so lookups must uppercase first. Some colors are shared by a letter
 * pair and a digit, such as A, U and 1, while K through T each have their own.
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

/**
 * For example, "alice" gives 'A' and syAvatarAU1, an empty string gives syLightbluegray, and "#x"
 * gives '#', which has no entry, so syMineShaft.
 */
fun String.syAvatarViewColor(): Color {
    val initial = uppercase().firstOrNull() ?: return syColor.syLightbluegray
    return avatarColors[initial] ?: syColor.syMineShaft
}


/**
 * True only for characters in this ASCII punctuation list, so spaces, letters and digits return
 * false.
 */
fun Char.isSymbol(): Boolean {
    return "!@#\$%^&*()_+-=[]{}|;':\",./<>?`~".contains(this)
}

// Up to two initials: the first letter or digit of each word; a symbol only counts as the first initial.
fun String.syInitialFromName(): String {
    // For example, "john doe" gives "JD", "@bob smith" gives "@S", and "bob @smith" gives "BS"
    // because the later '@' is skipped and the scan moves on to 'S'.
    var result = ""
    uppercase().split(" ").forEach { word ->
        if (word.isNotEmpty()) {
            for(letter in word) {
                if (Character.isLetterOrDigit(letter) || (result.isEmpty() && letter.isSymbol())) {
                    result += letter
                    break
                }
            }
        }
        // Returning here means any words after the second initial are never scanned.
        if (result.length == 2)  return result
    }
    return if (result.isEmpty()) "" else result
}

/**
 * Precedence: an imageUrl that is non-null and not the literal text "null", then imageName, then
 * borderColor, then plain text.
 */
@Composable
fun AvatarView(conf: SYAvatarTypeConfiguration) {
    if (conf.imageUrl != null && conf.imageUrl != "null") {
        // If parsing throws, uri is null and the logo is shown in place of the remote image.
        val uri = try { Uri.parse(conf.imageUrl) } catch (ex: Exception) {null }
        if (uri == null) {
            Image(
                painter = painterResource(id = R.drawable.sy_logo),
                contentDescription = null,
                modifier = Modifier.size(conf.size).clip(CircleShape),
                contentScale = ContentScale.Inside,
            )
        } else {
            SYImageView(
                uri.toString(),
                modifier = Modifier.size(conf.size).clip(CircleShape),
                contentScale = ContentScale.Inside,
            )
        }
    } else if (conf.imageName != null) {
        // getIdentifier returns 0 when no drawable has that name, and takeIf maps 0 to null so
        // sy_logo is used.
        val context = LocalContext.current
        Image(
            painter = painterResource(id = context.resources.getIdentifier(conf.imageName, "drawable", context.packageName).takeIf { it != 0 } ?: R.drawable.sy_logo),
            contentDescription = null,
            modifier = Modifier.size(conf.size).clip(CircleShape),
            contentScale = ContentScale.Inside,
        )
    } else if (conf.borderColor != null) {
        // The outer circle is filled with borderColor at full size. The inner circle is 4.dp
        // smaller, so a 2.dp ring of border color shows on each side.
        Column(modifier = Modifier.clip(CircleShape).background(conf.borderColor ?: Color.White.copy(alpha = 0.15f)).size(conf.size) , verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Column(modifier = Modifier.clip(CircleShape).background((conf.text ?: "").syAvatarViewColor()).size(conf.size - 4.dp) , verticalArrangement = Arrangement.Center) {
                // With removeBorderColor set, AvatarText draws a zero-width border, so the visible
                // ring comes only from the outer Column.
                AvatarText(conf = conf, removeBorderColor = true)
            }
        }
    } else {
        // Without a border color, AvatarText draws its own 2.dp translucent white ring.
        AvatarText(conf = conf, removeBorderColor = false)
    }
}

@Composable
fun AvatarViewDefault(
    size: Dp
) {
    // Passing null means this overload always shows sy_logo.
    AvatarViewFrom(null, size)
}

@Composable
fun AvatarView(
    profileImageUrl: Uri?,
    size: Dp
) {
    AvatarViewFrom(profileImageUrl, size)
}

@Composable
private fun AvatarViewFrom(
    imageUrl: Uri?,
    size: Dp
) {
    // A non-null Uri is passed to SYImageView as a string without further checks.
    if (imageUrl != null) {
        SYImageView(
            imageUrl.toString(),
            modifier = Modifier.size(size).clip(CircleShape),
            contentScale = ContentScale.Inside,
        )
    } else {
        Image(
            painter = painterResource(id = R.drawable.sy_logo),
            contentDescription = null,
            modifier = Modifier.size(size).clip(CircleShape),
            contentScale = ContentScale.Inside,
        )
    }
}

@Composable
private fun AvatarText(conf: SYAvatarTypeConfiguration, removeBorderColor: Boolean? = false) {
    // wrapContentSize comes after size and background, so the circle fills conf.size while the
    // text is centered inside it.
    Text(
        text = conf.text ?: "",
        style = SYTextStyle.syTextStyleAvatar(color = syColor.syWhite, fontSize = conf.typeSize).fixedScale(),
        textAlign = TextAlign.Center,
        modifier = Modifier.border(width = if(removeBorderColor == true) 0.dp else 2.dp, color = syColor.syWhite.copy(alpha = 0.15f), shape = CircleShape).size(conf.size).clip(CircleShape).background(conf.avatarColor ?: syColor.syMineShaft).wrapContentSize(Alignment.Center)
    )
}
