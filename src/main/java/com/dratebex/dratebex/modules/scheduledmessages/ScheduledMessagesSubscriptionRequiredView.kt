/*
 * Draws a fixed notice with no state of its own: the large clock icon, a title, one line of
 * explanation, and a Back button whose only effect is to call onBack.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.dratebex.modules.scheduledmessages.view.ScheduledMessagesIcon

/**
 * Shown instead of the scheduling tools to a user whose plan does not include them.
 */
@Composable
fun ScheduledMessagesSubscriptionRequiredView(onBack: () -> Unit) {
    // Same layout as RolePermissionsRequestView: 20 dp padding, 12 dp gaps, and children centred
    // horizontally.
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // useScheduleStyle selects the larger drawable at 24 dp. The icon stays at full strength
        // because isEnabled and disabled keep their defaults.
        ScheduledMessagesIcon(useScheduleStyle = true)
        Text("Scheduled Messages", style = SYTextStyle.syTextStyleChatTitle(color = MaterialTheme.customColorScheme.text.primary))
        Text("Scheduling messages requires a subscription.", color = MaterialTheme.customColorScheme.text.secondary)
        // The button's only effect is onBack; the view does not navigate by itself.
        SYButton(text = "Back", onClick = onBack)
    }
}
