package com.dratebex.api.graphql.fragment

/**
 * One upload part's number and its signed URL, both possibly null.
 */
data class UploadChunkFragment(
  val partNumber: Int?,
  val signedUrl: String?,
)
