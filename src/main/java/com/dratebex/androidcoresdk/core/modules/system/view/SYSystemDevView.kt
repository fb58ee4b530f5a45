package com.dratebex.androidcoresdk.core.modules.system.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val lambda_1 = @Composable {
    Text("Domain")
}

internal val lambda_2 = @Composable {
    Text("enter domain or leave it blank to search all")
}

/**
 * The RowScope receiver matches the content slot of Material3 Button.
 */
internal val lambda_3: @Composable RowScope.() -> Unit = {
    Text("find")
}
