package com.dratebex.api.graphql

import S6.A_2
import S6.M_2
import S6.Q_2
import S6.U_2
import S6.b_2
import S6.l_2
import S6.r_2
import W6.g_2
import com.dratebex.api.graphql.adapter.UploadCreateMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.UploadCreateMutation_VariablesAdapter
import com.dratebex.api.graphql.fragment.ImageFragment
import com.dratebex.api.graphql.selections.UploadCreateMutationSelections
import com.dratebex.api.graphql.type.Mutation

/**
 * Only fileName and contentType are required, matching the String! variables in
 * OPERATION_DOCUMENT; every other property defaults to U_2.a_2.b. Property names must stay in step
 * with the $-variables in the document.
 */
public data class UploadCreateMutation(
  public val transcodeSizes: U_2<List<String?>?> = U_2.a_2.b,
  public val fileName: String,
  public val contentType: String,
  public val showOnMedia: U_2<Boolean?> = U_2.a_2.b,
  public val width: U_2<Int?> = U_2.a_2.b,
  public val height: U_2<Int?> = U_2.a_2.b,
  public val size: U_2<Int?> = U_2.a_2.b,
  public val sizeLong: U_2<String?> = U_2.a_2.b,
  public val sid: U_2<Int?> = U_2.a_2.b,
  public val finishedAtTranscode: U_2<String?> = U_2.a_2.b,
  public val uploadType: U_2<String?> = U_2.a_2.b,
  public val chunkUpload: U_2<Boolean?> = U_2.a_2.b,
  public val maxChunkSize: U_2<Int?> = U_2.a_2.b,
  public val skipTranscoding: U_2<Boolean?> = U_2.a_2.b,
  public val teamId: U_2<String?> = U_2.a_2.b,
) : M_2<UploadCreateMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: g_2, customScalarAdapters: A_2) {
    UploadCreateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): b_2<Data> = l_2.c(UploadCreateMutation_ResponseAdapter.Data, false)

  // Builds the root "data" field with this mutation's selections.
  public fun rootField(): r_2 {
    val builder = r_2.a_2("data", Mutation.type)
    builder.c(UploadCreateMutationSelections.__root)
    return builder.b()
  }

  public data class Data(
    public val uploadCreate: UploadCreate?,
  ) : Q_2

  /**
   * __typename is selected next to the fragment spread; the image fields are read through
   * imageFragment.
   */
  public data class UploadCreate(
    public val __typename: String,
    public val imageFragment: ImageFragment,
  )

  public companion object {
    /**
     * Returned by id(); it is a separate literal, so editing OPERATION_DOCUMENT leaves it
     * unchanged.
     */
    public const val OPERATION_ID: String =
        "9eadaad5fa3f504a6d89c47a15bc82c57e3487d617a159f5e8f4134987fa6f74"

    /**
     * UploadChunkFragment is included because ImageFragment's chunkUploads spreads it; a fragment
     * that is used but not defined in this text makes the document invalid.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation UploadCreate(\$transcodeSizes: [String], \$fileName: String!, \$contentType: String!, \$showOnMedia: Boolean, \$width: Int, \$height: Int, \$size: Int, \$sizeLong: String, \$sid: Int, \$finishedAtTranscode: String, \$uploadType: String, \$chunkUpload: Boolean, \$maxChunkSize: Int, \$skipTranscoding: Boolean, \$teamId: String) { uploadCreate(transcodeSizes: \$transcodeSizes, fileName: \$fileName, contentType: \$contentType, showOnMedia: \$showOnMedia, width: \$width, height: \$height, size: \$size, sizeLong: \$sizeLong, sid: \$sid, finishedAtTranscode: \$finishedAtTranscode, uploadType: \$uploadType, chunkUpload: \$chunkUpload, maxChunkSize: \$maxChunkSize, skipTranscoding: \$skipTranscoding, teamId: \$teamId) { __typename ...ImageFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }"

    public const val OPERATION_NAME: String = "UploadCreate"
  }
}
