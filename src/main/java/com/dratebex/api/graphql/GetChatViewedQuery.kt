/*
 * Defines an Apollo query that fetches one chat by optional id and token and returns it through
 * the shared ChatFragment selection. serializeVariables hands the two variables to the generated
 * variables adapter, and adapter() parses the response into Data. In Data, chat may be null, and
 * each Chat carries its __typename alongside the fragment data. The operation text bundles the
 * ChatFragment definition with every fragment it spreads, directly or through nested fragments, so
 * the server receives one self-contained document.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.GetChatViewedQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetChatViewedQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.ChatFragment
import com.dratebex.api.graphql.selections.GetChatViewedQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Both variables default to Optional.Absent, which is a different value from
 * Optional.Present(null), so leaving an argument out is not the same as passing an explicit null.
 */
data class GetChatViewedQuery(
  val id: Optional<String?> = Optional.Absent,
  val token: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<GetChatViewedQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the generated adapter and passes this query so the adapter can read id and
    // token; customScalarAdapters is forwarded unchanged.
    GetChatViewedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetChatViewedQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
        .selections(GetChatViewedQuerySelections.__root)
        .build()

  /**
   * Compares the Optional wrappers, not just their contents, so GetChatViewedQuery(id =
   * Optional.Absent) is not equal to GetChatViewedQuery(id = Optional.Present(null)).
   */
  override fun equals(other: Any?): Boolean = other is GetChatViewedQuery &&
      id == other.id &&
      token == other.token

  /**
   * Combines the fields as the id hash times 31 plus the token hash, so queries that are equal
   * under equals always share a hash.
   */
  override fun hashCode(): Int = id.hashCode() * 31 +
    token.hashCode()

  public data class Data(
    public val chat: Chat?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * The fragment spread is parsed into chatFragment rather than into separate fields, while
   * __typename is kept as a plain non-null string from the same object.
   */
  public data class Chat(
    public val __typename: String,
    public val chatFragment: ChatFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "d8044a65b554ff65d0f92a69efcec74f2ece6745a29904152eed182db5051249"

    /**
     * ${'$'} inserts a literal dollar sign, so the text reads $id and $token as GraphQL variables
     * instead of Kotlin string templates; the getter returns the same literal on each access.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetChatViewed(${'$'}id: String, ${'$'}token: String) { chat(id: ${'$'}id, token: ${'$'}token) { __typename ...ChatFragment } }  fragment UserDeviceFragment on UserDevice { userId platform token tokenType endpointURL createdAt }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment ChatTeamInfoFragment on ChatTeamInfo { teamId teamName teamType profileImage { __typename ...ImageFragment } isAdmin }  fragment ChatParticipantFragment on ChatParticipant { id isActive isExisting firstName lastName fullName chatUserToken createdAt deletedAt viewedAt profileImage { __typename ...ImageFragment } isCurrentUser teamId chatTitle badges }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment VideoPlaylistSummaryFragment on VideoPlaylistSummary { clipIds contentCategory createdAt createdBy { __typename ...PosterFragment } deletedAt duration eventIds id isActive isMutedForViewers tags teamId thumbnailSrc title updatedAt }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment ChatMessageLikeCountsFragment on ChatMessageLikeCounts { likeType count currentUser }  fragment ChatMessageFragment on ChatMessage { chatId createdAt createdById deletedAt id message messageType modifiedAt playlistDeleted playlists { __typename ...VideoPlaylistSummaryFragment } uploadDeleted uploads { __typename ...UploadFragment } likes { __typename ...ChatMessageLikeCountsFragment } }  fragment ChatFragment on Chat { id userId chatTitle customChatTitle token chatType chatDirection announcers createdAt createdById deletedAt modifiedAt viewedAt fullTeam lastMessage devices { __typename ...UserDeviceFragment } team { __typename ...ChatTeamInfoFragment } participants { __typename ...ChatParticipantFragment } chatViewedBy { __typename ...ChatParticipantFragment } lastMessages { __typename ...ChatMessageFragment } blocks isBlockedBy isMuted numberScheduledMessages }"

    public const val OPERATION_NAME: String = "GetChatViewed"
  }
}
