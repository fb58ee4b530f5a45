package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Query

import com.dratebex.api.graphql.adapter.GetChatsQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetChatsQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.ChatFragment
import com.dratebex.api.graphql.selections.GetChatsQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Each argument defaults to Absent, which leaves the variable out of the request. Present(null)
 * sends an explicit null instead, and the server may treat that differently from an omitted
 * argument.
 */
data class GetChatsQuery(
  val teamId: Optional<String?> = Optional.Absent,
  val loadAll: Optional<Boolean?> = Optional.Absent,
  val startingChatId: Optional<String?> = Optional.Absent,
  val direction: Optional<String?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val includeDeactivatedUsers: Optional<Boolean?> = Optional.Absent
) : Query<GetChatsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * The variable names written here must match the $-names declared in OPERATION_DOCUMENT, or the
   * server cannot bind them.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetChatsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetChatsQuery_ResponseAdapter.Data.obj()

  /**
   * These selections describe the same fields as OPERATION_DOCUMENT. Update both together whenever
   * a field is added or removed.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.dratebex.api.graphql.type.Query.type)
      .selections(GetChatsQuerySelections.__root)
      .build()

  /**
   * chats is null when the server returns no list, which is not the same as an empty list.
   */
  data class Data(
    val chats: List<Chat?>?
  ) : Query.Data

  /**
   * __typename is requested next to the ChatFragment spread so each element carries its concrete
   * type.
   */
  data class Chat(
    val __typename: String,
    val chatFragment: ChatFragment
  )

  companion object {
    /**
     * This identifies this exact document text. Change it together with OPERATION_DOCUMENT, never
     * one without the other.
     */
    const val OPERATION_ID: String =
        ("9b921cf349b5f25ebc591ebfe45c7ab030abd88a316cec12269c4aa811a6a071")

    const val OPERATION_NAME: String = "GetChats"

    /**
     * The dollar signs are escaped so Kotlin does not interpolate them. Every fragment reachable
     * from ChatFragment is defined here, because GraphQL rejects a spread with no definition in
     * the same document.
     */
    const val OPERATION_DOCUMENT: String =
        ("query GetChats(\$teamId: String, \$loadAll: Boolean, \$startingChatId: String, \$direction: String, \$limit: Int, \$includeDeactivatedUsers: Boolean) { chats(teamId: \$teamId, loadAll: \$loadAll, startingChatId: \$startingChatId, direction: \$direction, limit: \$limit, includeDeactivatedUsers: \$includeDeactivatedUsers) { __typename ...ChatFragment } }  fragment UserDeviceFragment on UserDevice { userId platform token tokenType endpointURL createdAt }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment ChatTeamInfoFragment on ChatTeamInfo { teamId teamName teamType profileImage { __typename ...ImageFragment } isAdmin }  fragment ChatParticipantFragment on ChatParticipant { id isActive isExisting firstName lastName fullName chatUserToken createdAt deletedAt viewedAt profileImage { __typename ...ImageFragment } isCurrentUser teamId chatTitle badges }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment VideoPlaylistSummaryFragment on VideoPlaylistSummary { clipIds contentCategory createdAt createdBy { __typename ...PosterFragment } deletedAt duration eventIds id isActive isMutedForViewers tags teamId thumbnailSrc title updatedAt }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment ChatMessageLikeCountsFragment on ChatMessageLikeCounts { likeType count currentUser }  fragment ChatMessageFragment on ChatMessage { chatId createdAt createdById deletedAt id message messageType modifiedAt playlistDeleted playlists { __typename ...VideoPlaylistSummaryFragment } uploadDeleted uploads { __typename ...UploadFragment } likes { __typename ...ChatMessageLikeCountsFragment } }  fragment ChatFragment on Chat { id userId chatTitle customChatTitle token chatType chatDirection announcers createdAt createdById deletedAt modifiedAt viewedAt fullTeam lastMessage devices { __typename ...UserDeviceFragment } team { __typename ...ChatTeamInfoFragment } participants { __typename ...ChatParticipantFragment } chatViewedBy { __typename ...ChatParticipantFragment } lastMessages { __typename ...ChatMessageFragment } blocks isBlockedBy isMuted numberScheduledMessages }")
  }
}
