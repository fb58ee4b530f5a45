/*
 * Describes a GraphQL query that fetches one upload through the `uploadUrl` field. The caller
 * builds a `GetUploadQuery` with optional arguments, and the Apollo runtime then calls
 * `serializeVariables` to write them. It takes the operation text from `document()` and the
 * operation identifier from `id()`. It decodes the response through `adapter()` into `Data`, whose
 * nested `UploadUrl` holds an `UploadFragment`. The constants in the companion object are the only
 * operation metadata the overrides return.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.GetUploadQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetUploadQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.UploadFragment
import com.dratebex.api.graphql.selections.GetUploadQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Every argument defaults to `Optional.Absent`, so callers pass only the ones they need.
 * `Optional.Absent` is a different value from `Optional.Present(null)`.
 */
data class GetUploadQuery(
  val uploadId: Optional<String?> = Optional.Absent,
  val folderId: Optional<String?> = Optional.Absent,
  val transcodeType: Optional<String?> = Optional.Absent,
  val requestSignedURL: Optional<Boolean?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<GetUploadQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Variable writing is handed to the variables adapter, which receives this whole instance.
    GetUploadQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * `obj()` wraps the response adapter for `Data` so it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetUploadQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as `Query`, and its selection tree comes from
   * `GetUploadQuerySelections.__root`.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = Query.type
    )
    .selections(GetUploadQuerySelections.__root)
    .build()
  }

  /**
   * `uploadUrl` is nullable, so a response without an upload still decodes to `Data`.
   */
  data class Data(
    val uploadUrl: UploadUrl?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * `__typename` is kept beside the fragment because the selection asks for both.
   */
  data class UploadUrl(
    val __typename: String,
    val uploadFragment: UploadFragment,
  )

  companion object {
    const val OPERATION_ID = "4ebae2aab08aa43de9bbfaebd73cbef7b173c08d882bb7599dee01b3244e57fd"

    const val OPERATION_NAME = "GetUpload"

    /**
     * The text declares `UploadFragment` and every fragment that it reaches through poster,
     * transcodes, `chunkUploads` and `zipProgress`, since the query spreads `UploadFragment`.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetUpload(\$uploadId: String, \$folderId: String, \$transcodeType: String, \$requestSignedURL: Boolean) { uploadUrl(uploadId: \$uploadId, folderId: \$folderId, transcodeType: \$transcodeType, requestSignedURL: \$requestSignedURL) { __typename ...UploadFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }"
  }
}
