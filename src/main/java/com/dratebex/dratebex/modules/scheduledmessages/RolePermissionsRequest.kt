/*
 * Holds and draws a permissions notice. RolePermissionsRequestView reads each field of a
 * RolePermissionsRequest once and stacks four children in one centred column: headline,
 * description, permission list, and a "Learn more" button.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.core.service.role.SYPermission
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme

/**
 * What a user lacking permissions is told: the feature, why it is locked, which permissions it
 * needs, and what to do to get them.
 */
class RolePermissionsRequest(
    val headline: String,
    val description: String,
    val permissions: List<SYPermission>,
    val onRequestMore: () -> Unit,
)

@Composable
fun RolePermissionsRequestView(configuration: RolePermissionsRequest) {
    /**
     * The column has 20 dp padding on all sides and 12 dp between children, and each child is
     * centred horizontally.
     */
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is bold in the primary text colour. Unlike the two lines below it, it keeps
        // the default text alignment.
        Text(configuration.headline, style = SYTextStyle.syTextStyleChatTitle(FontWeight.Bold, MaterialTheme.customColorScheme.text.primary))
        Text(configuration.description, textAlign = TextAlign.Center, color = MaterialTheme.customColorScheme.text.secondary)
        // joinToString puts each permission on its own line, using the permission's toString(). An
        // empty list still yields a Text child, so the column keeps its gaps.
        Text(configuration.permissions.joinToString("\n"), textAlign = TextAlign.Center, color = MaterialTheme.customColorScheme.text.secondary)
        // The label is fixed whatever the request's texts say, and the tap calls onRequestMore
        // directly.
        SYButton(text = "Learn more", onClick = configuration.onRequestMore)
    }
}
