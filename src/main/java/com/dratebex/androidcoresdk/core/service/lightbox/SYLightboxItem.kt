/*
 * Builds the LightboxImage for one shareable item, either from an Upload or directly from an image
 * URL string. For an Upload, the URL is chosen by content type. Image types try several named
 * sizes in a fixed order. Video types need both a video URL and a thumbnail URL. Any other type,
 * or a URL that cannot be resolved, gets an error placeholder, while a null content type leaves
 * lightboxImage null.
 */
package com.dratebex.androidcoresdk.core.service.lightbox

import androidx.core.net.toUri

import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.modules.lightbox.view.LightboxImage
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.core.service.media.SharableItemContext

class SYLightboxItem : SharableItemContext {

	/**
	 * Stays null only when an Upload has no contentType.
	 */
	var lightboxImage: LightboxImage? = null

	constructor(upload: Upload, postId: String?=null, canEdit:Boolean? = false)  {

		this.upload = upload
		this.postId = postId
		// A null canEdit keeps the inherited value rather than overwriting it.
		if (canEdit != null) {
			this.canEdit = canEdit
		}
		val mediaService:MediaService = MediaService.shared
		upload.contentType?.let {
			if (it.startsWith("image/")) {
				// Fallback order is feedLarge, profileImage, coverImage, feed, media, then
				// upload.viewUrl, and the first non-null URL wins.
				val url = mediaService.imageUrl(upload, "feedLarge")
				if (url != null) {
					lightboxImage = LightboxImage(url.toUri(), contentType = it)
				} else {
					val url2 = mediaService.imageUrl(upload, "profileImage")
					if (url2 != null) {
						lightboxImage = LightboxImage(url2.toUri(), contentType = it)
					} else {
						val url3 = mediaService.imageUrl(upload, "coverImage")
						if (url3 != null) {
							lightboxImage = LightboxImage(url3.toUri(), contentType = it)
						} else {
							val url4 = mediaService.imageUrl(upload, "feed")
							if (url4 != null) {
								lightboxImage = LightboxImage(url4.toUri(), contentType = it)
							} else {
								val url5 = mediaService.imageUrl(upload, "media")
								if (url5 != null) {
									lightboxImage = LightboxImage(url5.toUri(), contentType = it)
								} else {
									upload.viewUrl?.let { url6 ->
										lightboxImage =
											LightboxImage(url6.toUri(), contentType = it)
									}
									// Reached only when viewUrl is also null, so the image branch
									// always ends with some lightboxImage.
									if (lightboxImage == null) {
										lightboxImage = LightboxImage("ImageDownLoadError")
									}
								}
							}
						}
					}
				}

			} else if (it.startsWith("video/")) {
				val videoData = mediaService.videoUrl(upload)
				videoData.let { info ->
					if (info.url == null || info.thumbnailUrl == null) {
						lightboxImage = LightboxImage("ImageDownLoadError")
					} else {
						lightboxImage = LightboxImage(
							info.thumbnailUrl!!.toUri(),
							"",
							info.url!!.toUri(), contentType = it
						)
					}
				}
			} else {
				lightboxImage = LightboxImage("ImageDownLoadError")
			}
		}
	}

	constructor(imageURL: String, contentType:String?=null)  {
		val imageUri = imageURL.toUri()
		lightboxImage = LightboxImage(imageUri, contentType = contentType)
		// Only this constructor sets lightboxImageUri; the Upload constructor leaves it unchanged.
		lightboxImageUri = imageUri
	}
}
