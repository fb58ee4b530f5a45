package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.dratebex.androidcoresdk.theme.color.customColorScheme

/**
 * A composable function that displays a circular progress indicator.
 *
 * This indicator displays a circular progress bar that rotates to signify
 * an ongoing activity or operation.
 *
 */
@Composable
fun SYCircularProgressIndicator(){
    // fillMaxSize stretches this layer over the whole parent, so the centered indicator sits in
    // the middle of the parent, not of its own content.
    Box(
        // Disabled clickable full-size layer drawn above its siblings
        modifier = Modifier
            .clickable(enabled = false) {}
            .fillMaxSize()
            .zIndex(1f)
    ) {
        // No progress value is passed, so this is the indeterminate, continuously spinning form.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = MaterialTheme.customColorScheme.component.progressBar.indicator
        )
    }

}
