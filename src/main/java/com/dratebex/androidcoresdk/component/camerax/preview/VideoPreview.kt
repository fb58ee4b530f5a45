package com.dratebex.androidcoresdk.component.camerax.preview

import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Camera preview driven by the controller, which also records the video; the controller is bound
 * to the lifecycle of the screen that shows it.
 */
@Composable
fun VideoPreview(cameraController: LifecycleCameraController, modifier: Modifier = Modifier) {
    val lifecycleOwner = LocalLifecycleOwner.current
    AndroidView(
        factory = { context ->
            PreviewView(context).apply {
                cameraController.bindToLifecycle(lifecycleOwner)
                controller = cameraController
            }
        },
        modifier = modifier
    )
}
