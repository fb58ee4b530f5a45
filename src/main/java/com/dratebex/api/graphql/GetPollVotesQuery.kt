/*
 * Describes a GraphQL query for the poll votes of a post, optionally narrowed to one choice,
 * reading each entry through PollChoiceFragment. serializeVariables hands this instance to
 * GetPollVotesQuery_VariablesAdapter to write postId and choiceId. The reply is read through
 * adapter() into Data. Being a data class, two queries are equal only when postId and choiceId
 * both match.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.adapter.GetPollVotesQuery_ResponseAdapter
import com.dratebex.api.graphql.fragment.PollChoiceFragment
import com.dratebex.api.graphql.selections.GetPollVotesQuerySelections
import com.dratebex.api.graphql.type.Query

/**
 * choiceId defaults to Optional.Absent, which leaves the value unset, unlike
 * Optional.Present(null), which carries an explicit null; postId is required, matching String! in
 * the query text.
 */
data class GetPollVotesQuery(
  val postId: kotlin.String,
  val choiceId: Optional<kotlin.String?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<GetPollVotesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    com.dratebex.api.graphql.adapter.GetPollVotesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) reads Data as a JSON object without buffering it first.
   */
  override fun adapter(): Adapter<Data> = GetPollVotesQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Query.type).selections(GetPollVotesQuerySelections.__root).build()

  data class PollVote(
    val `__typename`: kotlin.String,
    val pollChoiceFragment: PollChoiceFragment
  )

  /**
   * A null list and null entries are both allowed, so code reading votes must check both levels.
   */
  data class Data(
    val pollVotes: List<PollVote?>?
  ) : com.apollographql.apollo3.api.Query.Data {
    override fun toString(): String = "Data(pollVotes=$pollVotes)"
  }

  companion object {
    const val OPERATION_ID: String = "58d2961825406e2ebe9ccd92c7e0ea95bab288474e45e069e5ba00887d3fdd5b"

    /**
     * PollChoiceFragment spreads PosterFragment, which spreads ImageFragment, which spreads
     * UploadChunkFragment, so the text must define all four; if any one is dropped, the server
     * cannot resolve the spreads.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetPollVotes(\$postId: String!, \$choiceId: String) { pollVotes(postId: \$postId, choiceId: \$choiceId) { __typename ...PollChoiceFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment PollChoiceFragment on PollChoice { id desc voteCount currentUserVote votes { __typename ...PosterFragment } }"

    const val OPERATION_NAME: String = "GetPollVotes"
  }
}
