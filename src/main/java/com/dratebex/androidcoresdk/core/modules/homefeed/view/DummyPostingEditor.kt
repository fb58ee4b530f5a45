/*
 * Builds a Compose test screen for posting media: the user picks a photo or captures a photo or
 * video, previews it, uploads it through a FileUploadTask watched by an UploadingController, and a
 * Post button prints the gathered values with a schedule one day ahead. DummyPostingEditor owns
 * the state as remembered MutableState holders and passes them down, so child composables read and
 * write the same values. The camera views appear while their flags are true and clear those flags
 * when they return a result or an error. A downloader test reads a URL's MIME type with a HEAD
 * request, downloads the file to a cache path, and then saves a copy through a document picker or
 * shares it through the system chooser. Helper functions format the schedule time in UTC for the
 * API and in the device's 12- or 24-hour style for display.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateFormat
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Divider
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dratebex.androidcoresdk.component.camerax.SYCameraX
import com.dratebex.androidcoresdk.component.camerax.SYCameraXView
import com.dratebex.androidcoresdk.component.photopicker.SYPhotoPicker
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.PostingViewModel
import com.dratebex.androidcoresdk.core.service.media.downloader.DownloadingController
import com.dratebex.androidcoresdk.core.service.media.downloader.FileDownloadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadingController
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadType
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.request.request
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Shows the given URI as text and loads it as an image through SYAPI.imageRequest, scaled to fit.
 * When uri is null the column has no content.
 */
