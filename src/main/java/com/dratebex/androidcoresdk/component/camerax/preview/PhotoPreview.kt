/*
 * Shows a live camera feed in Compose and keeps a caller-owned ImageCapture bound to the same
 * camera and lifecycle.
 */
package com.dratebex.androidcoresdk.component.camerax.preview

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Preview of the camera facing selectedCamera (a CameraSelector lens facing), bound together with
 * imageCapture so a capture takes the picture shown. A new lens binds both again.
 */
@Composable
fun PhotoPreview(imageCapture: ImageCapture, selectedCamera: Int, modifier: Modifier = Modifier.fillMaxSize()) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so the same view and surface survive recomposition, and the bound Preview keeps
    // drawing into it.
    val previewView = remember { PreviewView(context) }

    // Keyed on the lens: switching, for example, from the back camera to the front one reruns the
    // binding once.
    LaunchedEffect(selectedCamera) {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor, where CameraX expects bindToLifecycle to be
        // called.
        providerFuture.addListener({
            val provider = providerFuture.get()
            val preview = Preview.Builder().build().also {
                it.surfaceProvider = previewView.surfaceProvider
            }
            val selector = CameraSelector.Builder().requireLensFacing(selectedCamera).build()
            // Releases the previous lens's use cases first, because imageCapture can be bound to
            // only one camera at a time.
            provider.unbindAll()
            provider.bindToLifecycle(lifecycleOwner, selector, preview, imageCapture)
        }, ContextCompat.getMainExecutor(context))
    }

    // The factory returns the remembered view instead of creating a new one.
    AndroidView(factory = { previewView }, modifier = modifier)
}
