/*
 * Describes the RecentFriends GraphQL query for Apollo. The instance carries the optional
 * listLength variable, serializeVariables hands it to the generated variables adapter, and
 * adapter() parses the reply into Data, whose entries pair a __typename with
 * ChatParticipantFragment fields. document(), id() and name() return the companion constants, and
 * rootField() supplies the selection tree under a field named data.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.RecentFriendsQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.RecentFriendsQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.ChatParticipantFragment
import com.dratebex.api.graphql.selections.RecentFriendsQuerySelections
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class RecentFriendsQuery(
  val listLength: Optional<Int?> = Optional.Absent
) : Query<RecentFriendsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The unique identifier of this operation.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    RecentFriendsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RecentFriendsQuery_ResponseAdapter.Data.obj(false)

  /**
   * The schema Query type is written out in full because the imported Query is Apollo's operation
   * interface.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.dratebex.api.graphql.type.Query.type).apply {
    selections(RecentFriendsQuerySelections.__root)
  }.build()

  /**
   * Both the list and each entry are nullable, so callers must handle a null list and null friends
   * separately.
   */
  data class Data(
    val recentFriends: List<RecentFriend?>?
  ) : Query.Data

  data class RecentFriend(
    val __typename: String,
    val chatParticipantFragment: ChatParticipantFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "11b2043346feaaa8177a6c9fe393886da8785b7c63bfa8e0321f58eb1e4492ae"

    /**
     * The getter builds the string again on each access. ${'$'} yields a literal dollar, so the
     * text reads $listLength. All three fragment definitions are included because
     * ChatParticipantFragment spreads ImageFragment, which spreads UploadChunkFragment.
     */
    val OPERATION_DOCUMENT: String
      get() = "query RecentFriends(${'$'}listLength: Int) { recentFriends(listLength: ${'$'}listLength) { __typename ...ChatParticipantFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment ChatParticipantFragment on ChatParticipant { id isActive isExisting firstName lastName fullName chatUserToken createdAt deletedAt viewedAt profileImage { __typename ...ImageFragment } isCurrentUser teamId chatTitle badges }"

    const val OPERATION_NAME: String = "RecentFriends"
  }
}
