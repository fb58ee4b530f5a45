package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetScheduledMessagesQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetScheduledMessagesQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.ScheduledMessageFragment
import com.dratebex.api.graphql.selections.GetScheduledMessagesQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

// AUTO-GENERATED FILE. DO NOT MODIFY.
//
// This class was automatically generated from a GraphQL document, and should not
// be modified. Any modifications to this file will be lost upon recompilation of the source schema.
// If you need to change this file, you must change its corresponding GraphQL document.
//
// Rerun compilation or the GraphQL gradle task to regenerate this source file.
public data class GetScheduledMessagesQuery(
  public val chatId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<GetScheduledMessagesQuery.Data> {
  public override fun id(): String = OPERATION_ID

  /**
   * The text is sent with every request, so it must define every fragment reached from
   * ScheduledMessageFragment, including nested ones such as ImageFragment and UploadChunkFragment,
   * because GraphQL rejects a spread whose fragment is not defined in the same document. In the
   * literal, `${'$'}` yields a plain dollar sign so that `$chatId` reaches the server instead of
   * being read as a Kotlin string template.
   */
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * The variables are written from this instance, so the chatId wrapper set at construction
   * decides what goes out; the variable is declared as a nullable String in the document.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetScheduledMessagesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The response adapter decodes into Data and must stay in step with
   * GetScheduledMessagesQuerySelections, since both describe the same field tree.
   */
  public override fun adapter(): Adapter<Data> =
      GetScheduledMessagesQuery_ResponseAdapter.Data.obj(false)

  /**
   * Builds the root field of the response tree, named "data" and typed as Query, and hangs the
   * generated selections under it. A new CompiledField is built on every call, so callers should not
   * expect the same instance twice.
   */
  public override fun rootField(): CompiledField {
    val fieldBuilder = CompiledField.Builder("data", Query.type)
    fieldBuilder.selections(GetScheduledMessagesQuerySelections.__root)
    return fieldBuilder.build()
  }

  /**
   * A null list and an empty list are different results, and callers must handle both.
   */
  public data class Data(
    public val scheduledMessages: List<ScheduledMessage?>?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Every element carries the full fragment, since ScheduledMessageFragment applies to the
   * ScheduledMessage type without a condition. __typename is non-null and always present because
   * the document selects it next to the spread.
   */
  public data class ScheduledMessage(
    /**
     * the response type of the object or interface that the response was resolved to
     */
    public val __typename: String,
    public val scheduledMessageFragment: ScheduledMessageFragment,
  )

  /**
   * These constants back id(), document() and name(), so all instances of the query share them no
   * matter what chatId they hold.
   */
  public companion object {
    /**
     * This id is a fixed literal and is not derived from OPERATION_DOCUMENT at runtime, so a hand
     * edit to the document leaves id() returning a value that no longer matches the text being
     * sent.
     */
    public const val OPERATION_ID: String =
        "4695a315156efc21872da8cb1473ad8ffa65283f8a8e4bf2d7762054734c6cd0"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query GetScheduledMessages($chatId: String) {
     *   scheduledMessages(chatId: $chatId) {
     *     __typename
     *     ...ScheduledMessageFragment
     *   }
     * }
     *
     * fragment UserDeviceFragment on UserDevice {
     *   userId
     *   platform
     *   token
     *   tokenType
     *   endpointURL
     *   createdAt
     * }
     *
     * fragment UploadChunkFragment on UploadChunk {
     *   partNumber
     *   signedUrl
     * }
     *
     * fragment ImageFragment on Image {
     *   id
     *   transcodeType
     *   signedUrl
     *   viewUrl
     *   contentType
     *   fileSize
     *   width
     *   height
     *   multiUploadId
     *   chunkUploads {
     *     __typename
     *     ...UploadChunkFragment
     *   }
     *   durationInMs
     * }
     *
     * fragment ChatTeamInfoFragment on ChatTeamInfo {
     *   teamId
     *   teamName
     *   teamType
     *   profileImage {
     *     __typename
     *     ...ImageFragment
     *   }
     *   isAdmin
     * }
     *
     * fragment ChatParticipantFragment on ChatParticipant {
     *   id
     *   isActive
     *   isExisting
     *   firstName
     *   lastName
     *   fullName
     *   chatUserToken
     *   createdAt
     *   deletedAt
     *   viewedAt
     *   profileImage {
     *     __typename
     *     ...ImageFragment
     *   }
     *   isCurrentUser
     *   teamId
     *   chatTitle
     *   badges
     * }
     *
     * fragment PosterFragment on Poster {
     *   id
     *   firstName
     *   lastName
     *   fullName
     *   aliases
     *   profileImage {
     *     __typename
     *     ...ImageFragment
     *   }
     *   isActive
     *   badges
     * }
     *
     * fragment VideoPlaylistSummaryFragment on VideoPlaylistSummary {
     *   clipIds
     *   contentCategory
     *   createdAt
     *   createdBy {
     *     __typename
     *     ...PosterFragment
     *   }
     *   deletedAt
     *   duration
     *   eventIds
     *   id
     *   isActive
     *   isMutedForViewers
     *   tags
     *   teamId
     *   thumbnailSrc
     *   title
     *   updatedAt
     * }
     *
     * fragment ZipProgressFragment on ZipProgress {
     *   loaded
     *   total
     *   completed
     *   error
     * }
     *
     * fragment UploadFragment on Upload {
     *   clipId
     *   contentType
     *   createdAt
     *   createdById
     *   deletedAt
     *   durationInMs
     *   fileName
     *   height
     *   id
     *   isAnimated
     *   isTeamMedia
     *   postIds
     *   poster {
     *     __typename
     *     ...ImageFragment
     *   }
     *   processedAt
     *   profileType
     *   signedUrl
     *   teamId
     *   teamName
     *   transcodes {
     *     __typename
     *     ...ImageFragment
     *   }
     *   videoTeamId
     *   viewUrl
     *   width
     *   zipProgress {
     *     __typename
     *     ...ZipProgressFragment
     *   }
     * }
     *
     * fragment ChatMessageLikeCountsFragment on ChatMessageLikeCounts {
     *   likeType
     *   count
     *   currentUser
     * }
     *
     * fragment ChatMessageFragment on ChatMessage {
     *   chatId
     *   createdAt
     *   createdById
     *   deletedAt
     *   id
     *   message
     *   messageType
     *   modifiedAt
     *   playlistDeleted
     *   playlists {
     *     __typename
     *     ...VideoPlaylistSummaryFragment
     *   }
     *   uploadDeleted
     *   uploads {
     *     __typename
     *     ...UploadFragment
     *   }
     *   likes {
     *     __typename
     *     ...ChatMessageLikeCountsFragment
     *   }
     * }
     *
     * fragment ChatFragment on Chat {
     *   id
     *   userId
     *   chatTitle
     *   customChatTitle
     *   token
     *   chatType
     *   chatDirection
     *   announcers
     *   createdAt
     *   createdById
     *   deletedAt
     *   modifiedAt
     *   viewedAt
     *   fullTeam
     *   lastMessage
     *   devices {
     *     __typename
     *     ...UserDeviceFragment
     *   }
     *   team {
     *     __typename
     *     ...ChatTeamInfoFragment
     *   }
     *   participants {
     *     __typename
     *     ...ChatParticipantFragment
     *   }
     *   chatViewedBy {
     *     __typename
     *     ...ChatParticipantFragment
     *   }
     *   lastMessages {
     *     __typename
     *     ...ChatMessageFragment
     *   }
     *   blocks
     *   isBlockedBy
     *   isMuted
     *   numberScheduledMessages
     * }
     *
     * fragment loginMethodFragment on loginMethod {
     *   email
     *   phoneNumber
     *   phoneNumberCountryCode
     *   phoneNumberDialCode
     *   verified
     * }
     *
     * fragment LocationFragment on Location {
     *   city
     *   stateProvince
     *   postalCode
     *   country
     * }
     *
     * fragment PreferenceFragment on Preference {
     *   showWelcomeCard
     *   newsletterOptIn
     * }
     *
     * fragment UserFragment on User {
     *   id
     *   firstName
     *   lastName
     *   fullName
     *   profileImage {
     *     __typename
     *     ...ImageFragment
     *   }
     *   friendStatus
     *   isActive
     *   devices {
     *     __typename
     *     ...UserDeviceFragment
     *   }
     *   email
     *   phoneNumber
     *   phoneNumberCountryCode
     *   phoneNumberDialCode
     *   loginMethod {
     *     __typename
     *     ...loginMethodFragment
     *   }
     *   emailTokenValid
     *   smsTokenValid
     *   notifyToken
     *   chatUserToken
     *   about
     *   location {
     *     __typename
     *     ...LocationFragment
     *   }
     *   gender
     *   birthday
     *   timezone
     *   preferences {
     *     __typename
     *     ...PreferenceFragment
     *   }
     *   privacy
     *   isGoogle
     *   isAnnouncer
     *   isTeamCreationRestricted
     *   isContactCreationRestricted
     *   badges
     * }
     *
     * fragment ScheduledMessageFragment on ScheduledMessage {
     *   id
     *   chatId
     *   chat {
     *     __typename
     *     ...ChatFragment
     *   }
     *   message
     *   uploads {
     *     __typename
     *     ...UploadFragment
     *   }
     *   createdAt
     *   createdBy {
     *     __typename
     *     ...UserFragment
     *   }
     *   scheduledTime
     * }
     */
    public val OPERATION_DOCUMENT: String =
        "query GetScheduledMessages(${'$'}chatId: String) { scheduledMessages(chatId: ${'$'}chatId) { __typename ...ScheduledMessageFragment } }  fragment UserDeviceFragment on UserDevice { userId platform token tokenType endpointURL createdAt }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment ChatTeamInfoFragment on ChatTeamInfo { teamId teamName teamType profileImage { __typename ...ImageFragment } isAdmin }  fragment ChatParticipantFragment on ChatParticipant { id isActive isExisting firstName lastName fullName chatUserToken createdAt deletedAt viewedAt profileImage { __typename ...ImageFragment } isCurrentUser teamId chatTitle badges }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment VideoPlaylistSummaryFragment on VideoPlaylistSummary { clipIds contentCategory createdAt createdBy { __typename ...PosterFragment } deletedAt duration eventIds id isActive isMutedForViewers tags teamId thumbnailSrc title updatedAt }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment ChatMessageLikeCountsFragment on ChatMessageLikeCounts { likeType count currentUser }  fragment ChatMessageFragment on ChatMessage { chatId createdAt createdById deletedAt id message messageType modifiedAt playlistDeleted playlists { __typename ...VideoPlaylistSummaryFragment } uploadDeleted uploads { __typename ...UploadFragment } likes { __typename ...ChatMessageLikeCountsFragment } }  fragment ChatFragment on Chat { id userId chatTitle customChatTitle token chatType chatDirection announcers createdAt createdById deletedAt modifiedAt viewedAt fullTeam lastMessage devices { __typename ...UserDeviceFragment } team { __typename ...ChatTeamInfoFragment } participants { __typename ...ChatParticipantFragment } chatViewedBy { __typename ...ChatParticipantFragment } lastMessages { __typename ...ChatMessageFragment } blocks isBlockedBy isMuted numberScheduledMessages }  fragment loginMethodFragment on loginMethod { email phoneNumber phoneNumberCountryCode phoneNumberDialCode verified }  fragment LocationFragment on Location { city stateProvince postalCode country }  fragment PreferenceFragment on Preference { showWelcomeCard newsletterOptIn }  fragment UserFragment on User { id firstName lastName fullName profileImage { __typename ...ImageFragment } friendStatus isActive devices { __typename ...UserDeviceFragment } email phoneNumber phoneNumberCountryCode phoneNumberDialCode loginMethod { __typename ...loginMethodFragment } emailTokenValid smsTokenValid notifyToken chatUserToken about location { __typename ...LocationFragment } gender birthday timezone preferences { __typename ...PreferenceFragment } privacy isGoogle isAnnouncer isTeamCreationRestricted isContactCreationRestricted badges }  fragment ScheduledMessageFragment on ScheduledMessage { id chatId chat { __typename ...ChatFragment } message uploads { __typename ...UploadFragment } createdAt createdBy { __typename ...UserFragment } scheduledTime }"

    /**
     * This must equal the name after `query` in OPERATION_DOCUMENT. If the operation is renamed,
     * both strings change together.
     */
    public const val OPERATION_NAME: String = "GetScheduledMessages"
  }
}
