/*
 * Describes the UploadCreate GraphQL mutation for an Apollo Kotlin client. The constructor
 * properties are the request variables, serializeVariables hands them to the variables adapter to
 * be written as JSON, and adapter() reads the response back into Data. id(), document() and name()
 * all return companion constants, so the query text and its name are each kept in one place. The
 * result is an optional uploadCreate object whose image fields are reached through ImageFragment.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.UploadCreateMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.UploadCreateMutation_VariablesAdapter
import com.dratebex.api.graphql.fragment.ImageFragment
import com.dratebex.api.graphql.selections.UploadCreateMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Only fileName and contentType are required, matching the String! variables in
 * OPERATION_DOCUMENT; every other property defaults to Optional.a_2.b. Property names must stay in step
 * with the $-variables in the document.
 */
public data class UploadCreateMutation(
  public val transcodeSizes: Optional<List<String?>?> = Optional.Absent,
  public val fileName: String,
  public val contentType: String,
  public val showOnMedia: Optional<Boolean?> = Optional.Absent,
  public val width: Optional<Int?> = Optional.Absent,
  public val height: Optional<Int?> = Optional.Absent,
  public val size: Optional<Int?> = Optional.Absent,
  public val sizeLong: Optional<String?> = Optional.Absent,
  public val sid: Optional<Int?> = Optional.Absent,
  public val finishedAtTranscode: Optional<String?> = Optional.Absent,
  public val uploadType: Optional<String?> = Optional.Absent,
  public val chunkUpload: Optional<Boolean?> = Optional.Absent,
  public val maxChunkSize: Optional<Int?> = Optional.Absent,
  public val skipTranscoding: Optional<Boolean?> = Optional.Absent,
  public val teamId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<UploadCreateMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writing is left entirely to the variables adapter, so that adapter decides how an Absent
   * property differs from Present(null) in the JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UploadCreateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) wraps the Data adapter as an object adapter with buffering turned off.
   */
  override fun adapter(): Adapter<Data> = UploadCreateMutation_ResponseAdapter.Data.obj(false)

  // Builds the root "data" field with this mutation's selections.
  public override fun rootField(): CompiledField {
    // The root field is named "data" and typed as the schema's Mutation type, and the __root
    // selections must mirror the selection set in OPERATION_DOCUMENT.
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(UploadCreateMutationSelections.__root)
    return builder.build()
  }

  /**
   * uploadCreate is nullable, so a null field in the response gives Data(null) rather than a parse
   * failure.
   */
  public data class Data(
    public val uploadCreate: UploadCreate?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * __typename is required because the document selects it explicitly, and imageFragment holds the
   * ImageFragment fields, including chunkUploads.
   */
  public data class UploadCreate(
    public val __typename: String,
    public val imageFragment: ImageFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "9eadaad5fa3f504a6d89c47a15bc82c57e3487d617a159f5e8f4134987fa6f74"

    /**
     * A getter is used, so the string is returned from the getter on each access. Both fragment
     * definitions are appended because ImageFragment spreads UploadChunkFragment, and a GraphQL
     * document must define every fragment it uses.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation UploadCreate(\$transcodeSizes: [String], \$fileName: String!, \$contentType: String!, \$showOnMedia: Boolean, \$width: Int, \$height: Int, \$size: Int, \$sizeLong: String, \$sid: Int, \$finishedAtTranscode: String, \$uploadType: String, \$chunkUpload: Boolean, \$maxChunkSize: Int, \$skipTranscoding: Boolean, \$teamId: String) { uploadCreate(transcodeSizes: \$transcodeSizes, fileName: \$fileName, contentType: \$contentType, showOnMedia: \$showOnMedia, width: \$width, height: \$height, size: \$size, sizeLong: \$sizeLong, sid: \$sid, finishedAtTranscode: \$finishedAtTranscode, uploadType: \$uploadType, chunkUpload: \$chunkUpload, maxChunkSize: \$maxChunkSize, skipTranscoding: \$skipTranscoding, teamId: \$teamId) { __typename ...ImageFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }"

    /**
     * Must match the name after "mutation" in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "UploadCreate"
  }
}
