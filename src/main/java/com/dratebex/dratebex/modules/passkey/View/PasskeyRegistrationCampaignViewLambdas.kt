/*
 * Supplies the content of the set-up-passkey button as a composable value. It places a key icon
 * and a label side by side, both in the interactive onPrimary colour.
 */
package com.dratebex.dratebex.modules.passkey.View

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.SYTextSize
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.dratebex.R

val SetUpPasskeyButtonContent: @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon is enlarged to 22 dp and has no content description, so accessibility services
        // read only the label.
        Icon(
            painter = painterResource(id = R.drawable.key_16),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = MaterialTheme.customColorScheme.interactive.onPrimary
        )

        // An 8 dp gap separates the icon from the label, the same spacing the sign-in button uses.
        Spacer(Modifier.width(8.dp))

        Text("Set Up Passkey",
            color = MaterialTheme.customColorScheme.interactive.onPrimary,
            style = SYTextSize.syFontSizeLarge(FontWeight.Bold),
        )
    }
}
