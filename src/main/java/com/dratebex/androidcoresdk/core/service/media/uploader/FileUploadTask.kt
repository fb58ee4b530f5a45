/*
 * Tracks one media or file upload from a local Uri, or wraps an already uploaded Upload, and
 * exposes its status, progress and last error as Compose state for the UI. upload() first asks
 * MediaService to create an upload record, which checks size limits. It then copies the Uri into a
 * temp file on the IO dispatcher and POSTs it to the signed URL from that record. After a
 * successful transfer it completes at once for profile pictures, plain files and uploads hidden
 * from media; otherwise it waits on a transcoding monitor, with a countdown-driven backup monitor
 * as fallback. Each step reports to the delegate, and cancelTask cancels the shared Job that owns
 * every launched coroutine.
 */
package com.dratebex.androidcoresdk.core.service.media.uploader

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

import com.dratebex.androidcoresdk.Variables
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.foundation.SYMIME
import com.dratebex.androidcoresdk.core.foundation.mimeType
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.utils.SYCountdownTimer
import com.dratebex.api.graphql.UploadCreateMutation

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.util.cio.readChannel

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.UUID

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Created either through createTaskFromUri for a new upload or through the Upload constructor for
 * an existing one; the no-argument constructor leaves every field at its default.
 */
class FileUploadTask() {

    var fileUri: Uri? = null
    var showOnMedia: Boolean = false
    var mimeType: String? = null
    var uploadType: UploadType? = null
    /**
     * Generated once per instance, so two tasks for the same Uri still have different ids.
     */
    val uniqueId: String = UUID.randomUUID().toString()
    var delegate: FileUploadTaskDelegate? = null
    /**
     * Held in Compose state so UI reading uploadStatus recomposes when the task moves between
     * pending, inProgress, completed, uploadError and canceled.
     */
    private val uploadStatusState = mutableStateOf(UploadingStatus.pending)
    var uploadStatus: UploadingStatus
        get() = uploadStatusState.value
        set(value) { uploadStatusState.value = value }
    private val uploadingProgressState = mutableFloatStateOf(0.0f)
    var uploadingProgress: Float
        get() = uploadingProgressState.floatValue
        set(value) { uploadingProgressState.floatValue = value }
    /**
     * Fallback monitor, created only after the countdown finds the task still inProgress; once it
     * starts, the async monitor is stopped so only one reports completion.
     */
    private var backupTranscodingMonitor: TranscodingStatusMonitor? = null
    private var asyncTranscodingMonitor: AsyncTranscodingStatusMonitor? = null
    /**
     * When empty, createUpload asks MediaService for the default transcoding types of the MIME
     * type instead.
     */
    var additionalTranscodingSizes: ArrayList<String> = arrayListOf()
    private val lastErrorState = mutableStateOf<String?>(null)
    var lastError: String?
        get() = lastErrorState.value
        set(value) { lastErrorState.value = value }
    var fileName: String? = null
    var filename: String
        get() {
            if (fileName != null) {
                return fileName!!
            }
            if (uploaded != null) {
                if (uploaded!!.fileName != null) {
                    return uploaded!!.fileName!!
                } else if (uploaded!!.viewUrl != null) {
                    val lastPart = Uri.parse(uploaded!!.viewUrl!!)
                    lastPart?.lastPathSegment?.let { return it }
                }
            }
            if (fileUri != null) {
                val decodedFileName = URLDecoder.decode(fileUri.toString(), StandardCharsets.UTF_8.toString())
                return Uri.parse(decodedFileName)?.lastPathSegment ?: "Unknown"
            }
            return "Unknown"
        }
        set(fileName) { this.fileName = fileName }
    /**
     * Parent of every coroutine this task launches; cancelTask cancels it, which stops the
     * transfer and the refetch in onTranscodingComplete.
     */
    private val job = Job()
    /**
     * No dispatcher is given, so launches without one run on Dispatchers.Default.
     */
    private val customScope = CoroutineScope(job)
    var thumbImage: String? = null
    var uploadId: String? = null
    var uploadFromShared: Boolean = false
    var uploaded: Upload? = null

