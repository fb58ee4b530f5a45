/*
 * Holds the fields of one search result, each of which may be null, with the author kept as a
 * typename plus a nested user fragment.
 */
package com.dratebex.app.api.graphql.fragment

data class ChatMessageSearchResultFragment(
  val chatId: String?,
  val createdAt: String?,
  val createdById: String?,
  val deletedAt: String?,
  val id: String?,
  val message: String?,
  val messageType: String?,
  val modifiedAt: String?,
  val chatTitle: String?,
  val teamName: String?,
  val teamId: String?,
  val createdBy: CreatedBy?,
) {
  data class CreatedBy(
    val __typename: String,
    val compactUserFragment: CompactUserFragment,
  )
}
