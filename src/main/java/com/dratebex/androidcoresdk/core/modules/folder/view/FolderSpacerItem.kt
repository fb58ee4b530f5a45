/*
 * Adds a fixed 100 dp blank gap as a lazy list item; as a LazyItemScope extension it is only
 * callable inside a lazy list.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.FolderSpacerItem() {
    Spacer(modifier = Modifier.height(100.dp))
}