    var teamId: String? = null

    companion object {
        /**
         * A null showOnMedia becomes false, which later makes upload() skip waiting for
         * transcoding.
         */
        fun createTaskFromUri(
            uri: Uri,
            mimeType: String,
            uploadType: UploadType,
            showOnMedia: Boolean? = null,
            teamId: String? = null,
            fileName: String? = null): FileUploadTask {
            val newTask = FileUploadTask()
            newTask.mimeType = mimeType
            newTask.fileUri = uri
            newTask.uploadType = uploadType
            newTask.showOnMedia = showOnMedia ?: false
            newTask.teamId = teamId
            newTask.fileName = fileName
            return newTask
        }
    }

    /**
     * Wraps a record that already exists on the server as a finished, shared task: progress is 1.0
     * and status completed, so no upload or monitoring is started for it.
     */
    constructor(
        upload: Upload,
        thumbImage: String? = null,
        showOnMedia: Boolean? = null,
        teamId: String? = null) : this() {
        uploadId = upload.id
        this.uploaded = upload
        uploadStatus = UploadingStatus.completed
        this.thumbImage = thumbImage
        uploadingProgress = 1.0f
        uploadFromShared = true
        fileName = upload.fileName

        // The MIME type comes from the record's contentType, else is guessed from fileName, then
        // viewUrl, else the SYMIME default.
        mimeType = if (upload.contentType != null) {
            upload.contentType
        } else if (upload.fileName != null) {
            mimeType(upload.fileName!!)
        } else if (upload.viewUrl != null) {
            mimeType(upload.viewUrl!!)
        } else {
            SYMIME.shared.getDefaultMimeType()
        }

        this.teamId = teamId
    }

    /**
     * Progress and status are set to completed before the refetch, so the UI shows completion even
     * if the refetch fails. On failure, onFileUploadComplete is not called.
     */
    private fun onTranscodingComplete() {
        uploadingProgress = 1.0F
        Progress(uploadingProgress).let { delegate?.onFileUploadProgress(this, it) }
        uploadStatus = UploadingStatus.completed
        Log.d("FileUploadTask", "onTranscodingComplete")
        delegate?.onTranscodingEnd(this)
        asyncTranscodingMonitor?.stopMonitor()
        // Without an uploadId there is nothing to refetch, so the delegate never receives
        // onFileUploadComplete.
        val uploadId = uploadId ?: return
        customScope.launch {
            try {
                val uploadRetrieve = MediaService.shared.getUpload(uploadId)
                // If the response has no upload fragment, uploaded becomes null and completion is
                // still reported.
                this@FileUploadTask.uploaded = uploadRetrieve?.uploadUrl?.uploadFragment?.let { Upload(it) }
                delegate?.onFileUploadComplete(this@FileUploadTask)
            } catch (e: Exception) { }
        }
    }

    /**
     * Maps transcoding progress onto the last 30% of the overall bar: a fraction of 0.5 gives 0.5
     * * 3 / 10 + 0.7 = 0.85.
     */
    private fun onTranscodingProgress(progress: Progress) {
        delegate?.onTranscodingProgress(this, progress.fractionCompleted.toFloat())
        uploadingProgress = progress.fractionCompleted * 3 / 10 + 0.7f
        Progress(uploadingProgress).let { delegate?.onFileUploadProgress(this, it) }
        Log.d("FileUploadTask", "Transcoding progress: ${progress.fractionCompleted}")
    }

