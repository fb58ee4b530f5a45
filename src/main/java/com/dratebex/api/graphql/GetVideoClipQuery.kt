package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetVideoClipQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetVideoClipQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.VideoClipFragment
import com.dratebex.api.graphql.selections.GetVideoClipQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
data class GetVideoClipQuery(
  val id: String,
) : com.apollographql.apollo3.api.Query<GetVideoClipQuery.Data> {
  /**
   * This returns OPERATION_ID, not the id property passed to the constructor.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetVideoClipQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetVideoClipQuery_ResponseAdapter.Data.obj(false)

  /**
   * Builds the root "data" field with this operation's selections.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Query.type)
    builder.selections(GetVideoClipQuerySelections.__root)
    return builder.build()
  }

  /**
   * Nullable, so callers must handle a response without a clip.
   */
  data class Data(
    val videoClip: VideoClip?,
  ) : com.apollographql.apollo3.api.Query.Data

  data class VideoClip(
    val __typename: String,
    val videoClipFragment: VideoClipFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "77422cdd3d9d1130710a66fe32278c7853128360e4def5912235dacf3b0f0edf"

    const val OPERATION_NAME: String = "GetVideoClip"

    /**
     * VideoClipFragment pulls in VideoAnnotationFragment, PosterFragment,
     * VideoClipProgressFragment and, through PosterFragment, ImageFragment and
     * UploadChunkFragment. All of them must stay defined here, and none may be left unused.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetVideoClip(${'$'}id: String!) { videoClip(id: ${'$'}id) { __typename ...VideoClipFragment } }  fragment VideoAnnotationFragment on VideoAnnotation { color createdAt draggable fontSize height id linePoints lineTool offsetX offsetY radius rotation scaleX scaleY skewX skewY tags text time type updatedAt uploadId url width x y }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment VideoClipProgressFragment on VideoClipProgress { currentProgress }  fragment VideoClipFragment on VideoClip { annotations { __typename ...VideoAnnotationFragment } contentCategory createdAt createdBy { __typename ...PosterFragment } duration eventIds id progressState { __typename ...VideoClipProgressFragment } isMutedForViewers isOriginal modifiedAt showOnLibrary src tags teamId thumbnailSrc title trimEnd trimStart type uploadId isZipRequiredForDownload }"
  }
}
