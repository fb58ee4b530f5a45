/*
 * Builds a full-screen camera view that either records video or takes a photo, depending on
 * `mode`. It creates one `ImageCapture` use case and one `LifecycleCameraController`. Video mode
 * previews and records through the controller, and photo mode previews and captures through the
 * `ImageCapture`. A bottom row of buttons hands capture taps to the shared `SYCameraX` object
 * together with the caller's callback, switches the lens, or reports cancellation. Device
 * orientation updates the capture rotation, and leaving composition disables the orientation
 * listener and unbinds the controller.
 */
package com.dratebex.androidcoresdk.component.camerax

import android.net.Uri
import android.view.OrientationEventListener
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.camerax.preview.PhotoPreview
import com.dratebex.androidcoresdk.component.camerax.preview.VideoPreview
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

/**
 * Results and cancellation both reach the caller through `onSelectMediaCallback`; this screen
 * passes the callback straight to the `SYCameraX` methods or calls it directly.
 */
@Composable
fun SYCameraXView(mode: SYCameraX.Mode, onSelectMediaCallback: (uri: Uri?, name: String?, mimeType: String?, error: Error?) -> Unit) {
    // The `ImageCapture` is remembered so the orientation listener, `PhotoPreview` and
    // `captureImage` all act on the same instance across recompositions.
    val imageCapture = remember { ImageCapture.Builder().build() }
    val context = LocalContext.current
    // The `LaunchedEffect` below assigns this listener, and the `DisposableEffect` that follows it
    // reads it on dispose.
    var orientationEventListener: OrientationEventListener? = null
    // The `Unit` key makes this run once when the view enters composition.
    LaunchedEffect(Unit) {
        orientationEventListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                // The listener reports device orientation in degrees, and each range maps to the
                // opposite `Surface` rotation. For example, 90 falls in 45..134 and gives
                // `ROTATION_270`. Values from 315 to 359, values from 0 to 44, and -1 (unknown
                // orientation) all fall through to `ROTATION_0`.
                val rotation = when (orientation) {
                    in 45..134 -> android.view.Surface.ROTATION_270
                    in 135..224 -> android.view.Surface.ROTATION_180
                    in 225..314 -> android.view.Surface.ROTATION_90
                    else -> android.view.Surface.ROTATION_0
                }
                // Images captured after this call use the new target rotation.
                imageCapture.targetRotation = rotation
            }
        }.apply { enable() }
    }
    // With a constant key this effect never restarts, so it only disposes when the view leaves
    // composition.
    DisposableEffect("") {
        onDispose { orientationEventListener?.disable() }
    }

    // With no application context the function renders only this text and returns, after the
    // effects above have already been registered.
    val appContext = SYApplication.shared.appContext ?: return Text("Application context is not found")
    // Recording state and the capture logic live in this shared instance, not in the composable.
    val vm = remember { SYCameraX.shared }
    val controller = remember {
        LifecycleCameraController(appContext).apply {
            // Both image and video use cases are enabled on the controller. Video mode records
            // through the controller, while photo mode uses the separate `imageCapture` above.
            setEnabledUseCases(CameraController.IMAGE_CAPTURE or CameraController.VIDEO_CAPTURE)
        }
    }

    // LENS_FACING_BACK while the back camera is selected, LENS_FACING_FRONT otherwise
    val selectedCamera = remember { mutableIntStateOf(CameraSelector.LENS_FACING_BACK) }

    // Unbinding the controller when the view leaves composition releases its camera use cases.
    DisposableEffect("") {
        onDispose {
            controller.unbind()
        }
    }

    // Draws an 80dp filled circle with 5dp padding around a 70dp bordered ring, and both colours
    // switch between their active and inactive variants when `recording` is true.
    @Composable
    fun CaptureButton(recording: Boolean = false, onClick: () -> Unit) {
        Box(
            modifier = Modifier
                .width(80.dp)
                .height(80.dp)
                .background(if (recording) MaterialTheme.customColorScheme.component.camera.captureButtonActive else MaterialTheme.customColorScheme.component.camera.captureButtonInactive, RoundedCornerShape(80.dp))
                .clickableWithoutRipple { onClick() }
                .padding(5.dp),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .width(70.dp)
                    .height(70.dp)
                    .border(
                        1.dp,
                        if (recording) MaterialTheme.customColorScheme.component.camera.captureRingActive else MaterialTheme.customColorScheme.component.camera.captureRingInactive,
                        RoundedCornerShape(80.dp)
                    )
            )
        }
    }

    // Lays out three controls spaced across a black bar: a lens switch, the capture button and a
    // close button.
    @Composable
    fun BottomTools(vm: SYCameraX, onSelectMediaCallback: (uri: Uri?, name: String?, mimeType: String?, error: Error?) -> Unit, controller: LifecycleCameraController, selectedCamera: MutableIntState, mode: SYCameraX.Mode, imageCapture: ImageCapture) {
        Row(modifier = Modifier.fillMaxWidth().background(Color.Black, RectangleShape).padding(20.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // Toggles the selector between the default back and front cameras, then mirrors the
            // result into `selectedCamera` for `PhotoPreview`. For example, from the back camera
            // it sets the front camera, and `selectedCamera` becomes `LENS_FACING_FRONT`. Any
            // selector other than `DEFAULT_BACK_CAMERA` becomes the back camera.
            IconButton(modifier = Modifier.size(60.dp).padding(12.dp).background(MaterialTheme.customColorScheme.component.camera.iconButtonBackground, RoundedCornerShape(24.dp)), onClick = {
                controller.cameraSelector = if (controller.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
                selectedCamera.intValue = if (controller.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT
            }) {
                Icon(imageVector = Icons.Filled.Refresh, tint = Color.White, contentDescription = null, modifier = Modifier.size(26.dp))
            }
            // The button shows the active look only while the recording state equals `start`.
            CaptureButton(vm.recordingState.value == SYCameraX.VideoRecordingState.start) {
                // Photo mode captures a still through `imageCapture`. Every other mode starts or
                // handles recording through the controller.
                if (mode == SYCameraX.Mode.photo) {
                    vm.captureImage(imageCapture, onSelectMediaCallback)
                } else {
                    vm.recordVideo(controller, onSelectMediaCallback)
                }
            }
            // Cancelling reports null `uri`, `name` and `mimeType` with an `Error` whose message
            // is "Canceled".
            IconButton(modifier = Modifier.size(60.dp).padding(12.dp).background(MaterialTheme.customColorScheme.component.camera.iconButtonBackground, RoundedCornerShape(24.dp)), onClick = {
                onSelectMediaCallback(null, null, null, Error("Canceled"))
            }) {
                Icon(imageVector = Icons.Filled.Close, tint = Color.White, contentDescription = null, modifier = Modifier.size(26.dp))
            }
        }
    }

    Surface(modifier = Modifier
        .fillMaxSize()
        .background(Color.Black, RectangleShape), color = Color.Black) {
        Box(modifier = Modifier, contentAlignment = Alignment.BottomCenter) {
            // Reading `selectedCamera.intValue` in the photo branch makes this part recompose with
            // the new lens after a switch.
            if (mode == SYCameraX.Mode.video) {
                VideoPreview(cameraController = controller, modifier = Modifier.fillMaxSize())
            } else {
                PhotoPreview(imageCapture = imageCapture, selectedCamera = selectedCamera.intValue)
            }
            // The `BottomCenter` alignment places the tools over the bottom of the preview.
            BottomTools(vm = vm, onSelectMediaCallback = onSelectMediaCallback, controller = controller, selectedCamera = selectedCamera, mode = mode, imageCapture = imageCapture)
        }
    }
}