@Composable
fun DummyContentForShareExtension(uri: String?) {
    Column(
        modifier = Modifier.wrapContentSize(Alignment.Center),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (uri != null) {
            Text(uri)
            AsyncImage(
                model = SYAPI.imageRequest(LocalContext.current, uri),
                contentDescription = null,
                modifier = Modifier,
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Holds every piece of editor state so the body, picker, preview, upload and post views share one
 * copy. Camera results flow back into thumbUri and selectedMimeType, which drive both the preview
 * and the next upload.
 */
@Composable
fun DummyPostingEditor(
    vm: PostingViewModel,
    navController: NavController
) {
    // Each writer sets thumbUri and selectedMimeType together: the photo picker callback and both
    // camera callbacks. The preview and the upload task therefore see a matching pair.
    val thumbUri = remember { mutableStateOf<Uri?>(null) }
    val selectedMimeType = remember { mutableStateOf("") }
    val inputText = remember { mutableStateOf("") }
    // Stays null until the first Upload press, and each later press replaces it. The Post view
    // reads its task, and the Cancel button cancels that task.
    val uploadingController = remember { mutableStateOf<UploadingController?>(null) }
    // Work launched in this scope runs on Dispatchers.Default, off the main thread. The upload,
    // post and download handlers all use it.
    val customScope = CoroutineScope(Job() + Dispatchers.Default)
    val context = LocalContext.current
    val contentResolver = SYApplication.shared.appContext?.contentResolver
    val showPhotoCamera = remember { mutableStateOf(false) }
    val showVideoCamera = remember { mutableStateOf(false) }
    var cameraErrorMessage by remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }

    DummyPostingEditorBody(
        thumbUri = thumbUri,
        selectedMimeType = selectedMimeType,
        showPhotoCamera = showPhotoCamera,
        showVideoCamera = showVideoCamera,
        uploadingController = uploadingController,
        message = message,
        scope = customScope,
        navController = navController
    )

    // While the flag is true the video camera is composed. An error or a complete result clears
    // the flag, which removes the camera on the next recomposition.
    if (showVideoCamera.value) {
        SYCameraXView(SYCameraX.Mode.video) { uri, _, mimeType, error ->
            if (error != null) {
                cameraErrorMessage = error.localizedMessage
                showVideoCamera.value = false
                return@SYCameraXView
            }

            // A null uri or mime type without an error returns before the flag is cleared, so the
            // camera stays open.
            val uri = uri ?: return@SYCameraXView
            val mimeType = mimeType ?: return@SYCameraXView

            thumbUri.value = uri
            selectedMimeType.value = mimeType
            showVideoCamera.value = false
        }
    }
    // Follows the same flow as the video branch, in photo mode.
    if (showPhotoCamera.value) {
        SYCameraXView(SYCameraX.Mode.photo) { uri, _, mimeType, error ->
            if (error != null) {
                cameraErrorMessage = error.localizedMessage
                showPhotoCamera.value = false
                return@SYCameraXView
            }

            val uri = uri ?: return@SYCameraXView
            val mimeType = mimeType ?: return@SYCameraXView

            thumbUri.value = uri
            selectedMimeType.value = mimeType
            showPhotoCamera.value = false
        }
    }
}


/**
 * Lays out the screen from top to bottom: the text editor, setup hints, the picker row, the
 * preview, the upload controls, the post controls and the navigation buttons. imePadding keeps
 * this content above the on-screen keyboard.
 */
@Composable
private fun DummyPostingEditorBody(
    thumbUri: MutableState<Uri?>,
    selectedMimeType: MutableState<String>,
    showPhotoCamera: MutableState<Boolean>,
    showVideoCamera: MutableState<Boolean>,
    uploadingController: MutableState<UploadingController?>,
    message: MutableState<String>,
    scope: CoroutineScope,
    navController: NavController
) {
    Column(modifier = Modifier.fillMaxSize().imePadding()) {
        // weight(1f) gives this row whatever height is left after the fixed-size items below it
        // are measured.
        Row(modifier = Modifier.weight(1f)) {
            DummyPostingEditorTextEditor()
        }
        Text("You need to set up your teamId first", style = SYTextStyle.syTextStyleInvalidMessage())
        Text(
            "Line 400 : (targetIds.add(te-1a9bc211-bac8-468d-8708-3087e605aa4c)",
            style = SYTextStyle.syTextStyleXS()
        )
        Text("How to test postingAPI")
        Text("1. Select a image")
        Text("2. Press upload button")
        Text("3. Press post button")
        Divider()
        DummyPostingEditorPhotoPickerAndCameraPicker(
            thumbUri = thumbUri,
            selectedMimeType = selectedMimeType,
            showPhotoCamera = showPhotoCamera,
            showVideoCamera = showVideoCamera
        )
        // Reading .value here ties this body to the selection state, so a new pick or capture
        // recomposes it and swaps the preview.
        DummyPostingEditorThumbnailView(thumbUri = thumbUri.value, mimeType = selectedMimeType.value)
        DummyPostingEditorUploadingView(
            uploadingController = uploadingController,
            scope = scope,
            thumbUri = thumbUri,
            selectedMimeType = selectedMimeType
        )
        DummyPostingEditorPostingView(uploadingController = uploadingController, message = message, scope = scope)
        // The route strings "color" and "poll" must match destinations registered in the
        // NavController's graph, or navigate will fail.
        Button(onClick = {
            navController.navigate("color")
        }) {
            Text("Color")
        }

        Button(onClick = {
            navController.navigate("poll")
        }) {
            Text("Poll")
        }
    }
}

/**
 * Computes a time one day ahead and shows it. On Post, it launches a coroutine that prints the
 * message, the schedule, the ID lists and the current upload task.
 */
@Composable
private fun DummyPostingEditorPostingView(
    uploadingController: MutableState<UploadingController?>,
    message: MutableState<String>,
    scope: CoroutineScope,
) {
    // This value is recomputed on every recomposition, so the shown time moves with each redraw.
    // For example, a redraw at 14:00 holds 14:00 on the next day.
    val localDateTime = LocalDateTime.now().plusDays(1)
    var postTypes = ArrayList<String>()
    var targetIds = ArrayList<String>()
    var uploadIds = ArrayList<String>()

    Text(text = "(TEST)Schedule time : ${DummyPostingEditorScheduleStringForDisplaying(localDateTime)}")

    OutlinedButton(
        onClick = {
            scope.launch {
                // The API string is built from the same localDateTime shown above, so the
                // displayed time and the sent time name one instant.
                val schedule = DummyPostingEditorGetScheduleStringForAPI(localDateTime)
                println(
                    "message: ${message.value}, schedule: $schedule, postTypes: $postTypes, " +
                        "targetIds: $targetIds, uploadIds: $uploadIds, task: ${uploadingController.value?.task}"
                )
            }
        }
    ) {
        Text("Post")
    }
}

/**
 * The LocalDateTime carries no zone, so ZoneId.systemDefault() decides which instant it means. A
 * local time that falls in a daylight-saving gap is shifted forward by atZone before the
 * conversion.
 */
private fun DummyPostingEditorGetScheduleStringForAPI(scheduleDate: LocalDateTime): String {
    // The local wall-clock time is converted to UTC before the literal 'Z' is appended. For
    // example, 09:05:03.007 local time in UTC+2 prints as "...T07:05:03.007Z".
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    return formatter.format(scheduleDate.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC))
}

/**
 * Builds a display string with a short weekday, a month, the day, a two-digit year and the time.
 * In 24-hour mode 14:07 prints as "14:07", and in 12-hour mode with an English locale it prints as
 * "2:07 PM".
 */
private fun DummyPostingEditorScheduleStringForDisplaying(scheduleDate: LocalDateTime): String {
    try {
        val d = scheduleDate

        // Check time format
        val is24Hours: Boolean =
            DateFormat.is24HourFormat(SYApplication.shared.appContext)
        // "h" has no leading zero, so 09:05 shows as "9:05 AM" in 12-hour mode. "HH" keeps the
        // zero and shows "09:05".
        val timeFormat = if (is24Hours) "HH:mm" else "h:mm a"

        // Build string
        val formatter =
            DateTimeFormatter.ofPattern("EEE, MMM d, yy @ $timeFormat")
        // The '@' and the commas are not pattern letters, so DateTimeFormatter outputs them as
        // written.
        return formatter.format(d)

    } catch (e: Exception) {
        // Log the error
        Log.e("DummyPostingEditor", e.localizedMessage ?: "Unknown error")

        // Any exception from reading the setting or formatting is logged and turned into this
        // fixed text, so the caller still receives a string.
        return "Invalid time"
    }
}

@Composable
private fun DummyPostingEditorTextEditor() {
}

/**
 * Picks the loader by MIME type. A type whose lowercase form contains "image" (for example
 * "IMAGE/JPEG") is shown by Coil in a 200dp square. Every other type, including "video/mp4" or an
 * empty string, goes to Glide at 300dp high.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun DummyPostingEditorThumbnailView(
    thumbUri: Uri?,
    mimeType: String
) {
    // Nothing is drawn until a pick or capture has set thumbUri.
    if (thumbUri != null) {
        val mimeType = mimeType.lowercase()
        if (mimeType.contains("image")) {
            AsyncImage(
                model = thumbUri,
                contentDescription = null,
                modifier = Modifier.size(200.dp),
            )
        } else {
            GlideImage(
                model = thumbUri,
                contentDescription = "video thumbnail",
                modifier = Modifier.height(300.dp)
            )
        }
    }
}

/**
 * Tests the downloader. The Download button reads the MIME type, downloads the file to a cache
 * path, then asks where to save a copy. The share button downloads and passes the cached file to
 * the chooser. Progress and error text come from the latest DownloadingController.
 */
@Composable
private fun DummyPostingEditorDownloadingTest(
    resolver: ContentResolver?,
    scope: CoroutineScope,
    context: Context,
) {
    // Holds the controller of the most recent download. The save callback and the progress and
    // error texts read it.
    val downloadingController = remember { mutableStateOf<DownloadingController?>(null) }
    var downloadUri by remember { mutableStateOf("https://static.s4be.cochrane.org/app/uploads/2017/09/sample-of-people.jpg") }
    var mimeType by remember { mutableStateOf("") }

    // The CreateDocument contract is built from mimeType, which sets the type of the document the
    // picker creates.
    val createFileLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument(mimeType)
    ) { uri ->
        try {
            // A null uri means the user closed the save dialog without choosing a place.
            if (uri == null) {
                println("No file was selected")
                return@rememberLauncherForActivityResult
            }
            // The callback ends quietly if any link is missing: no controller, no task, or no
            // cached file path.
            val controller = downloadingController.value ?: return@rememberLauncherForActivityResult
            val task = controller.task ?: return@rememberLauncherForActivityResult
            val cacheFilePath = task.filePath ?: return@rememberLauncherForActivityResult
            val file = File(cacheFilePath)

            // Copy the downloaded file into the chosen document
            val fd = resolver?.openOutputStream(uri) ?: return@rememberLauncherForActivityResult
            // use closes both streams even when copyTo throws. The exception then reaches the
            // catch below and is shown as a toast.
            fd.use { output ->
                FileInputStream(file).use { input ->
                    input.copyTo(output)
                }
            }
        } catch (e: Exception) {
            // Log the error
            Log.e("DummyPostingEditor", e.localizedMessage ?: "Unknown error")
            // Show a toast with the error message
            Toast.makeText(
                SYApplication.shared.appContext,
                e.message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // Each call makes a new client, and getMimeTypeFromUrl closes it in its finally block, so no
    // client outlives one request.
    fun createHttpClient(): HttpClient {
        return HttpClient(Android) {}
    }

    // Sends a HEAD request, so only headers come back, and parses the Content-Type header. For
    // example, the header "image/jpeg" gives a ContentType whose toString is "image/jpeg". It
    // returns null when the header is absent or the request throws.
    suspend fun getMimeTypeFromUrl(url: String): ContentType? {
        val client = createHttpClient()
        try {
            val response = client.request(url) {
                method = HttpMethod.Head
            }
            // Returning here still runs the finally block, so the client is closed on every path.
            val contentType = response.headers[HttpHeaders.ContentType] ?: return null
            return ContentType.parse(contentType)
        } catch (e: Exception) {
            // Log the error
            Log.e("DummyPostingEditor", e.localizedMessage ?: "Unknown error")
            // Show a toast with the error message; toasts need the main thread, and this runs on
            // Dispatchers.Default.
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    SYApplication.shared.appContext,
                    e.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
            return null
        } finally {
            client.close()
        }
    }

    // Builds the task from the current downloadUri and mimeType and publishes a new controller
    // before downloading. It returns the task even when the download threw, so callers check
    // filePath before using the file.
    suspend fun downloadFile(): FileDownloadTask {
        val task = FileDownloadTask.createTaskFromUri(Uri.parse(downloadUri), mimeType)

        try {
            // Set the download controller
            downloadingController.value = DownloadingController(task)

            // Download the file
            task.delegate = downloadingController.value
            // The controller is made the delegate before download() starts, so it can receive
            // updates from the start.
            task.download()
            print("Download complete")
        } catch (e: Exception) {
            // Log the error
            Log.e("DummyPostingEditor", e.localizedMessage ?: "Unknown error")
            // Show a toast with the error message
            Toast.makeText(
                SYApplication.shared.appContext,
                e.message,
                Toast.LENGTH_SHORT
            ).show()
        }
        return task
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Divider()
        Text("Downloader")
        Divider()
        Text("Input file path!")
        BasicTextField(
            value = downloadUri,
            onValueChange = { downloadUri = it },
            textStyle = SYTextStyle.syTextStyleInputField(syColor.syPunch)
        )
        Text("MIME TYPE : $mimeType")
        Divider()
        // The order in the coroutine matters: the MIME type comes first so the task gets it, then
        // the download, then the save dialog. The suggested file name is the last path segment, so
        // ".../images/photo.jpg" gives "photo.jpg".
        Button(onClick = {
            try {
                scope.launch {
                    // A failed request, or one with no Content-Type header, leaves mimeType as an
                    // empty string.
                    mimeType = getMimeTypeFromUrl(downloadUri)?.toString() ?: ""
                    downloadFile()
                    createFileLauncher.launch(downloadUri.substringAfterLast('/'))
                }
            } catch (e: Exception) {
                Log.e("DummyPostingEditor", e.localizedMessage ?: "Unknown error")
            }
        }) {
            Text("Download")
        }
        // Downloads the file again, then shares the cached copy. The authority
        // "<packageName>.provider" must match a FileProvider declared for the app, whose paths
        // must include the cache file, or getUriForFile throws.
        Button(onClick = {
            scope.launch {
                val task = downloadFile()
                val filePath = task.filePath ?: return@launch
                val fileUri = FileProvider.getUriForFile(context, "${context.packageName}.provider", File(filePath))
                openShareExtension(context, mimeType, "Share", fileUri)
            }
        }) {
            Text("Open share extension")
        }
        Divider()
        // Shows "unknown" until a download has created a controller.
        val progress = downloadingController.value?.downloadingProgress
        Text("Progress => ${progress ?: "unknown"}")

        // Error message
        if (downloadingController.value?.errorMessage != null) {
            Text("ERROR: ${downloadingController.value!!.errorMessage}")
        }
        Divider()
        Button(onClick = {}) {
            Text("Clear")
        }
    }
}

@Composable
private fun DummyPostingEditorDocumentPickerView() {
    Button(onClick = {}) {
        Text("Pick document")
    }
}


/**
 * Shows the progress and error of the current upload, starts an upload of the selected media, and
 * cancels the current upload.
 */
@Composable
private fun DummyPostingEditorUploadingView(
    uploadingController: MutableState<UploadingController?>,
    scope: CoroutineScope,
    thumbUri: MutableState<Uri?>,
    selectedMimeType: MutableState<String>
) {
    val progress = uploadingController.value?.uploadingProgress
    Text("Progress => ${progress ?: "unknown"}")

    // Error message
    if (uploadingController.value?.errorMessage != null) {
        Text("ERROR: ${uploadingController.value!!.errorMessage}")
    }

    Button(onClick = {
        scope.launch {
            // Nothing happens until a pick or capture has set thumbUri.
            val uri = thumbUri.value ?: return@launch
            val task = FileUploadTask.createTaskFromUri(uri, selectedMimeType.value.orEmpty(), UploadType.media)
            // Each press replaces the controller, so the progress and error text follow only the
            // newest task. An earlier task keeps the controller it was given.
            uploadingController.value = UploadingController(task)
            // The delegate is set before upload() so the controller can see progress from the
            // start.
            task.delegate = uploadingController.value
            task.upload()
        }
    }) {
        Text("Upload")
    }

    // Cancels only the task held by the current controller. Before the first upload the safe calls
    // make this do nothing.
    Button(onClick = {
        uploadingController.value?.task?.cancelTask()
    }) {
        Text("Cancel upload")
    }
}

/**
 * Wraps the file URI in an ACTION_SEND intent and opens the system chooser with the given title.
 * Failures, such as no activity to handle the intent, are logged and shown as a toast.
 */
private fun openShareExtension(context: Context, fileType: String, title: String, fileUri: Uri) {
    try {
        // Create an intent to share the file
        val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND

            // Set the data URI and the type together: setting data alone clears the type
            setDataAndType(fileUri, fileType)

            // Set the stream URI
            putExtra(Intent.EXTRA_STREAM, fileUri)

            // Set the title
            putExtra(Intent.EXTRA_TITLE, title)
            // FLAG_GRANT_READ_URI_PERMISSION lets the app that receives the intent read the
            // content URI. Assigning flags replaces any flags set earlier rather than adding to
            // them.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        // Start the share activity
        context.startActivity(
            Intent.createChooser(
                shareIntent,
                title
            )
        )
    } catch (e: Exception) {
        // Log the error
        Log.e("DummyPostingEditor", e.localizedMessage ?: "Unknown error")

        // Show a toast with the error message
        Toast.makeText(
            SYApplication.shared.appContext,
            e.message,
            Toast.LENGTH_SHORT
        ).show()
    }
}

/**
 * Offers three sources of media. The system photo picker writes the URI and MIME type directly.
 * The camera buttons request permission and then set the flags that DummyPostingEditor watches to
 * show the camera view.
 */
@Composable
private fun DummyPostingEditorPhotoPickerAndCameraPicker(
    thumbUri: MutableState<Uri?>,
    selectedMimeType: MutableState<String>,
    showPhotoCamera: MutableState<Boolean>,
    showVideoCamera: MutableState<Boolean>
) {
    Row {
        Button(onClick = {
            SYPhotoPicker.shared.launchPhotoPicker { uri, mimeType, _, _ ->
                thumbUri.value = uri
                selectedMimeType.value = mimeType
            }
        }) {
            Text("Pick photo")
        }

        // The capture itself happens in the SYCameraXView composed by DummyPostingEditor. This
        // button only sets the flag that shows it.
        Button(onClick = {
            // Request permission if needed
            SYCameraX.shared.requestPermissionIfNeeded()

            // Show photo camera
            showPhotoCamera.value = true
        }) {
            Text("Take photo")
        }

        Button(onClick = {
            // Request permission if needed
            SYCameraX.shared.requestPermissionIfNeeded()

            // Show video camera
            showVideoCamera.value = true
        }) {
            Text("Record video")
        }
    }
}
