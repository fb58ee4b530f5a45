/*
 * Wraps CameraX photo and video capture behind one shared instance and manages the runtime
 * permissions they need. requestPermissionIfNeeded checks the permission list and, if any entry is
 * missing, launches the launcher stored by setPermissionRequester; onRequestPermissionResult takes
 * the answer. recordVideo works as a toggle: one call starts a recording into the app's files
 * directory, the next closes it, and the finalize event reports the file. captureImage saves a
 * JPEG through MediaStore and reports its content URI. recordingState is Compose state, updated
 * from recording events so UI can observe it.
 */
package com.dratebex.androidcoresdk.component.camerax

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.video.AudioConfig
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import java.io.File
import java.util.UUID

class SYCameraX {
     companion object {
        val shared : SYCameraX = SYCameraX()

         private val REQUIRED_PERMISSIONS : Array<String>

        init {
            val permissions = mutableListOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )

            // On API 28 and below, writing to shared storage through MediaStore needs this
            // permission, so it is requested only there.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            REQUIRED_PERMISSIONS = permissions.toTypedArray()
        }
    }

    enum class Mode {
        photo,
        video
    }

    enum class VideoRecordingState {
        start,
        stop,
        pause
    }

    private var videoCapture : VideoCapture<*>? = null
    var recordingState = mutableStateOf(VideoRecordingState.stop)
    /**
     * Non-null while a recording session is open; recordVideo uses it to decide between starting
     * and stopping.
     */
    var recording : Recording? = null
    private var isPermissionGranted = false;
    /**
     * Stays null until setPermissionRequester is called, and while null, requestPermissionIfNeeded
     * does nothing.
     */
    private var permissinRequester : ActivityResultLauncher<Array<String>>? = null;

    /**
     * Recording with audio needs RECORD_AUDIO, which is expected to have been granted through
     * requestPermissionIfNeeded. If the app context is null, nothing happens and onCaptured is
     * never called.
     */
    @SuppressLint("MissingPermission")
    fun recordVideo(controller: LifecycleCameraController, onCaptured: (uri: Uri?, fileName: String?, mimeType: String?,  Error?) -> Unit) {
        try {
            SYApplication.shared.appContext?.let { context ->
                if (recording != null) {
                    // stop recording video
                    recording?.close()
                    // Closing stops the session; the Finalize event then delivers the file through
                    // the listener registered at start, and the null value makes the next call
                    // start a new recording.
                    recording = null
                } else {
                    // create and start a new recording session
                    val fileName = "sy-recording-${UUID.randomUUID()}.mp4"
                    // The video goes to private internal storage rather than MediaStore, so the
                    // reported uri is a file URI.
                    val outputFile = File(context.filesDir, fileName)

                    val outputFileOption = FileOutputOptions.Builder(outputFile).build()

                    // The listener runs on the main thread; events other than Start and Finalize
                    // are ignored.
                    recording = controller.startRecording(
                        outputFileOption,
                        AudioConfig.create(true),
                        ContextCompat.getMainExecutor(context)
                    ) { event ->
                        when (event) {
                            is VideoRecordEvent.Start -> {
                                // handle start recording event
                                this.recordingState.value = VideoRecordingState.start
                            }
                            is VideoRecordEvent.Finalize -> {
                                // handle finalize recording event
                                this.recordingState.value = VideoRecordingState.stop

                                // On error the session reference is cleared so the next call
                                // starts fresh, and the caller gets only an Error.
                                if (event.hasError()) {
                                    recording?.close()
                                    recording = null
                                    onCaptured(null, null, null, Error("Video capture error"))
                                    Toast.makeText(context, "Video capture error!", Toast.LENGTH_LONG).show()
                                } else {
                                    // call to any registered listener to notify app that video has been captured
                                    onCaptured(Uri.fromFile(outputFile), fileName, "video/mp4", null)
                                    Toast.makeText(context, "Video capture succeeded!", Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Covers exceptions thrown while setting up or starting, which are reported through
            // onCaptured; errors during recording arrive through the Finalize event instead.
            print(e.message)
            onCaptured(null, null, null, Error(e.localizedMessage))
        }
    }

    /**
     * Like recordVideo, this does nothing and never calls onCaptured when the app context is null.
     */
    @Suppress("NAME_SHADOWING")
    fun captureImage(imageCapture: ImageCapture, onCaptured: (uri: Uri?, fileName: String?, mimeType: String?,  Error?) -> Unit) {
        try {
            SYApplication.shared.appContext?.let { context ->
                val name = UUID.randomUUID()

                // The random UUID keeps display names unique, for example sy-image-<uuid>.jpg;
                // this name, not a path, is what onCaptured receives.
                val file = "sy-image-$name.jpg"

                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, file)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    // RELATIVE_PATH exists only from API 29, so older versions save to
                    // MediaStore's default image location.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/ExampleApp")
                    }
                }

                // Given a content resolver and collection URI, CameraX inserts a new MediaStore
                // row and writes the JPEG into it.
                val outputDirectory = ImageCapture.OutputFileOptions
                    .Builder(
                        context.contentResolver,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues
                    )
                    .build()


                imageCapture.takePicture(
                    outputDirectory,
                    ContextCompat.getMainExecutor(context),
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onError(exception: ImageCaptureException) {
                            val msg = "Failed $exception"
                            println(msg)
                            onCaptured(null, null, null, Error(exception.localizedMessage))
                        }

                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                            // CameraX declares savedUri as nullable, so the caller may receive a
                            // null uri with no error.
                            val savedUri = outputFileResults.savedUri
                            onCaptured(savedUri, file, "image/jpeg", null);
                        }

                        override fun onCaptureStarted() {}
                    }
                )
            }
        } catch(e: Exception) {
            print(e.message)
            onCaptured(null, null, null, Error(e.localizedMessage))
        }
    }

    /**
     * Starts by assuming every permission is granted and clears the flag if any required one came
     * back false; entries for other permissions are ignored. For example, CAMERA true and
     * RECORD_AUDIO false leaves the flag false.
     */
    fun onRequestPermissionResult(permissions: MutableMap<String, Boolean>) {
        this.isPermissionGranted = true;
        permissions.entries.forEach { entry ->
            if (REQUIRED_PERMISSIONS.contains(entry.key) && entry.value == false) {
                isPermissionGranted = false
            }

            if (!isPermissionGranted) {
                SYApplication.shared.appContext?.let { context ->
                    Toast.makeText(context, "Permission request denied", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun requestPermissionIfNeeded() {
        SYApplication.shared.appContext?.let { context ->
            val isGranted = REQUIRED_PERMISSIONS.all {
                ContextCompat.checkSelfPermission(
                    context,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }

            if (!isGranted) {
                permissinRequester?.launch(REQUIRED_PERMISSIONS)
            }
        }
    }

    fun setPermissionRequester(requester: ActivityResultLauncher<Array<String>>) {
        permissinRequester = requester
    }
}
