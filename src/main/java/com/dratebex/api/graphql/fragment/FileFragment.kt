/*
 * Holds the file fragment's fields, all nullable, with transcodes as a nullable list of nullable
 * entries that each pair a __typename with an image fragment.
 */
package com.dratebex.api.graphql.fragment

data class FileFragment(
  val id: String?,
  val fileId: String?,
  val createdById: String?,
  val createdAt: String?,
  val isTeamMedia: Boolean?,
  val contentType: String?,
  val fileName: String?,
  val viewUrl: String?,
  val transcodes: List<Transcode?>?,
  val deletedAt: String?,
  val notes: String?,
) {
  data class Transcode(
    val __typename: String,
    val imageFragment: ImageFragment,
  )
}
