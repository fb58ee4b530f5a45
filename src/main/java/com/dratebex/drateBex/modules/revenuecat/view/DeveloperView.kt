package com.dratebex.dratebex.modules.revenuecat.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Content of the developer view's "Send event" button.
internal val sendEventButtonContent: @Composable RowScope.() -> Unit = {
    Text("Send event", modifier = Modifier.padding(end = 20.dp))
}
