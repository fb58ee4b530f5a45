/*
 * Describes a GraphQL query with no arguments that fetches scheduled posts, each parsed as a
 * ScheduledPostFragment. With no variables to hold, it is a plain class whose equals and hashCode
 * treat all instances as one value, and serializeVariables writes nothing. The Apollo runtime uses
 * the id, document or name from the companion object for the request. It parses the reply through
 * adapter() into Data, with rootField() giving the matching selection tree.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.GetScheduledPostsQuery_ResponseAdapter
import com.dratebex.api.graphql.fragment.ScheduledPostFragment
import com.dratebex.api.graphql.selections.GetScheduledPostsQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Not a data class, since there are no properties to compare. Equality is therefore defined by
 * hand below.
 */
class GetScheduledPostsQuery : com.apollographql.apollo3.api.Query<GetScheduledPostsQuery.Data> {
  /**
   * Any two instances are equal because nothing distinguishes them. Comparing exact classes,
   * rather than using is, keeps a subclass instance from equalling this class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == GetScheduledPostsQuery::class

  /**
   * Returns the class's hash, so all instances, which are all equal, share one hash code as the
   * equals contract requires.
   */
  override fun hashCode(): Int = GetScheduledPostsQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Empty because the document declares no variables, so nothing is written for this query.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Wraps the Data adapter unbuffered (false), so response fields are read in stream order.
   */
  override fun adapter(): Adapter<Data> = GetScheduledPostsQuery_ResponseAdapter.Data.obj(false)

  /**
   * Root field data on the Query type with the generated selections, which must mirror the fields
   * requested in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(
      GetScheduledPostsQuerySelections.__root).build()

  /**
   * Both the list and its elements may be null, so callers handle an absent list and null entries
   * separately.
   */
  data class Data(
    val scheduledPosts: List<ScheduledPost?>?
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Pairs the concrete __typename with the fragment data, matching the __typename requested beside
   * each spread in the document.
   */
  data class ScheduledPost(
    val __typename: String,
    val scheduledPostFragment: ScheduledPostFragment
  )

  companion object {
    /**
     * A fixed hash constant that stays the same when OPERATION_DOCUMENT is edited, so the two must
     * be changed together.
     */
    const val OPERATION_ID: String =
        "0815b7eca6d183e11b9cffc0bae4a5e268b7efaef5ebf1c7d58cc812ae9e3310"

    /**
     * Contains the query plus every fragment reached from ScheduledPostFragment, including the
     * nested team, member, upload and poll fragments, since each spread fragment must be defined
     * in the same document.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetScheduledPosts { scheduledPosts { __typename ...ScheduledPostFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment TeamMemberFragment on TeamMember { id userId firstName lastName aliasFirstName aliasLastName aliases jerseyNumber email phoneNumber phoneNumberCountryCode fullName profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } role isAdmin adminRoles isActive isFriend canChat friendStatus badges }  fragment SportTypeFragment on SportType { id name }  fragment SportFragment on Sport { id name types { __typename ...SportTypeFragment } }  fragment TeamPreferencesFragment on TeamPreferences { anyoneCanChat canChatAdmin onlyAdminCanPost postsRequireApproval }  fragment TeamFragment on Team { id name type about canEdit canPost canTeamChat canAddMedia viewCalendar anyoneCanChat canChatAdmin postsRequireApproval profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } coaches { __typename ...TeamMemberFragment } players { __typename ...TeamMemberFragment } parents { __typename ...TeamMemberFragment } others { __typename ...TeamMemberFragment } members { __typename ...TeamMemberFragment } admins { __typename ...TeamMemberFragment } sport { __typename ...SportFragment } preferences { __typename ...TeamPreferencesFragment } isAdmin isPhotographer adminRoles teamHasOwner teamUpdatedAt isArchived calendarColor uniqueMembersCount featureAllowed activeFeatures isLargeTeam memberUniqueCount }  fragment ScheduledPostInfoFragment on ScheduledPostInfo { id team { __typename ...TeamFragment } }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment PollChoiceFragment on PollChoice { id desc voteCount currentUserVote votes { __typename ...PosterFragment } }  fragment PollFragment on Poll { question choices { __typename ...PollChoiceFragment } expDate }  fragment ScheduledPostFragment on ScheduledPost { posts { __typename ...ScheduledPostInfoFragment } message uploads { __typename ...UploadFragment } allowAutoplay allowComments isAnnouncement multiPostId createdAt createdBy { __typename ...PosterFragment } poll { __typename ...PollFragment } color scheduleId scheduledTime }"

    /**
     * Must match the operation name written inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "GetScheduledPosts"
  }
}
