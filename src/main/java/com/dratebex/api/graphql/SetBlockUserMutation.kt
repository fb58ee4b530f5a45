/*
 * Describes the GraphQL mutation that blocks the user given by targetId and reads back chat
 * records. The variables adapter writes targetId, and the response adapter turns the reply into
 * Data, a nullable list of nullable BlockUser entries, each holding a __typename and the
 * ChatFragment fields. OPERATION_DOCUMENT carries ChatFragment plus every fragment it reaches, so
 * the server receives one self-contained document.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.SetBlockUserMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetBlockUserMutation_VariablesAdapter
import com.dratebex.api.graphql.fragment.ChatFragment
import com.dratebex.api.graphql.selections.SetBlockUserMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Data-class equality rests on targetId alone, so two mutations for the same target compare equal.
 */
data class SetBlockUserMutation(
  val targetId: String,
) : com.apollographql.apollo3.api.Mutation<SetBlockUserMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "SetBlockUser"

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetBlockUserMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SetBlockUserMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Mutation.type
  )
  .selections(SetBlockUserMutationSelections.__root)
  .build()

  /**
   * Both the list and its elements may be null: a reply of blockUser: null gives Data(null), while
   * [null] gives a one-element list holding null.
   */
  data class Data(val blockUser: List<BlockUser?>?) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * __typename sits beside the fragment fields because the selection asks for it explicitly before
   * spreading ...ChatFragment.
   */
  data class BlockUser(
    val __typename: String,
    val chatFragment: ChatFragment,
  )

  companion object {
    const val OPERATION_ID: String = "7eace15f74d988258a8b40830359d98987bf8d0d6f1cab3a81c83e20828b1f43"

    const val OPERATION_NAME: String = "SetBlockUser"

    /**
     * GraphQL requires each fragment spread in a document to be defined in it. So the text
     * includes everything ChatFragment needs: UserDeviceFragment, ChatTeamInfoFragment,
     * ChatParticipantFragment and ChatMessageFragment directly, and ImageFragment through team,
     * participant, poster and upload images. It also includes UploadChunkFragment through
     * ImageFragment, and VideoPlaylistSummaryFragment, PosterFragment, UploadFragment,
     * ZipProgressFragment and ChatMessageLikeCountsFragment through messages. Adding a field to
     * any of these fragments for this operation means editing this string.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetBlockUser(${'$'}targetId: String!) { blockUser(targetId: ${'$'}targetId) { __typename ...ChatFragment } }  fragment UserDeviceFragment on UserDevice { userId platform token tokenType endpointURL createdAt }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment ChatTeamInfoFragment on ChatTeamInfo { teamId teamName teamType profileImage { __typename ...ImageFragment } isAdmin }  fragment ChatParticipantFragment on ChatParticipant { id isActive isExisting firstName lastName fullName chatUserToken createdAt deletedAt viewedAt profileImage { __typename ...ImageFragment } isCurrentUser teamId chatTitle badges }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment VideoPlaylistSummaryFragment on VideoPlaylistSummary { clipIds contentCategory createdAt createdBy { __typename ...PosterFragment } deletedAt duration eventIds id isActive isMutedForViewers tags teamId thumbnailSrc title updatedAt }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment ChatMessageLikeCountsFragment on ChatMessageLikeCounts { likeType count currentUser }  fragment ChatMessageFragment on ChatMessage { chatId createdAt createdById deletedAt id message messageType modifiedAt playlistDeleted playlists { __typename ...VideoPlaylistSummaryFragment } uploadDeleted uploads { __typename ...UploadFragment } likes { __typename ...ChatMessageLikeCountsFragment } }  fragment ChatFragment on Chat { id userId chatTitle customChatTitle token chatType chatDirection announcers createdAt createdById deletedAt modifiedAt viewedAt fullTeam lastMessage devices { __typename ...UserDeviceFragment } team { __typename ...ChatTeamInfoFragment } participants { __typename ...ChatParticipantFragment } chatViewedBy { __typename ...ChatParticipantFragment } lastMessages { __typename ...ChatMessageFragment } blocks isBlockedBy isMuted numberScheduledMessages }"
  }
}