    /**
     * Needs uploadId from a successful transfer; the null check on backupTranscodingMonitor stops
     * the two countdowns started from upload() and startTranscodingMonitor from creating two
     * monitors.
     */
    private fun startBackupTranscodingMonitor() {
        uploadId ?: return
        if (backupTranscodingMonitor != null) return
        backupTranscodingMonitor = TranscodingStatusMonitor(uploadIds = listOf(uploadId!!))
        // Skips completion if the async monitor already completed the task, so the delegate is not
        // told twice.
        backupTranscodingMonitor?.onCompletedCallback = {
            if (uploadStatus != UploadingStatus.completed) {
                onTranscodingComplete()
                Log.d("FileUploadTask", "onTranscodingComplete - reported by backupTranscodingMonitor")
            }
            backupTranscodingMonitor?.stopMonitor()
        }
        // Skips the timeout if the task has already failed, so a failed task is not reported
        // twice.
        backupTranscodingMonitor?.onTimeoutCallback = {
            if (uploadStatus != UploadingStatus.uploadError) {
                onTranscodingTimeout()
            }
            backupTranscodingMonitor?.stopMonitor()
        }
        backupTranscodingMonitor?.startMonitor()
        asyncTranscodingMonitor?.stopMonitor()
    }

    /**
     * When the countdown reaches zero while the task is still inProgress, the backup monitor takes
     * over; if the task has completed or failed by then, nothing happens.
     */
    private fun startBackupTranscodingMonitorIfNeeded() {
        val countdownTimer = SYCountdownTimer(15)
        countdownTimer.startTimer { timeRemaining ->
            if (timeRemaining == 0 && uploadStatus == UploadingStatus.inProgress) {
                startBackupTranscodingMonitor()
                countdownTimer.stopTimer()
            }
        }
    }

    private fun createHttpClient(): HttpClient = HttpClient(Android) { }

    /**
     * Returns null both when the file is too large and when the request fails; in both cases
     * lastError, uploadError status and onFileUploadFailed are already set before returning.
     */
    private suspend fun createUpload(): UploadCreateMutation.Data? {
        fileUri ?: return null

        val mediaService = MediaService.shared
        val fileSize = mediaService.getFileSize(fileUri!!)
        val fileName = fileName ?: (mediaService.getFileName(fileUri!!) ?: "Unknown")

        var error = "File size limit exceeded (1G)"

        // Branch order matters: "image/gif" is tested before "image/", so GIFs get the GIF limit
        // while other images get the image limit.
        val maxFileSize: Int = when {
            mimeType?.startsWith("video/") == true -> { Variables.Uploader.uploaderMaxVideoSize }
            mimeType?.startsWith("image/gif") == true -> { Variables.Uploader.uploaderMaxGifSize }
            mimeType?.startsWith("image/") == true -> {
                error = "File size limit exceeded (50M)"
                Variables.Uploader.uploaderMaxImageSize }
            else -> {
                error = "File size limit exceeded (500M)"
                Variables.Uploader.uploaderMaxNonMediaSize }
        }

        // A size of -1 is treated as unknown and rejected like an oversized file.
        val long = fileSize.toInt()
        if (long == -1 || fileSize > maxFileSize) {
            lastError = error
            uploadStatus = UploadingStatus.uploadError
            delegate?.onFileUploadFailed(this, Error(lastError))
            return null
        }

        // Falls back to "image/jpeg" when no MIME type was set; uploadToAWSS3 uses the same
        // default for Content-Type.
        val mimeType = mimeType ?: "image/jpeg"
        var transcodingTypes = additionalTranscodingSizes

        if (transcodingTypes.isEmpty()) {
            // Both branches pass a fresh ArrayList, so the service never receives the task's own
            // additionalTranscodingSizes list.
            transcodingTypes = ArrayList(MediaService.shared.transcodingTypes(mimeType))
        } else {
            transcodingTypes = ArrayList(transcodingTypes)
        }

        // Any other upload type, including a null one, asks the server to transcode.
        val transcoding = when (uploadType) {
            UploadType.profilePicture, UploadType.file -> false
            else -> true
        }

        try {
            val uploadCreate = MediaService.shared.uploadCreate(
                transcodingTypes,
                fileName,
                mimeType,
                long,
                transcoding,
                null,
                null,
                null,
                null,
                uploadType.toString(),
                fileSize.toString(),
                false,
                104857600,
                teamId = teamId
            )
            return uploadCreate
        } catch (e: Exception) {
            // Cancellation is rethrown so cancelTask stops the coroutine without it being reported
            // as an upload failure.
            if (e is CancellationException) throw e
            System.out.print("UploadCreate failed: ${e.localizedMessage}")
            lastError = e.localizedMessage ?: "Unknown error"
            uploadStatus = UploadingStatus.uploadError
            delegate?.onFileUploadFailed(this, Error(lastError))
            return null
        }
    }

