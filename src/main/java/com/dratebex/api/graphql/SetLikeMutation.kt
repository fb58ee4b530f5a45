/*
 * Describes a GraphQL mutation that sends a postId to the setLike field and, unlike the scalar
 * results in the sibling mutations, reads back an object with a single id. Apollo sends document()
 * or id() with the variables from serializeVariables(). It then decodes the nested reply through
 * adapter() into Data holding a SetLike, and rootField() supplies the nested selections used for
 * caching.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.dratebex.api.graphql.adapter.SetLikeMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetLikeMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetLikeMutationSelections

data class SetLikeMutation(
  val postId: String,
) : Mutation<SetLikeMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes postId as the value of the required $postId variable.
    SetLikeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> =
      SetLikeMutation_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.dratebex.api.graphql.type.Mutation.type).selections(
      SetLikeMutationSelections.__root).build()

  /**
   * setLike is null when the server returns no object, so callers must check it before reading id.
   */
  public data class Data(
    public val setLike: SetLike?,
  ) : Mutation.Data

  /**
   * Holds only id because the document selects { id } and nothing else from the returned object.
   */
  public data class SetLike(
    public val id: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "95de18fee75c947eefc8f25d295f2bf37e934fcfa2cf0e0ac0f1d3ab780a461f"

    /**
     * Adding a field inside { id } also requires a matching property in SetLike and in the
     * generated adapter and selections.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation SetLike(${'$'}postId: String!) { setLike(postId: ${'$'}postId) { id } }"

    public const val OPERATION_NAME: String = "SetLike"
  }
}
