package com.dratebex.api.graphql.fragment

/**
 * Image properties
 *
 * @param id Id associated with the Image resource
 * @param signedUrl Signed url for the Image
 * @param contentType The image content type.
 * @param fileSize The file size
 * @param width Width
 * @param height Height
 * @param multiUploadId Multi upload id associated with the Image resource
 * @param chunkUploads List of chunk uploads
 * @param durationInMs Duration in milliseconds
 */
data class ImageFragment(
  val id: String?,
  val transcodeType: String?,
  val signedUrl: String?,
  val viewUrl: String?,
  val contentType: String?,
  val fileSize: Int?,
  val width: Int?,
  val height: Int?,
  val multiUploadId: String?,
  val chunkUploads: List<ChunkUpload?>?,
  val durationInMs: Int?,
) {
  /**
   * Only __typename is non-null here. Every field of ImageFragment itself is nullable, and
   * chunkUploads may be null or empty.
   */
  data class ChunkUpload(
    val __typename: String,
    val uploadChunkFragment: UploadChunkFragment,
  )
}
