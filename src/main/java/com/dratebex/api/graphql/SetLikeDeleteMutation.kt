/*
 * Describes a GraphQL mutation that sends one postId to the setLikeDelete field and reads back a
 * nullable string. A request is formed from document() or id() and the variables that
 * serializeVariables() writes. The response is decoded into Data via adapter(), while rootField()
 * exposes the selection tree for Apollo's cache. The operation text, name and id are fixed in the
 * companion, so only postId varies between instances.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.dratebex.api.graphql.adapter.SetLikeDeleteMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetLikeDeleteMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetLikeDeleteMutationSelections

data class SetLikeDeleteMutation(
  val postId: String,
) : Mutation<SetLikeDeleteMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes postId into the non-null $postId variable expected by the document.
    SetLikeDeleteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Yields Data whose setLikeDelete is null whenever the server sends null for that field.
   */
  public override fun adapter(): Adapter<Data> =
      SetLikeDeleteMutation_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.dratebex.api.graphql.type.Mutation.type).selections(
      SetLikeDeleteMutationSelections.__root).build()

  public data class Data(
    public val setLikeDelete: String?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "934ce0a00a6f4ccc1d77e1789e577b17cf8909ba2bb634db7080a0687e3918bf"

    /**
     * ${'$'} produces a literal dollar sign, giving $postId in the transmitted text.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation SetLikeDelete(${'$'}postId: String!) { setLikeDelete(postId: ${'$'}postId) }"

    public const val OPERATION_NAME: String = "SetLikeDelete"
  }
}
