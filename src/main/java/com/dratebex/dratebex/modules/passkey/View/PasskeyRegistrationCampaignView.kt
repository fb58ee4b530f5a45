/*
 * Lays out the passkey offer as a full-width column: a primary button that calls onRegister, then
 * a text button that calls onMaybeLater.
 */
package com.dratebex.dratebex.modules.passkey.View

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.color.customColorScheme

/**
 * The sheet that offers to set up a passkey: set it up now, or be asked again later.
 */
@Composable
fun PasskeyRegistrationCampaignView(onRegister: () -> Unit, onMaybeLater: () -> Unit) {
    // There is 12dp between the two buttons and 20dp of padding on every side.
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The button's content comes from SetUpPasskeyButtonContent. Only the container colour is
        // set here, from the custom scheme's interactive primary.
        Button(
            onClick = onRegister,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.customColorScheme.interactive.primary),
            content = { SetUpPasskeyButtonContent() }
        )
        TextButton(onClick = onMaybeLater) {
            // The label is a fixed English string, not a string resource.
            Text("Maybe Later", color = MaterialTheme.customColorScheme.text.primary)
        }
    }
}