    /**
     * Opens a new HTTP client for each call and closes it in finally, so no connection outlives
     * one transfer.
     */
    internal suspend fun uploadToAWSS3(uploadToUri: String, file: File): Boolean {
        val client = createHttpClient()
        val contentType = mimeType ?: "image/jpeg"

        try {
            val response = client.post(uploadToUri) {
                headers {
                    append(HttpHeaders.ContentLength, file.length().toString())
                    append(HttpHeaders.ContentType, contentType)
                }
                setBody(file.readChannel())
                // Runs while the request is being built, so the task shows inProgress before any
                // bytes are sent.
                uploadStatus = UploadingStatus.inProgress

                // Example: 35 of 100 bytes sent gives 0.35 for a plain file but 0.245 for an image
                // or video, leaving room for transcoding to fill the rest.
                onUpload { bytesSentTotal, contentLength ->
                    if (contentLength != 0L) {
                        // The total progress should be up to 0.7f while uploading and 0.7f + 0.3f progress from backend.
                        uploadingProgress = (bytesSentTotal.toFloat() / (contentLength ?: file.length())) *
                            (if (!contentType.contains("image/") && !contentType.contains("video/")) 1.0f else 0.7f)
                        val progress = Progress(uploadingProgress)
                        delegate?.onFileUploadProgress(this@FileUploadTask, progress)
                        Log.d("FileUploadTask", "bytesSentTotal -> $bytesSentTotal, contentLength -> $contentLength, progress => ${progress.fractionCompleted}")
                    }
                }
            }
            // A non-2xx response throws IllegalStateException, which the catch below turns into
            // uploadError and onFileUploadFailed.
            check(response.status.isSuccess()) { "Upload failed with status ${response.status}" }
            return true
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            lastError = e.localizedMessage ?: "Unknown error"
            uploadStatus = UploadingStatus.uploadError
            delegate?.onFileUploadFailed(this@FileUploadTask, Error(e.localizedMessage ?: "Unknown error"))
            return false
        } finally {
            client.close()
        }
    }

    /**
     * Only marks the task failed and notifies the delegate; it stops no monitor itself, the backup
     * monitor's callback does that.
     */
    fun onTranscodingTimeout() {
        System.out.print("onTranscodingTimeout!!!")
        uploadStatus = UploadingStatus.uploadError
        delegate?.onTranscodingTimeout(this)
    }

