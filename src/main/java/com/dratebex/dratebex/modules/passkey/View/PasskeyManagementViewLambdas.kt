/*
 * Holds composable content blocks for passkey management, such as a dialog body and an icon. They
 * are stored as values so that callers can pass them straight into slot parameters.
 */
package com.dratebex.dratebex.modules.passkey.View

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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

/**
 * Stacks a heading and an explanatory note, centred horizontally, with a 20 dp gap between them.
 * Both use the tertiary text colour.
 */
val RemovePasskeyConfirmation: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Are you sure you want to remove the passkey?",
            color = MaterialTheme.customColorScheme.text.tertiary,
            style = SYTextSize.syFontSizeXL(FontWeight.Medium, 18)
        )

        Spacer(Modifier.height(20.dp))

        // Warns that removal only affects the account, so the user knows to delete the copy on the
        // device separately.
        Text("Deleting this passkey from your account does not remove it from your device. Please delete it from your device settings as well.",
            color = MaterialTheme.customColorScheme.text.tertiary,
            style = SYTextSize.syFontSizeMedium()
        )
    }
}
val DeletePasskeyIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.trash_16),
        contentDescription = "Delete",
        tint = MaterialTheme.customColorScheme.icon.tertiary
    )
}
