/*
 * Defines the GraphQL query that fetches a list of video clips, filtered and paged by up to six
 * optional arguments. The constructor holds the variables, and serializeVariables hands them to
 * the generated variables adapter to write into the request. The response is parsed by the adapter
 * that adapter() returns, along the field tree that rootField() describes, into Data, whose
 * entries each carry the typename and the fields of VideoClipFragment. id(), document() and name()
 * only return the fixed constants in the companion object, so every instance shares one operation
 * text.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetVideoClipsQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetVideoClipsQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.VideoClipFragment
import com.dratebex.api.graphql.selections.GetVideoClipsQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Operation ID: 68fef8b8de3f719e2e58b55c79cc24ad666815316b6017ffc3f5c089318c06a7
 */
public data class GetVideoClipsQuery(
  val startId: Optional<String?> = Optional.Absent,
  val direction: Optional<String?> = Optional.Absent,
  val perPage: Optional<Int?> = Optional.Absent,
  val uploadId: Optional<String?> = Optional.Absent,
  val isOriginal: Optional<Boolean?> = Optional.Absent,
  val teamId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<GetVideoClipsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      GetVideoClipsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj(false) wraps the Data field adapter into an adapter for the whole object, and false asks
   * that the JSON not be buffered before it is read.
   */
  public override fun adapter(): Adapter<Data> =
      GetVideoClipsQuery_ResponseAdapter.Data.obj(false)

  /**
   * The field is named "data" and typed as the schema's root Query, and its selections are the
   * generated field tree that the response adapter walks.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).apply {
    selections(GetVideoClipsQuerySelections.__root)
  }.build()

  /**
   * Both the list and each entry in it may be null, so callers must check each level.
   */
  public data class Data(
    public val videoClips: List<VideoClip?>?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * __typename and the fragment fields are read from the same JSON object, with the fragment data
   * kept as its own typed value.
   */
  public data class VideoClip(
    public val __typename: String,
    public val videoClipFragment: VideoClipFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "68fef8b8de3f719e2e58b55c79cc24ad666815316b6017ffc3f5c089318c06a7"

    /**
     * The text has to define every fragment it uses, directly or through another fragment:
     * VideoClipFragment spreads the annotation, poster and progress fragments, and the poster
     * fragment spreads the image and upload-chunk fragments, so removing any one would leave a
     * spread with no definition.
     */
    public val OPERATION_DOCUMENT: String =
        "query GetVideoClips(\$startId: String, \$direction: String, \$perPage: Int, \$uploadId: String, \$isOriginal: Boolean, \$teamId: String) { videoClips(startId: \$startId, direction: \$direction, perPage: \$perPage, uploadId: \$uploadId, isOriginal: \$isOriginal, teamId: \$teamId) { __typename ...VideoClipFragment } }  fragment VideoAnnotationFragment on VideoAnnotation { color createdAt draggable fontSize height id linePoints lineTool offsetX offsetY radius rotation scaleX scaleY skewX skewY tags text time type updatedAt uploadId url width x y }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment VideoClipProgressFragment on VideoClipProgress { currentProgress }  fragment VideoClipFragment on VideoClip { annotations { __typename ...VideoAnnotationFragment } contentCategory createdAt createdBy { __typename ...PosterFragment } duration eventIds id progressState { __typename ...VideoClipProgressFragment } isMutedForViewers isOriginal modifiedAt showOnLibrary src tags teamId thumbnailSrc title trimEnd trimStart type uploadId isZipRequiredForDownload }"

    public const val OPERATION_NAME: String = "GetVideoClips"
  }
}
