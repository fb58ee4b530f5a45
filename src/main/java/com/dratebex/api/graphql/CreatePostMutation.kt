/*
 * Describes the CreatePost GraphQL mutation for the Apollo client. The constructor holds the
 * variables. document(), name() and id() return the companion constants, and serializeVariables
 * passes the instance to the generated variables adapter. adapter() parses the reply into Data,
 * and rootField() pairs the Mutation type with the generated selections. Only postTypes and
 * targetIds must be supplied; every other argument defaults to Optional.Absent.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.type.PollInput
import com.dratebex.api.graphql.type.PublicPostOptions
import com.dratebex.api.graphql.adapter.CreatePostMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.CreatePostMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.CreatePostMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The two required parameters match the only non-null variables, the [String]! ones, in the
 * operation document. Each nullable argument is wrapped in Optional, so Absent stays a separate
 * case from Present(null).
 */
data class CreatePostMutation(
  val message: Optional<String?> = Optional.Absent,
  val uploads: Optional<List<String?>?> = Optional.Absent,
  val postTypes: List<String>,
  val targetIds: List<String>,
  val folderId: Optional<String?> = Optional.Absent,
  val uploadFromShared: Optional<Boolean?> = Optional.Absent,
  val allowComments: Optional<Boolean?> = Optional.Absent,
  val publicPostOptions: Optional<List<PublicPostOptions?>?> = Optional.Absent,
  val poll: Optional<PollInput?> = Optional.Absent,
  val color: Optional<String?> = Optional.Absent,
  val scheduledTime: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<CreatePostMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CreatePostMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The generated response adapter reads the JSON data object into Data, and obj wraps it as an
   * object adapter.
   */
  override fun adapter(): Adapter<Data> = CreatePostMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(CreatePostMutationSelections.__root)
    return builder.build()
  }

  /**
   * postCreate is selected with no sub-fields, so it arrives as a list of strings; both the list
   * and each of its elements can be null.
   */
  data class Data(
    val postCreate: List<String?>?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "1d7d5ebaeb6213ebd23d19244460d478eca7fc81396600edb3a9e3dfcb77643d"

    const val OPERATION_NAME: String = "CreatePost"

    /**
     * Each $ is joined on as its own piece so Kotlin does not read names such as $message as
     * string templates. The getter yields the full text each time it is read.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreatePost($"+"message: String, $"+"uploads: [String], $"+"postTypes: [String]!, $"+"targetIds: [String]!, $"+"folderId: String, $"+"uploadFromShared: Boolean, $"+"allowComments: Boolean, $"+"publicPostOptions: [PublicPostOptions], $"+"poll: PollInput, $"+"color: String, $"+"scheduledTime: String) { postCreate(message: $"+"message, uploads: $"+"uploads, postTypes: $"+"postTypes, targetIds: $"+"targetIds, folderId: $"+"folderId, uploadFromShared: $"+"uploadFromShared, allowComments: $"+"allowComments, publicPostOptions: $"+"publicPostOptions, poll: $"+"poll, color: $"+"color, scheduledTime: $"+"scheduledTime) }"
  }
}
