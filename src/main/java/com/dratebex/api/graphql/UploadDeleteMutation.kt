/*
 * Describes the UploadDelete GraphQL mutation, which takes an upload id and an optional teamId.
 * The variables adapter writes these values as JSON, and the response adapter reads the result
 * into Data, whose only field is the nullable String returned by uploadDelete. The id, document
 * and name accessors return the companion constants.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.UploadDeleteMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.UploadDeleteMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.UploadDeleteMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * id maps to the required $id: String! variable; teamId defaults to Optional.a_2.b.
 */
public data class UploadDeleteMutation(
  public val id: String,
  public val teamId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<UploadDeleteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UploadDeleteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UploadDeleteMutation_ResponseAdapter.Data.obj(false)

  // Builds the root "data" field with this mutation's selections.
  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(UploadDeleteMutationSelections.__root)
    return builder.build()
  }

  /**
   * uploadDelete is a scalar String, so no nested result class is needed, and a null response
   * value stays null.
   */
  public data class Data(
    public val uploadDelete: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "f18d0dc84cc28d1960ac8261850a60a3606026c601af6eb2a7f7e17a21050595"

    /**
     * The document has no sub-selection after uploadDelete because the field returns a scalar, and
     * it defines no fragments.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation UploadDelete(\$id: String!, \$teamId: String) { uploadDelete(id: \$id, teamId: \$teamId) }"

    /**
     * Must match the name after "mutation" in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "UploadDelete"
  }
}
