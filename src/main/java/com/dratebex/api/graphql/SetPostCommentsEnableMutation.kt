/*
 * Describes the SetPostCommentsEnable GraphQL mutation for Apollo Kotlin, in which both postId and
 * enabled are optional, and reads the nullable string postCommentsEnable into Data. Variables go
 * out through the generated variables adapter, and the reply comes back through the response
 * adapter returned by adapter(). The companion supplies the operation text, name and hash id that
 * document(), name() and id() return.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Mutation
import com.dratebex.api.graphql.adapter.SetPostCommentsEnableMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetPostCommentsEnableMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetPostCommentsEnableMutationSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Both arguments default to Absent, so SetPostCommentsEnableMutation() with no arguments compiles
 * and sends neither variable; callers wrap values in Optional.Present to include them.
 */
data class SetPostCommentsEnableMutation(
  val postId: Optional<String?> = Optional.Absent,
  val enabled: Optional<Boolean?> = Optional.Absent
) : Mutation<SetPostCommentsEnableMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetPostCommentsEnableMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SetPostCommentsEnableMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.dratebex.api.graphql.type.Mutation.type).apply {
        selections(SetPostCommentsEnableMutationSelections.__root)
      }.build()

  /**
   * Holds the value of the single root field selected in the document, and is null when the server
   * returns null for it.
   */
  data class Data(
    val postCommentsEnable: String?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "e66de960306c81e4be03ac57227996884dda11c64b3475bc140257ba7d125c4d"

    val OPERATION_DOCUMENT: String
      get() = "mutation SetPostCommentsEnable(${'$'}postId: String, ${'$'}enabled: Boolean) { postCommentsEnable(postId: ${'$'}postId, enabled: ${'$'}enabled) }"

    const val OPERATION_NAME: String = "SetPostCommentsEnable"
  }
}
