/*
 * Describes a paged GraphQL query for one album's media, chosen by album id with a page number, a
 * page size and an optional client type. Variables go out through serializeVariables. The response
 * comes back through adapter() into Data, whose albumMedia wraps the shared AlbumFragment. The
 * operation text carries the whole chain of fragments that AlbumFragment pulls in, so every spread
 * it uses is defined in the same request.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetAlbumMediaQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetAlbumMediaQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.AlbumFragment
import com.dratebex.api.graphql.selections.GetAlbumMediaQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * id, perPage and page are required and map to the non-null variables. clientType defaults to
 * Optional.Absent, so it is omitted from the request unless the caller sets it.
 */
data class GetAlbumMediaQuery(
  val id: String,
  val clientType: Optional<String?> = Optional.Absent,
  val perPage: Int,
  val page: Int,
) : com.apollographql.apollo3.api.Query<GetAlbumMediaQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.dratebex.api.graphql.type.Query.type)
          .selections(GetAlbumMediaQuerySelections.__root)
          .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetAlbumMediaQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetAlbumMediaQuery_ResponseAdapter.Data.obj(false)

  /**
   * albumMedia is nullable, so the server may answer with no album object at all.
   */
  data class Data(
    val albumMedia: AlbumMedia?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Pairs the object's __typename with the AlbumFragment data read from the same JSON object,
   * matching the { __typename ...AlbumFragment } selection.
   */
  data class AlbumMedia(
    val __typename: String,
    val albumFragment: AlbumFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "3d0e499230840d0e2172c87ea4102d278ed29ccf969aaac8f2dac8f58f94853d"

    /**
     * Defines AlbumFragment and every fragment it reaches: UploadFragment, ImageFragment,
     * UploadChunkFragment and ZipProgressFragment. A GraphQL document must declare each fragment
     * it spreads.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetAlbumMedia(${'$'}id: String!, ${'$'}clientType: String, ${'$'}perPage: Int!, ${'$'}page: Int!) { albumMedia(id: ${'$'}id, clientType: ${'$'}clientType, perPage: ${'$'}perPage, page: ${'$'}page) { __typename ...AlbumFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment AlbumFragment on Album { id name isOwner createdByUserId isProfileAlbum isPrivateAlbum coverImage { __typename ...UploadFragment } uploads { __typename ...UploadFragment } mediaCount canEdit createdAt modifiedAt }"

    const val OPERATION_NAME: String = "GetAlbumMedia"
  }
}
