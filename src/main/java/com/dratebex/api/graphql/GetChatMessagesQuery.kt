/*
 * Describes the GetChatMessages query for the Apollo client. The constructor holds a required chat
 * id and four optional arguments. The overridden Query methods give the library the operation id,
 * name and text, a writer for those arguments and a reader for the reply. The client writes the
 * arguments as JSON through serializeVariables and sends the document. It then parses the reply
 * through adapter() into Data, a list whose entries each pair a typename with the
 * ChatMessageFragment fields. The constants sit in the companion object, so every instance shares
 * them.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetChatMessagesQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetChatMessagesQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.ChatMessageFragment
import com.dratebex.api.graphql.selections.GetChatMessagesQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * chatId is required. The other four arguments default to Optional.Absent, which Apollo keeps
 * apart from Optional.Present(null), so an argument can be left out of the request instead of
 * being sent as null. As a data class, two queries with equal arguments compare equal.
 */
data class GetChatMessagesQuery(
  val chatId: String,
  val firstMessageId: Optional<String?> = Optional.Absent,
  val dateUserAdded: Optional<String?> = Optional.Absent,
  val direction: Optional<String?> = Optional.Absent,
  val includeFirstMessage: Optional<Boolean?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<GetChatMessagesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    GetChatMessagesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) wraps the field-by-field Data adapter as an object adapter that does not buffer the
   * reply first.
   */
  override fun adapter(): Adapter<Data> = GetChatMessagesQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query.type
  )
    .selections(GetChatMessagesQuerySelections.__root)
    .build()

  data class Data(
    val chatMessages: List<ChatMessage?>?,
  ) : com.apollographql.apollo3.api.Query.Data

  data class ChatMessage(
    val __typename: String,
    val chatMessageFragment: ChatMessageFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "3176e0faaa9f44cfa495bd0960bfeacc7c6a6eb46a246ac3042ffbaaded7e9cb"

    const val OPERATION_NAME: String = "GetChatMessages"

    /**
     * This getter has no backing field, so the text is built again on each read. ${'$'} inserts a
     * literal dollar sign, because a bare one would start a Kotlin string template. The text also
     * defines each fragment that ChatMessageFragment reaches, down to UploadChunkFragment and
     * ZipProgressFragment, so the server gets every definition it spreads.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetChatMessages(${'$'}chatId: String!, ${'$'}firstMessageId: String, ${'$'}dateUserAdded: String, ${'$'}direction: String, ${'$'}includeFirstMessage: Boolean) { chatMessages(chatId: ${'$'}chatId, firstMessageId: ${'$'}firstMessageId, dateUserAdded: ${'$'}dateUserAdded, direction: ${'$'}direction, includeFirstMessage: ${'$'}includeFirstMessage) { __typename ...ChatMessageFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment VideoPlaylistSummaryFragment on VideoPlaylistSummary { clipIds contentCategory createdAt createdBy { __typename ...PosterFragment } deletedAt duration eventIds id isActive isMutedForViewers tags teamId thumbnailSrc title updatedAt }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment ChatMessageLikeCountsFragment on ChatMessageLikeCounts { likeType count currentUser }  fragment ChatMessageFragment on ChatMessage { chatId createdAt createdById deletedAt id message messageType modifiedAt playlistDeleted playlists { __typename ...VideoPlaylistSummaryFragment } uploadDeleted uploads { __typename ...UploadFragment } likes { __typename ...ChatMessageLikeCountsFragment } }"
  }
}
