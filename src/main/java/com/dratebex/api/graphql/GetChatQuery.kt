/*
 * Describes the GetChat query. It fetches at most one chat, selected through five optional
 * arguments, and returns the ChatFragment fields of that chat. The client writes the arguments
 * with serializeVariables and sends OPERATION_DOCUMENT under OPERATION_ID and OPERATION_NAME. It
 * then decodes the reply with adapter() into Data, which holds a nullable Chat. rootField()
 * describes the same selection tree to the library, starting at a root named data of type Query.
 * The instance itself holds only argument values, and all operation constants are shared through
 * the companion object.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetChatQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetChatQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.ChatFragment
import com.dratebex.api.graphql.selections.GetChatQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Every argument defaults to Optional.Absent, so GetChatQuery() with no arguments is a valid
 * instance. Each matching variable in the query text is nullable, so nothing here forces a
 * particular combination of arguments.
 */
data class GetChatQuery(
  val id: Optional<String?> = Optional.Absent,
  val token: Optional<String?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val offset: Optional<Int?> = Optional.Absent,
  val lastMessageId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<GetChatQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter reads the five Optional fields of this instance and writes them to the
    // JsonWriter in the request body.
    GetChatQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The Data adapter is wrapped as an unbuffered object adapter, the same way the GetChatMessages
   * query does it.
   */
  override fun adapter(): Adapter<Data> = GetChatQuery_ResponseAdapter.Data.obj(false)

  /**
   * The selections come from GetChatQuerySelections.__root and must match the fields named in
   * OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query.type
  )
    .selections(GetChatQuerySelections.__root)
    .build()

  data class Data(
    val chat: Chat?,
  ) : com.apollographql.apollo3.api.Query.Data

  data class Chat(
    val __typename: String,
    val chatFragment: ChatFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "52b0c968ce4132cbf2e750d76172954d4e427b1311271eabcc78182862ef5c01"

    const val OPERATION_NAME: String = "GetChat"

    /**
     * The text is built on each read, like the one in the GetChatMessages query. It defines
     * ChatFragment and every fragment ChatFragment reaches. ChatParticipantFragment serves both
     * participants and chatViewedBy. lastMessages pulls in the whole ChatMessageFragment chain,
     * whose definitions match the ones in the GetChatMessages document word for word.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetChat(${'$'}id: String, ${'$'}token: String, ${'$'}limit: Int, ${'$'}offset: Int, ${'$'}lastMessageId: String) { chat(id: ${'$'}id, token: ${'$'}token, limit: ${'$'}limit, offset: ${'$'}offset, lastMessageId: ${'$'}lastMessageId) { __typename ...ChatFragment } }  fragment UserDeviceFragment on UserDevice { userId platform token tokenType endpointURL createdAt }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment ChatTeamInfoFragment on ChatTeamInfo { teamId teamName teamType profileImage { __typename ...ImageFragment } isAdmin }  fragment ChatParticipantFragment on ChatParticipant { id isActive isExisting firstName lastName fullName chatUserToken createdAt deletedAt viewedAt profileImage { __typename ...ImageFragment } isCurrentUser teamId chatTitle badges }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment VideoPlaylistSummaryFragment on VideoPlaylistSummary { clipIds contentCategory createdAt createdBy { __typename ...PosterFragment } deletedAt duration eventIds id isActive isMutedForViewers tags teamId thumbnailSrc title updatedAt }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment ChatMessageLikeCountsFragment on ChatMessageLikeCounts { likeType count currentUser }  fragment ChatMessageFragment on ChatMessage { chatId createdAt createdById deletedAt id message messageType modifiedAt playlistDeleted playlists { __typename ...VideoPlaylistSummaryFragment } uploadDeleted uploads { __typename ...UploadFragment } likes { __typename ...ChatMessageLikeCountsFragment } }  fragment ChatFragment on Chat { id userId chatTitle customChatTitle token chatType chatDirection announcers createdAt createdById deletedAt modifiedAt viewedAt fullTeam lastMessage devices { __typename ...UserDeviceFragment } team { __typename ...ChatTeamInfoFragment } participants { __typename ...ChatParticipantFragment } chatViewedBy { __typename ...ChatParticipantFragment } lastMessages { __typename ...ChatMessageFragment } blocks isBlockedBy isMuted numberScheduledMessages }"
  }
}
