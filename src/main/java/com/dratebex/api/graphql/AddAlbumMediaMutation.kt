/*
 * Describes the AddAlbumMedia GraphQL mutation, which takes an id and a list of uploads and
 * returns a list of Upload objects. The runtime writes both required variables through
 * serializeVariables and sends document() or id() with name(). It then decodes the reply through
 * adapter() into Data, where each list item exposes the fields of UploadFragment.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.AddAlbumMediaMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.AddAlbumMediaMutation_VariablesAdapter
import com.dratebex.api.graphql.fragment.UploadFragment
import com.dratebex.api.graphql.selections.AddAlbumMediaMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Both variables are required by the document. uploads is [String]!, so the list itself cannot be
 * null while its elements may be, which List<String?> mirrors.
 */
data class AddAlbumMediaMutation(
  val id: String,
  val uploads: List<String?>
) : com.apollographql.apollo3.api.Mutation<AddAlbumMediaMutation.Data> {

  override fun adapter(): Adapter<Data> = AddAlbumMediaMutation_ResponseAdapter.Data.obj(false)

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = AddAlbumMediaMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Roots the selection tree at a data field of the Mutation type, using this operation's
   * generated selections.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(AddAlbumMediaMutationSelections.__root)
    return builder.build()
  }

  /**
   * albumMediaAdd is a nullable list of nullable items. A null list, an empty list and a list with
   * null entries all decode without error.
   */
  data class Data(
    val albumMediaAdd: List<AlbumMediaAdd?>?
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Each item keeps __typename and the Upload fields chosen by UploadFragment, read from the same
   * JSON object.
   */
  data class AlbumMediaAdd(
    val __typename: String,
    val uploadFragment: UploadFragment
  )

  companion object {
    /**
     * Defines UploadFragment and every fragment it reaches: ImageFragment, UploadChunkFragment and
     * ZipProgressFragment. poster and transcodes both spread ImageFragment, which is defined only
     * once.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AddAlbumMedia(\$id: String!, \$uploads: [String]!) { albumMediaAdd(id: \$id, uploads: \$uploads) { __typename ...UploadFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }"

    const val OPERATION_ID: String =
        "8a7ae3badc271fbaef99a47d19334b5fbc0bb2c3a4d39937ae1e13cdd0012e42"

    /**
     * Matches the operation name in the mutation text and is returned by name().
     */
    const val OPERATION_NAME: String = "AddAlbumMedia"
  }
}
