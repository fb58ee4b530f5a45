/*
 * Holds one file's search result, with nullable metadata and a nullable list of transcodes that
 * may itself contain null entries.
 */
package com.dratebex.app.api.graphql.fragment

data class UploadSearchResultFragment(
  val contentType: String?,
  val createdAt: String?,
  val createdById: String?,
  val createdByFullName: String?,
  val fileName: String?,
  val height: Int?,
  val id: String?,
  val isTeamMedia: Boolean?,
  val processedAt: String?,
  val profileType: String?,
  val signedUrl: String?,
  val teamId: String?,
  val teamName: String?,
  val transcodes: List<Transcode?>?,
  val viewUrl: String?,
  val width: Int?,
) {
  /**
   * Pairs a required __typename with the CompactImageFragment fields of one transcode.
   */
  data class Transcode(
    val __typename: String,
    val compactImageFragment: CompactImageFragment,
  )
}
