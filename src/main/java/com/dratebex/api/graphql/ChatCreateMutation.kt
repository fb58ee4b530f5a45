/*
 * Wraps the ChatCreate GraphQL mutation as an Apollo Mutation whose constructor holds its seven
 * variables. The runtime sends OPERATION_DOCUMENT under OPERATION_NAME and OPERATION_ID and writes
 * the variables through serializeVariables. It reads the reply through adapter() into Data, whose
 * nullable chatCreate carries the created chat's typename and ChatFragment fields. The document
 * nests eleven more fragments under ChatFragment, so the reply is deep, and the generated adapters
 * and selections are kept in step with that text.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.ChatCreateMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.ChatCreateMutation_VariablesAdapter
import com.dratebex.api.graphql.fragment.ChatFragment
import com.dratebex.api.graphql.selections.ChatCreateMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * chatType, chatDirection and participantIds have no default because the document marks them
 * non-null (String!, [String]!). The four nullable variables default to Optional.a_2.b. The document's
 * [String]! allows null entries, but List<String> never holds one. Constructor order sets the
 * data-class component order, so reordering breaks positional destructuring.
 */
public data class ChatCreateMutation(
  public val chatType: String,
  public val chatDirection: String,
  public val announcers: Optional<List<String?>?> = Optional.Absent,
  public val teamId: Optional<String?> = Optional.Absent,
  public val participantIds: List<String>,
  public val chatTitle: Optional<String?> = Optional.Absent,
  public val fullTeam: Optional<Boolean?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<ChatCreateMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * obj(false) wraps the generated Data adapter so it reads the reply as a JSON object without
   * buffering it first.
   */
  override fun adapter(): Adapter<Data> = ChatCreateMutation_ResponseAdapter.Data.obj(false)

  /**
   * Passes this instance, so the adapter reads all seven constructor properties. Because Optional
   * wraps a nullable value, a caller can tell a variable left out from one set to null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      ChatCreateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Roots the compiled selection tree at a field named data of the Mutation type, mirroring the
   * document's shape for code that walks selections rather than raw JSON.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
      .selections(ChatCreateMutationSelections.__root)
      .build()

  /**
   * chatCreate is nullable, so a reply with a null chatCreate still decodes into Data, and callers
   * must check it before reading the chat.
   */
  public data class Data(
    public val chatCreate: ChatCreate?
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * __typename sits beside the fragment because the document requests it next to ...ChatFragment.
   * chatFragment holds every field that ChatFragment selects, including the nested participants
   * and messages.
   */
  public data class ChatCreate(
    public val __typename: String,
    public val chatFragment: ChatFragment
  )

  public companion object {
    /**
     * Returned by id(). It is a fixed string and does not follow edits to the document text below.
     */
    public const val OPERATION_ID: String =
        "b5862def0c1e6d6f89cfffe90e43cee0b525a1615ae17130786b8907021ce0e3"

    public const val OPERATION_NAME: String = "ChatCreate"

    /**
     * The document spells out each fragment reached from ChatFragment, whether directly or through
     * nested fragments, because GraphQL requires every spread fragment to be defined in the same
     * document. ${'$'} puts a literal dollar sign before each variable name.
     */
    public val OPERATION_DOCUMENT: String
      get() = """mutation ChatCreate(${'$'}chatType: String!, ${'$'}chatDirection: String!, ${'$'}announcers: [String], ${'$'}teamId: String, ${'$'}participantIds: [String]!, ${'$'}chatTitle: String, ${'$'}fullTeam: Boolean) { chatCreate(chatType: ${'$'}chatType, chatDirection: ${'$'}chatDirection, announcers: ${'$'}announcers, teamId: ${'$'}teamId, participantIds: ${'$'}participantIds, chatTitle: ${'$'}chatTitle, fullTeam: ${'$'}fullTeam) { __typename ...ChatFragment } }  fragment UserDeviceFragment on UserDevice { userId platform token tokenType endpointURL createdAt }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment ChatTeamInfoFragment on ChatTeamInfo { teamId teamName teamType profileImage { __typename ...ImageFragment } isAdmin }  fragment ChatParticipantFragment on ChatParticipant { id isActive isExisting firstName lastName fullName chatUserToken createdAt deletedAt viewedAt profileImage { __typename ...ImageFragment } isCurrentUser teamId chatTitle badges }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment VideoPlaylistSummaryFragment on VideoPlaylistSummary { clipIds contentCategory createdAt createdBy { __typename ...PosterFragment } deletedAt duration eventIds id isActive isMutedForViewers tags teamId thumbnailSrc title updatedAt }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment ChatMessageLikeCountsFragment on ChatMessageLikeCounts { likeType count currentUser }  fragment ChatMessageFragment on ChatMessage { chatId createdAt createdById deletedAt id message messageType modifiedAt playlistDeleted playlists { __typename ...VideoPlaylistSummaryFragment } uploadDeleted uploads { __typename ...UploadFragment } likes { __typename ...ChatMessageLikeCountsFragment } }  fragment ChatFragment on Chat { id userId chatTitle customChatTitle token chatType chatDirection announcers createdAt createdById deletedAt modifiedAt viewedAt fullTeam lastMessage devices { __typename ...UserDeviceFragment } team { __typename ...ChatTeamInfoFragment } participants { __typename ...ChatParticipantFragment } chatViewedBy { __typename ...ChatParticipantFragment } lastMessages { __typename ...ChatMessageFragment } blocks isBlockedBy isMuted numberScheduledMessages }"""
  }
}
