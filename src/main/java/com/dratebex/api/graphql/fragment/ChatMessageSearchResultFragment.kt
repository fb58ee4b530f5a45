/*
 * Holds one chat message search result as nullable fields, with nested wrappers pairing a
 * __typename string with a shared fragment type for playlists, uploads, likes and the author.
 */
package com.dratebex.api.graphql.fragment

/**
 * Every field may be null, and the playlists, uploads and likes lists may also hold null elements,
 * so readers must check both levels.
 */
data class ChatMessageSearchResultFragment(
  val chatId: String?,
  val createdAt: String?,
  val createdById: String?,
  val deletedAt: String?,
  val id: String?,
  val message: String?,
  val messageType: String?,
  val modifiedAt: String?,
  val playlistDeleted: Boolean?,
  val playlists: List<Playlist?>?,
  val uploadDeleted: Boolean?,
  val uploads: List<Upload?>?,
  val likes: List<Like?>?,
  val chatTitle: String?,
  val teamName: String?,
  val teamId: String?,
  val createdBy: CreatedBy?
) {
  data class Playlist(
    val __typename: String,
    val videoPlaylistSummaryFragment: VideoPlaylistSummaryFragment
  )

  data class Upload(
    val __typename: String,
    val uploadFragment: UploadFragment
  )

  data class Like(
    val __typename: String,
    val chatMessageLikeCountsFragment: ChatMessageLikeCountsFragment
  )

  data class CreatedBy(
    val __typename: String,
    val userFragment: UserFragment
  )
}