    /**
     * This returns silently when there is no app context or the upload record could not be
     * created. createUpload has already reported size and request errors to the delegate.
     */
    suspend fun upload() {
        val context = SYApplication.shared.appContext ?: return
        val uploadCreate = createUpload() ?: return
        thumbImage = fileUri.toString()

        // Runs the file copy and transfer on the IO dispatcher inside customScope, so upload()
        // returns once the record is created, before the transfer ends.
        customScope.launch(Dispatchers.IO) {
            // A file that cannot be read fails the task.
            val tmpFile = uriToFile(context = context, uri = fileUri!!) ?: run {
                lastError = "Could not read the file"
                uploadStatus = UploadingStatus.uploadError
                delegate?.onFileUploadFailed(this@FileUploadTask, Error(lastError))
                return@launch
            }
            // The signed URL and id come from the create response's imageFragment; the id is
            // stored on the task before the transfer so monitors and refetches can use it.
            val uploadToUri = uploadCreate.uploadCreate!!.imageFragment.signedUrl!!
            val uploadId = uploadCreate.uploadCreate!!.imageFragment.id
            this@FileUploadTask.uploadId = uploadId

            val isUploadSuccess = uploadToAWSS3(uploadToUri, tmpFile)

            if (isUploadSuccess) {
                // Profile pictures are not transcoded, so the Upload is built from local values
                // and completion (upload and transcoding) is reported right away.
                if (uploadType == UploadType.profilePicture) {
                    this@FileUploadTask.uploaded = Upload(
                        id = uploadId,
                        fileName = fileName,
                        viewUrl = thumbImage
                    )
                    delegate?.onFileUploadComplete(this@FileUploadTask)
                    // Status is set after onFileUploadComplete, so that callback still sees
                    // inProgress.
                    uploadStatus = UploadingStatus.completed
                    delegate?.onTranscodingEnd(this@FileUploadTask)
                    return@launch
                }

                // Reported only after a successful transfer, since uploadId is meaningful only
                // then.
                delegate?.onCreateUploadId(this@FileUploadTask)
                startBackupTranscodingMonitorIfNeeded()

                // Plain files and uploads hidden from media do not wait for transcoding: they
                // complete now, as a finished transcoding would.
                if (uploadType == UploadType.file || !showOnMedia) {
                    onTranscodingComplete()
                } else {
                    startTranscodingMonitor()
                }
            }

            // The temp file is deleted after a failed transfer and after the non-profile success
            // paths; the profile-picture branch returns earlier and leaves it to deleteOnExit.
            try {
                tmpFile.delete()
            } catch (e: Exception) { }
        }
    }

    /**
     * Creates the async monitor only once; onTranscodingBegin is still sent on every call.
     */
    internal fun startTranscodingMonitor() {
        if (asyncTranscodingMonitor == null) {
            uploadId?.let {
                asyncTranscodingMonitor = AsyncTranscodingStatusMonitor(uploadIds = listOf(it))
                asyncTranscodingMonitor?.setOnTranscodingComplete { onTranscodingComplete() }
                asyncTranscodingMonitor?.setOnTranscodingProgress { onTranscodingProgress(progress = it) }
                asyncTranscodingMonitor?.startMonitor()
                startBackupTranscodingMonitorIfNeeded()
            }
        }
        delegate?.onTranscodingBegin(this)
    }

    /**
     * Copies the content Uri into a temp file named with an extension from the MIME type, because
     * the HTTP body is read from a File; on a copy error the partial file is removed and null is
     * returned.
     */
    internal fun uriToFile(context: Context, uri: Uri): File? {
        val contentResolver = context.contentResolver
        val fileExtension = mimeType?.let { SYMIME.shared.syMimeTypeToExtension(it) }
        val tempFile = File.createTempFile("temp", ".${fileExtension ?: ""}")
        try {
            val inputStream: InputStream? = contentResolver.openInputStream(uri)
            FileOutputStream(tempFile).use { output -> inputStream?.use { it.copyTo(output) } }
            tempFile.deleteOnExit()
            inputStream?.close()
            return tempFile
        } catch (e: Exception) {
            tempFile.delete()
            return null
        }
    }


    /**
     * A cancelled Job cannot be reused, so coroutines later launched in customScope do not run and
     * this task cannot be restarted.
     */
    fun cancelTask() {
        if (job.isCancelled == false) {
            job.cancel()
        }
        uploadStatus = UploadingStatus.canceled
        delegate?.onFileUploadCancel(this)
    }

    /**
     * Returns a frame from the video at fileUri as a Bitmap, typed Any?; it returns null when
     * there is no context, no Uri or the retriever fails, and the retriever is released after
     * reading.
     */
    fun getThumbnailFromVideo(): Any? {
        try {
            val context = SYApplication.shared.appContext ?: return null
            fileUri?.let {
                val mediaMetadataRetriever = MediaMetadataRetriever()
                try {
                    mediaMetadataRetriever.setDataSource(context, it)
                    return mediaMetadataRetriever.frameAtTime
                } finally {
                    mediaMetadataRetriever.release()
                }
            }
        } catch (e: Exception) {
            System.out.print(e.localizedMessage)
            return null
        }
        return null
    }

}
