/*
 * Describes one GraphQL query that fetches a list of chats, each parsed as a ChatFragment, for the
 * Apollo client runtime. A request carries the operation id, document or name from the companion
 * object, plus the variables that serializeVariables writes from this instance's Optional
 * properties. The reply is parsed by adapter() into Data, and rootField() supplies the selection
 * tree for that same shape. The document text, the property names, the Data classes and the
 * generated adapters and selections all describe one operation and must be changed together.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.GetScheduledOnlyChatsQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetScheduledOnlyChatsQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.ChatFragment
import com.dratebex.api.graphql.selections.GetScheduledOnlyChatsQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Each property feeds the nullable variable of the same name declared in OPERATION_DOCUMENT. All
 * default to Optional.a_2, so callers pass only the ones they need. Renaming a property means changing
 * the document and the variables adapter together.
 */
data class GetScheduledOnlyChatsQuery(
  val teamId: Optional<String?> = Optional.Absent,
  val loadAll: Optional<Boolean?> = Optional.Absent,
  val startingChatId: Optional<String?> = Optional.Absent,
  val direction: Optional<String?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val includeDeactivatedUsers: Optional<Boolean?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<GetScheduledOnlyChatsQuery.Data> {
  /**
   * Returns a fixed hash constant. Editing OPERATION_DOCUMENT does not change it, so the two have
   * to be updated as a pair.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Hands the whole instance to the generated variables adapter. In Apollo, Optional.Absent marks
   * a variable as not supplied, while Optional.Present(null) supplies an explicit null, so the two
   * can reach the server differently.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetScheduledOnlyChatsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * With obj(false), the Data adapter is used as an unbuffered object adapter, so it reads the
   * JSON fields in stream order without collecting the object first.
   */
  override fun adapter(): Adapter<Data> = GetScheduledOnlyChatsQuery_ResponseAdapter.Data.obj(false)

  /**
   * Builds the root field named data on the Query type from the generated selection tree. Apollo's
   * normalized cache walks this tree, so it must match the fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(
      GetScheduledOnlyChatsQuerySelections.__root).build()

  /**
   * Both the list and each element are nullable, so a missing list and null entries inside it are
   * separate cases for callers.
   */
  data class Data(
    val scheduledOnlyChats: List<ScheduledOnlyChat?>?
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Keeps the concrete type name beside the fragment data. The document requests __typename next
   * to every fragment spread, which this class relies on.
   */
  data class ScheduledOnlyChat(
    val __typename: String,
    val chatFragment: ChatFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "1b7c33a853f546107530e59267573aa0f7a1be5d73a8ac170ce151bdcda1c3d0"

    /**
     * Holds the query followed by every fragment reachable from ChatFragment, because a GraphQL
     * document must define each fragment it spreads. All six variables are declared nullable,
     * matching the Optional<...?> property types.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetScheduledOnlyChats(\$teamId: String, \$loadAll: Boolean, \$startingChatId: String, \$direction: String, \$limit: Int, \$includeDeactivatedUsers: Boolean) { scheduledOnlyChats(teamId: \$teamId, loadAll: \$loadAll, startingChatId: \$startingChatId, direction: \$direction, limit: \$limit, includeDeactivatedUsers: \$includeDeactivatedUsers) { __typename ...ChatFragment } }  fragment UserDeviceFragment on UserDevice { userId platform token tokenType endpointURL createdAt }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment ChatTeamInfoFragment on ChatTeamInfo { teamId teamName teamType profileImage { __typename ...ImageFragment } isAdmin }  fragment ChatParticipantFragment on ChatParticipant { id isActive isExisting firstName lastName fullName chatUserToken createdAt deletedAt viewedAt profileImage { __typename ...ImageFragment } isCurrentUser teamId chatTitle badges }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment VideoPlaylistSummaryFragment on VideoPlaylistSummary { clipIds contentCategory createdAt createdBy { __typename ...PosterFragment } deletedAt duration eventIds id isActive isMutedForViewers tags teamId thumbnailSrc title updatedAt }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment ChatMessageLikeCountsFragment on ChatMessageLikeCounts { likeType count currentUser }  fragment ChatMessageFragment on ChatMessage { chatId createdAt createdById deletedAt id message messageType modifiedAt playlistDeleted playlists { __typename ...VideoPlaylistSummaryFragment } uploadDeleted uploads { __typename ...UploadFragment } likes { __typename ...ChatMessageLikeCountsFragment } }  fragment ChatFragment on Chat { id userId chatTitle customChatTitle token chatType chatDirection announcers createdAt createdById deletedAt modifiedAt viewedAt fullTeam lastMessage devices { __typename ...UserDeviceFragment } team { __typename ...ChatTeamInfoFragment } participants { __typename ...ChatParticipantFragment } chatViewedBy { __typename ...ChatParticipantFragment } lastMessages { __typename ...ChatMessageFragment } blocks isBlockedBy isMuted numberScheduledMessages }"

    /**
     * Must match the operation name written inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "GetScheduledOnlyChats"
  }
}
