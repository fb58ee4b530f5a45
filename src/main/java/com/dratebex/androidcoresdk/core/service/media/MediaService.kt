/*
 * Wraps the GraphQL API reached through SYAPI.apolloClient for uploads, albums, media counts and
 * user or team photos, and picks display, thumbnail and video URLs for an upload from its content
 * type. URL selection defers to SYMediaHelper for images and videos and to module-supplied
 * SYMediaCustomMediaViewProvider instances for other types. Query methods mostly throw
 * IllegalArgumentException with the first GraphQL error message, while photo, team and delete
 * mutations return an Error instead, or null on success. It also downloads files to temporary
 * storage with OkHttp and reads byte sizes and pixel bounds from content URIs.
 * collectCustomMediaProviders must run before imageUrl can reach custom providers.
 */
package com.dratebex.androidcoresdk.core.service.media

import com.apollographql.apollo3.api.Optional
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Album
import com.dratebex.androidcoresdk.core.foundation.Transcode
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.media.SYMediaCustomMediaViewProvider
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.api.graphql.AddAlbumMediaMutation
import com.dratebex.api.graphql.CreateAlbumMutation
import com.dratebex.api.graphql.DeleteAlbumMutation
import com.dratebex.api.graphql.GetAlbumMediaQuery
import com.dratebex.api.graphql.GetAlbumsQuery
import com.dratebex.api.graphql.GetMediaQuery
import com.dratebex.api.graphql.GetNumberOfAlbumsQuery
import com.dratebex.api.graphql.GetNumberOfMediaQuery
import com.dratebex.api.graphql.GetUploadQuery
import com.dratebex.api.graphql.GetUploadTranscodingStatusQuery
import com.dratebex.api.graphql.RenameAlbumMutation
import com.dratebex.api.graphql.ResetProfileImageMutation
import com.dratebex.api.graphql.SetTeamPhotoMutation
import com.dratebex.api.graphql.SetTeamUploadMutation
import com.dratebex.api.graphql.SetUserPhotoMutation
import com.dratebex.api.graphql.UploadCreateMutation
import com.dratebex.api.graphql.UploadDeleteMutation
import java.io.File
import java.io.IOException
import kotlin.io.copyTo
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class MediaService {

    companion object {
        /**
         * Process-wide instance; downloadUploadFile goes through this one rather than through the
         * receiver it is called on.
         */
        val shared = MediaService()
    }

    /**
     * Filled only by collectCustomMediaProviders; imageUrl and thumbImageUrl consult it, but
     * transcodingTypes scans the modules directly.
     */
    var customMediaProviders: ArrayList<SYMediaCustomMediaViewProvider> = arrayListOf()

    fun collectCustomMediaProviders() {
        // Appends without clearing, so a second call lists every provider twice; imageUrl still
        // uses the first match.
        customMediaProviders.addAll(SYModuleManager.shared.modules.mapNotNull { it as? SYMediaCustomMediaViewProvider})
    }

    /**
     * Checks run in order: an allowed image prefix, then a "video" prefix, then a custom provider
     * whose content type equals the upload's exactly. For example, "image/gif" is not in the image
     * list, so it returns null unless a provider reports exactly "image/gif". A null transcodeType
     * throws on the image branch because of the non-null assertion.
     */
    fun imageUrl(upload: Upload, transcodeType: String? = "feedLarge"): String? {
        val imageContentTypes = listOf("image/jpeg", "image/jpg", "image/png", "image/webp", "image/heic", "image/heif", "image/tiff")
        if (upload.contentType != null && imageContentTypes.any { upload.contentType!!.startsWith(it) }) {
            val upload_transcode = SYMediaHelper.shared.findTranscode(
                transcodeType!!,
                upload.transcodes as ArrayList<Transcode>
            )
            // Falls back to any transcode's view URL when the requested type is absent.
            return upload_transcode?.viewUrl ?: SYMediaHelper.shared.findAnyTranscodeViewUrl(upload)
        } else if (upload.contentType != null && upload.contentType!!.startsWith("video")) {
            // Video URLs ignore transcodeType; the thumbnail comes from the helper's video URL
            // lookup.
            return SYMediaHelper.shared.findVideoUrls(upload).thumbnailUrl
        } else if (customMediaProviders.any { it.getContentType() == upload.contentType }) {
            return customMediaProviders.find { it.getContentType() == upload.contentType }?.imageUrl(upload, transcodeType)
        }
        return null
    }

    /**
     * Image types delegate straight to imageUrl. Video types try imageUrl first, then build a URL
     * from viewUrl. Other types, including custom provider types, yield null here.
     */
    fun thumbImageUrl(upload: Upload, transcodeType: String? = "feedLarge"): String? {
        val contentType = upload.contentType ?: return null // Early exit if contentType is null

        if (contentType.startsWith("image/")) {
            return imageUrl(upload, transcodeType)
        }

        if (contentType.startsWith("video/")) {
            // For video content types imageUrl takes its video branch, so the value is
            // findVideoUrls(upload).thumbnailUrl; "THUMB" does not affect that branch.
            imageUrl(upload, "THUMB")?.let {
                return it
            }

            var thumbUrl = upload.viewUrl
            if (thumbUrl != null) {
                thumbUrl = thumbUrl.split("?")[0] + "/thumb-00001.jpg"
                return thumbUrl
            }
        }

        return null
    }

    /**
     * Non-video uploads get an info object with both fields null rather than a null result.
     */
    fun videoUrl(upload: Upload): SYVideoUrlInfo {
        return if (upload.contentType != null && upload.contentType!!.startsWith("video")) {
            SYMediaHelper.shared.findVideoUrls(upload)
        } else {
            SYVideoUrlInfo(null,  null)
        }
    }

    /**
     * Unlike videoUrl, non-video uploads yield null here.
     */
    fun downloadableVideoUrl(upload: Upload): SYVideoUrlInfo? {
        return if (upload.contentType != null && upload.contentType!!.startsWith("video")) {
            SYMediaHelper.shared.findDownloadableVideoUrls(upload)
        } else {
            null
        }
    }

    /**
     * A module that matches but returns null types does not end the search; the loop goes on to
     * later modules. With no match, "video/mp4" gives ["HLS", "THUMB"], while "image/png" or any
     * other type gives the image list.
     */
    fun transcodingTypes(mimeType: String): List<String> {
        // The first matching module that provides transcoding types wins
        SYModuleManager.shared.modules.forEach {
            val service = it as? SYMediaCustomMediaViewProvider
            if (service != null && service.getContentType() == mimeType) {
                service.transcodingTypes()?.let { types ->
                    return types
                }
            }
        }
        if (mimeType.startsWith("video/")) {
            return listOf("HLS", "THUMB")
        }
        return listOf("media", "feed", "feedLarge")
    }

    /**
     * Null arguments become absent Optionals, so the server receives only the filters that were
     * given. Transport failures from execute propagate to the caller.
     */
    suspend fun getUpload(uploadId: String? = null, folderId: String? = null, transcodeType: String? = null, requestSignedURL: Boolean? = null): GetUploadQuery.Data? {
        val result = SYAPI.apolloClient.query(GetUploadQuery(Optional.presentIfNotNull(uploadId),  Optional.presentIfNotNull(folderId), Optional.presentIfNotNull(transcodeType), Optional.presentIfNotNull(requestSignedURL))).execute()
        result.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }
        return result.data
    }

    /**
     * ids must be non-null. GraphQL errors are not checked here; only the data part of the
     * response is returned.
     */
    suspend fun getUploadTranscodingStatus(ids: List<String>?): GetUploadTranscodingStatusQuery.Data? {
        val result =
            SYAPI.apolloClient.query(GetUploadTranscodingStatusQuery(ids!!)).execute()

        return result.data
    }

    /**
     * filename, contentType and size are always sent. The other arguments are sent only when
     * non-null. sizeLong carries the size as a string next to the Int size. skipTranscoding
     * defaults to false, so it is sent as an explicit false unless the caller passes null.
     */
    suspend fun uploadCreate(transcodeSizes : List<String>?, filename: String, contentType: String, size: Int, showOnMedia: Boolean?, width: Int?, height: Int?, sid: Int?, finishedAtTranscode: String?, uploadType: String?, sizeLong: String? = null, chunkUpload: Boolean? = null, maxChunkSize: Int? = null, skipTranscoding: Boolean? = false, teamId: String? = null): UploadCreateMutation.Data? {
        val result = SYAPI.apolloClient.mutation(UploadCreateMutation(
            Optional.presentIfNotNull(transcodeSizes), filename, contentType, Optional.presentIfNotNull(showOnMedia), Optional.presentIfNotNull(width), Optional.presentIfNotNull(height), Optional.presentIfNotNull(size), Optional.presentIfNotNull(sizeLong),
            Optional.presentIfNotNull(sid), Optional.presentIfNotNull(finishedAtTranscode),  Optional.presentIfNotNull(uploadType), Optional.presentIfNotNull(chunkUpload), Optional.presentIfNotNull(maxChunkSize), Optional.presentIfNotNull(skipTranscoding), Optional.presentIfNotNull(teamId)
        )).execute()
        result.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }
        return result.data
    }

    suspend fun getFileName(fromUri: Uri): String? {
        var fileName: String? = null
        try {
            fileName = fromUri.path?.let { File(it).name }
        } catch (ex : Exception) {
            // Unreadable paths yield no file name
        }
        return fileName
    }

    /**
     * albumName and albumType are required; null throws before any request. Returns the server's
     * albumCreate value.
     */
    suspend fun createAlbum(albumName: String?, albumType: String?, teamId: String? = null, isProfileAlbum: Boolean? = null, isPrivateAlbum: Boolean? = null, uploads: ArrayList<String>? = null): String? {
        val result = SYAPI.apolloClient.mutation(CreateAlbumMutation(albumName!!, albumType!!, Optional.presentIfNotNull(teamId), Optional.presentIfNotNull(isProfileAlbum), Optional.presentIfNotNull(isPrivateAlbum), Optional.presentIfNotNull(uploads))).execute()
        result.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }
        return result.data?.albumCreate
    }

    /**
     * Only thrown exceptions become an Error, including the assertions on albumId and upload.id.
     * GraphQL errors in the response are not inspected, so they still return null.
     */
    suspend fun addUploadToAlbum(upload: Upload, albumId: String?): Error? {
        try {
            SYAPI.apolloClient.mutation(AddAlbumMediaMutation(albumId!!, listOf(upload.id!!)))
                .execute()
            return null
        } catch (e: Exception) {
            return Error(e.message)
        }
    }

    /**
     * Pages are 1-based and the client type is always "mobile". Null entries and entries without
     * an upload fragment are skipped, so the list can be shorter than perPage.
     */
    suspend fun fetchData(page: Int = 1, perPage: Int = 20, contentType: String? = "image", ownerId: String?, ownerType: String? = "user"): ArrayList<Upload> {
        val result = SYAPI.apolloClient.query(GetMediaQuery(Optional.presentIfNotNull(ownerId), contentType!!, Optional.presentIfNotNull("mobile"), ownerType!!, perPage, page)).execute()
        result.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }
        val results = arrayListOf<Upload>()
        
        result.data?.media?.forEach {
            it?.uploadFragment?.let { fragments -> results.add(Upload(fragment = fragments)) }
        }

        return results
    }

    /**
     * Same paging and skipping rules as fetchData, applied to album fragments.
     */
    suspend fun fetchAlbum(page: Int = 1, perPage: Int =  20, ownerId: String?, ownerType: String? = "user"): ArrayList<Album> {
        val result = SYAPI.apolloClient.query(GetAlbumsQuery(Optional.presentIfNotNull(ownerId), Optional.presentIfNotNull("mobile"), ownerType!!, perPage, page)).execute()
        result.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }
        val results = arrayListOf<Album>()
        result.data?.album?.forEach {
            it?.albumFragment?.let { fragment ->
                val album = Album(fragment)
                results.add(album)
            }
        }
        return results
    }

    /**
     * Returns one album built from its fragment with the requested page of media, or null when the
     * response has no album.
     */
    suspend fun fetchAlbumData(albumId: String?, page: Int = 1, perPage: Int = 20 ): Album? {
        val result = SYAPI.apolloClient.query(GetAlbumMediaQuery(id = albumId!!, clientType =  Optional.presentIfNotNull("mobile"), perPage = perPage, page = page)).execute()
        result.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }
        return result.data?.albumMedia?.albumFragment?.let { Album(it) }
    }

    /**
     * The assertion on uploadId sits inside the try, so a null id comes back as an Error rather
     * than a throw.
     */
    suspend fun setUserPhoto(uploadId: String?, imageType: User.ImageType): Error? {
        val result = try {
            SYAPI.apolloClient.mutation(SetUserPhotoMutation(uploadId = uploadId!!, imageType = Optional.presentIfNotNull(imageType.value))).execute()
        } catch (e: Exception) {
            return Error(e.localizedMessage)
        }
        result.errors?.first()?.let {
            return Error(it.message)
        }
        return null
    }

    /**
     * Uses firstOrNull, so an empty error list counts as success here.
     */
    suspend fun setTeamUploads(id: String?, uploads: List<String>?): Error? {
        try {
            val result = SYAPI.apolloClient.mutation(SetTeamUploadMutation(id = id!!, uploads = uploads!!)).execute()
            result.errors?.firstOrNull()?.let {
                return Error(it.message)
            }
        } catch (e : Exception) {
            return Error(e.localizedMessage)
        }

        return null
    }

    suspend fun setTeamPhoto(uploadId: String?, teamId: String?, imageType: User.ImageType): Error? {
        val result = try {
            SYAPI.apolloClient.mutation(SetTeamPhotoMutation(uploadId = uploadId!!, teamId = teamId!!, imageType = Optional.presentIfNotNull(imageType.value))).execute()
        } catch (e : Exception) {
            return Error(e.localizedMessage)
        }
        result.errors?.first()?.let {
            return Error(it.message)
        }
        return null
    }

    /**
     * Returns the server's albumDelete value; GraphQL errors throw.
     */
    suspend fun removeAlbum(albumId: String?): String? {
        val result = SYAPI.apolloClient.mutation(DeleteAlbumMutation(id = albumId!!)).execute()
        result.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }
        return result.data?.albumDelete
    }

    suspend fun renameAlbum(albumId: String?, albumName: String?): String? {
        val result = SYAPI.apolloClient.mutation(RenameAlbumMutation(id = albumId!!, albumName = albumName!!)).execute()
        result.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }
        return result.data?.albumRename
    }

    /**
     * An explicit null imageType fails the assertion inside the try and comes back as an Error.
     */
    suspend fun resetProfileImage(imageType: String? = "profileImage", teamId: String?): Error? {
        val result = try {
            SYAPI.apolloClient.mutation(ResetProfileImageMutation(imageType = imageType!!, teamId = Optional.presentIfNotNull(teamId))).execute()
        } catch (e : Exception) {
            return Error(e.localizedMessage)
        }
        result.errors?.first()?.let {
            return Error(it.message)
        }
        return null
    }

    /**
     * The cache is touched only after the server accepts the delete. Any earlier failure returns
     * an Error and leaves cached posts unchanged.
     */
    suspend fun deleteUpload(uploadId: String, teamId: String? = null): Error? {
        val result = try {
            SYAPI.apolloClient.mutation(UploadDeleteMutation(uploadId, Optional.presentIfNotNull(teamId))).execute()
        } catch (e: Exception) {
            return Error(e.message)
        }
        result.errors?.first()?.let {
            return Error(it.message)
        }
        // Drop the deleted upload from every cached post that contains it
        SYCache.shared.posts.forEach {
            val post = it.value
            // The loop keeps walking the list it started with, while the reassignment below swaps
            // in a new filtered list. A post holding the upload twice is therefore filtered and
            // stored twice.
            post.uploads.forEach { upload ->
                if (upload.id == uploadId) {
                    // filter builds a new list on the JVM, so this cast holds and the post gets a
                    // fresh mutable list.
                    post.uploads = post.uploads.filter { it.id != uploadId} as MutableList<Upload>
                    SYCache.shared.setPost(post)
                }
            }
        }

        return null
    }

    /**
     * ownerType is required; a null ownerId is sent as absent.
     */
    suspend fun numberOfAlbums(ownerId: String?, ownerType: String?): Int? {
        val result = SYAPI.apolloClient.query(GetNumberOfAlbumsQuery(Optional.presentIfNotNull(ownerId), ownerType!!)).execute()
        result.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }
        return result.data?.numberOfAlbums
    }

    /**
     * contentType and ownerId are optional filters; only ownerType is required.
     */
    suspend fun numberOfMedia(contentType: String? = "image", ownerId: String?, ownerType: String? = "user"): Int? {
        val result = SYAPI.apolloClient.query(GetNumberOfMediaQuery(Optional.presentIfNotNull(ownerId), Optional.presentIfNotNull(contentType), ownerType!!)).execute()
        result.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }
        return result.data?.numberOfMedia
    }

    /**
     * Blocking call with a new client each time; run it off the main thread, as downloadUploadFile
     * does. Every failure, including a non-success HTTP status, returns null.
     */
    fun downloadFile(url: String, fileName: String = ""): File? {
        val response: Response
        try {
            val client = OkHttpClient()
            val requestBuilder = Request.Builder()
            requestBuilder.url(url)
            response = client.newCall(requestBuilder.build()).execute()
        } catch (e: Exception) {
            return null
        }
        try {
            response.use {
                if (!response.isSuccessful) throw IOException("Failed to download file: $fileName")

                // The name splits at its last dot: "report.pdf" gives prefix "report" and suffix
                // ".pdf", while "download" gives prefix "download" and suffix ".download". A
                // prefix under three characters, as with the empty default, makes createTempFile
                // throw, so the result is null.
                val fileNameToSave = fileName.substringAfterLast(".")
                val temporaryFile = File.createTempFile(fileName.substringBeforeLast("."), ".$fileNameToSave")
                // The temporary file is removed when the JVM exits; until then it is the caller's
                // to use or delete.
                temporaryFile.deleteOnExit()

                // A response with no body still returns the empty temporary file.
                response.body?.let { responseBody ->
                    responseBody.byteStream().use { inputStream ->
                        temporaryFile.outputStream().use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    }
                }

                return temporaryFile
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Asks for a signed URL for the upload, then runs the blocking download on the IO dispatcher.
     * A missing signed URL or any exception yields null.
     */
    suspend fun downloadUploadFile(uploadId: String?, fileName: String = "download"): File? {
        try {
            val uploadResult = MediaService.shared.getUpload(uploadId = uploadId, requestSignedURL = true)
            val downloadURL = uploadResult?.uploadUrl?.uploadFragment?.signedUrl ?: return null

            return withContext(Dispatchers.IO) { downloadFile(downloadURL, fileName) }

        } catch (ex: Exception) {

        }

        return null
    }

    @SuppressLint("Recycle")
    fun getFileSize(fromUri: Uri): Long {
        try  {
            val appContext = SYApplication.shared.appContext ?: return -1
            val context = appContext.contentResolver

            val fsize = context.openAssetFileDescriptor(fromUri, "r")
            if (fsize != null) {
                return fsize.use {
                    print("imagesize ${it.length}")
                    it.length
                }
            }
            return -1

        } catch (e : Exception) {
            print(e.message)
        }
        return -1

    }

    /**
     * inJustDecodeBounds reads only the header, so no bitmap is allocated. On a decode failure
     * Android sets both dimensions to -1. Only IOException from opening the stream is caught.
     */
    suspend fun getImageSize(contentResolver: ContentResolver, uri: Uri): Pair<Int, Int> = withContext(Dispatchers.IO) {
        var inputStream = try {
            contentResolver.openInputStream(uri)
        } catch (e: IOException) {
            null
        }

        try {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeStream(inputStream, null, options)
            return@withContext options.outWidth to options.outHeight
        } finally {
            inputStream?.close()
        }
    }

    /**
     * runBlocking holds the calling thread until both probes finish. It prints the pixel bounds,
     * then the byte length from a separately opened descriptor.
     */
    fun testingLoadImageFormat(fromUri: Uri) = runBlocking {
        val appContext = SYApplication.shared.appContext ?: return@runBlocking
        val context = appContext.contentResolver
        val fsize = getImageSize(context, fromUri)
        print("imagesize $fsize")
        val asset = appContext.contentResolver.openAssetFileDescriptor(fromUri, "r")
        if (asset != null) {
            asset.use { print("imagesize ${it.length}") }
        }
    }
}
