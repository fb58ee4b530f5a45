/*
 * Defines the GraphQL query that fetches one video playlist by its id. The single required id is
 * written out by the generated variables adapter in serializeVariables. The response is read by
 * the adapter that adapter() returns, along the field tree from rootField(), into Data, which
 * holds at most one playlist made of its typename and the fields of VideoPlaylistFragment. id(),
 * document() and name() return the shared constants in the companion object.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetVideoPlaylistQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetVideoPlaylistQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.VideoPlaylistFragment
import com.dratebex.api.graphql.selections.GetVideoPlaylistQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Operation ID: 8d22bc9e91d6504df580f25afdaa4c4701ade6d438d9f271802df930c45dc574
 */
public data class GetVideoPlaylistQuery(
  public val id: String,
) : com.apollographql.apollo3.api.Query<GetVideoPlaylistQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      GetVideoPlaylistQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The false passed to obj means the response JSON is read without being buffered first.
   */
  public override fun adapter(): Adapter<Data> =
      GetVideoPlaylistQuery_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).apply {
    selections(GetVideoPlaylistQuerySelections.__root)
  }.build()

  /**
   * The playlist is nullable, so a response with no playlist for the id is parsed as Data with
   * null.
   */
  public data class Data(
    public val videoPlaylist: VideoPlaylist?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Holds the __typename read from the response next to the fragment data parsed from the same
   * object.
   */
  public data class VideoPlaylist(
    public val __typename: String,
    public val videoPlaylistFragment: VideoPlaylistFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "8d22bc9e91d6504df580f25afdaa4c4701ade6d438d9f271802df930c45dc574"

    /**
     * VideoPlaylistFragment spreads VideoClipFragment for its clips, so this text repeats all the
     * clip-related fragment definitions of the clip list query as well, and a change to the clip
     * fields is reflected here too.
     */
    public val OPERATION_DOCUMENT: String =
        "query GetVideoPlaylist(\$id: String!) { videoPlaylist(id: \$id) { __typename ...VideoPlaylistFragment } }  fragment VideoAnnotationFragment on VideoAnnotation { color createdAt draggable fontSize height id linePoints lineTool offsetX offsetY radius rotation scaleX scaleY skewX skewY tags text time type updatedAt uploadId url width x y }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment VideoClipProgressFragment on VideoClipProgress { currentProgress }  fragment VideoClipFragment on VideoClip { annotations { __typename ...VideoAnnotationFragment } contentCategory createdAt createdBy { __typename ...PosterFragment } duration eventIds id progressState { __typename ...VideoClipProgressFragment } isMutedForViewers isOriginal modifiedAt showOnLibrary src tags teamId thumbnailSrc title trimEnd trimStart type uploadId isZipRequiredForDownload }  fragment VideoPlaylistFragment on VideoPlaylist { clips { __typename ...VideoClipFragment } contentCategory createdAt createdBy { __typename ...PosterFragment } duration eventIds id isActive isMutedForViewers tags teamId thumbnailSrc title updatedAt }"

    public const val OPERATION_NAME: String = "GetVideoPlaylist"
  }
}
