/*
 * Describes one GraphQL query for Apollo. It holds four optional variables, hands them to a
 * generated variables adapter when the request is written, and supplies a response adapter that
 * parses the reply into Data. The companion object's fixed id, name and document identify the
 * request. Each playlist entry carries its fields through VideoPlaylistSummaryFragment.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetVideoPlaylistsQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetVideoPlaylistsQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragment
import com.dratebex.api.graphql.selections.GetVideoPlaylistsQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Every variable in the document below is nullable, so each property defaults to Optional.a_2.b and
 * callers can pass any subset of them.
 */
data class GetVideoPlaylistsQuery(
  val teamId: Optional<String?> = Optional.Absent,
  val startId: Optional<String?> = Optional.Absent,
  val direction: Optional<String?> = Optional.Absent,
  val perPage: Optional<Int?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<GetVideoPlaylistsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated adapter and passes this instance so it can read teamId, startId,
   * direction and perPage.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetVideoPlaylistsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) wraps the generated object adapter so the response object is read straight from the
   * stream rather than buffered first.
   */
  override fun adapter(): Adapter<Data> = GetVideoPlaylistsQuery_ResponseAdapter.Data.obj(false)

  /**
   * Gives Apollo the selection tree under the root data field, typed as Query, so tools such as
   * the normalized cache can walk the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(GetVideoPlaylistsQuerySelections.__root).build()

  /**
   * Both the list and each of its entries may be null, so callers must check at both levels.
   */
  data class Data(
    val videoPlaylists: List<VideoPlaylist?>?
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Playlist fields are not copied here; they are reached through videoPlaylistSummaryFragment,
   * with __typename kept alongside.
   */
  data class VideoPlaylist(
    val __typename: String,
    val videoPlaylistSummaryFragment: VideoPlaylistSummaryFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "f274c33fd5f04940717c7b45e8a53171945cb3ee425249085a56c40c320972d8"

    /**
     * ${'$'} yields a literal dollar sign for each GraphQL variable. The fragment definitions are
     * appended because a document must define every fragment it uses. Here
     * VideoPlaylistSummaryFragment spreads PosterFragment, which spreads ImageFragment, which
     * spreads UploadChunkFragment.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetVideoPlaylists(${'$'}teamId: String, ${'$'}startId: String, ${'$'}direction: String, ${'$'}perPage: Int) { videoPlaylists(teamId: ${'$'}teamId, startId: ${'$'}startId, direction: ${'$'}direction, perPage: ${'$'}perPage) { __typename ...VideoPlaylistSummaryFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment VideoPlaylistSummaryFragment on VideoPlaylistSummary { clipIds contentCategory createdAt createdBy { __typename ...PosterFragment } deletedAt duration eventIds id isActive isMutedForViewers tags teamId thumbnailSrc title updatedAt }"

    /**
     * Same name as the one after the query keyword in OPERATION_DOCUMENT; name() returns it.
     */
    const val OPERATION_NAME: String = "GetVideoPlaylists"
  }
}
