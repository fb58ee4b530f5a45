/*
 * Defines the GraphQL mutation that posts a chat message and parses the messages it returns. Only
 * the token is required; the message, upload ids and two flags are optional. Apollo calls
 * serializeVariables to write the variables and sends the operation by id, name or full document
 * text. It then reads the response with adapter() into Data, while rootField describes the
 * selection tree under the "data" root of the Mutation type.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.ChatMessageCreateMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.ChatMessageCreateMutation_VariablesAdapter
import com.dratebex.api.graphql.fragment.ChatMessageFragment
import com.dratebex.api.graphql.selections.ChatMessageCreateMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Each optional argument defaults to Optional.Absent, which means "not supplied".
 * Optional.Present(null) instead means an explicit null, so callers choose between the two on
 * purpose.
 */
data class ChatMessageCreateMutation(
  val token: String,
  val message: Optional<String?> = Optional.Absent,
  val uploadIds: Optional<List<String?>?> = Optional.Absent,
  val notify: Optional<Boolean?> = Optional.Absent,
  val uploadFromShared: Optional<Boolean?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<ChatMessageCreateMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writing is handed to the paired variables adapter, which receives the whole instance, so
    // every constructor property is available to it.
    ChatMessageCreateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The false flag makes the response object be read without first buffering it.
   */
  override fun adapter(): Adapter<Data> = ChatMessageCreateMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
      .selections(ChatMessageCreateMutationSelections.__root)
      .build()

  /**
   * Both the list and its entries are nullable, so a reply can be null, empty, or hold null slots,
   * and callers must handle all three.
   */
  data class Data(
    val chatMessageCreate: List<ChatMessageCreate?>?
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Each returned entry keeps its __typename next to the ChatMessageFragment fields, matching the
   * "__typename ...ChatMessageFragment" selection in the document.
   */
  data class ChatMessageCreate(
    val __typename: String,
    val chatMessageFragment: ChatMessageFragment
  )

  companion object {
    /**
     * This is the value id() returns, and it stays paired with OPERATION_DOCUMENT as the
     * identifier of this exact operation.
     */
    const val OPERATION_ID: String =
        "1fd443f4c2aa416b78b3caa237778d5d87ac7f2126f044e8eac25a910e51febf"

    const val OPERATION_NAME: String = "ChatMessageCreate"

    /**
     * The ${'$'} sequences emit a literal dollar sign, because a bare $ would start a Kotlin
     * string template. Every fragment that ChatMessageFragment reaches, directly or through
     * nesting, is spelled out here so the request text is complete.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation ChatMessageCreate(${'$'}token: String!, ${'$'}message: String, ${'$'}uploadIds: [String], ${'$'}notify: Boolean, ${'$'}uploadFromShared: Boolean) { chatMessageCreate(token: ${'$'}token, message: ${'$'}message, uploadIds: ${'$'}uploadIds, notify: ${'$'}notify, uploadFromShared: ${'$'}uploadFromShared) { __typename ...ChatMessageFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment VideoPlaylistSummaryFragment on VideoPlaylistSummary { clipIds contentCategory createdAt createdBy { __typename ...PosterFragment } deletedAt duration eventIds id isActive isMutedForViewers tags teamId thumbnailSrc title updatedAt }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment ChatMessageLikeCountsFragment on ChatMessageLikeCounts { likeType count currentUser }  fragment ChatMessageFragment on ChatMessage { chatId createdAt createdById deletedAt id message messageType modifiedAt playlistDeleted playlists { __typename ...VideoPlaylistSummaryFragment } uploadDeleted uploads { __typename ...UploadFragment } likes { __typename ...ChatMessageLikeCountsFragment } }"
  }
}
