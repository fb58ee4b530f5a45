/*
 * Holds one chat message as a GraphQL response fragment, with every top-level field nullable;
 * playlists, uploads and likes each pair a __typename with a shared nested fragment.
 */
package com.dratebex.api.graphql.fragment

data class ChatMessageFragment(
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
  val likes: List<Like?>?
) {
  /**
   * Entries in the list may be null, but a present entry always has both fields.
   */
  data class Playlist(
    val __typename: String,
    val videoPlaylistSummaryFragment: VideoPlaylistSummaryFragment
  )

  data class Upload(
    val __typename: String,
    val uploadFragment: UploadFragment
  )

  /**
   * Wraps the like-count fragment.
   */
  data class Like(
    val __typename: String,
    val chatMessageLikeCountsFragment: ChatMessageLikeCountsFragment
  )
}
