/*
 * Wraps the CreateComplaint GraphQL mutation for an Apollo client, which sends targetId, reason
 * and the two optional values through serializeVariables() and reads the reply with adapter(). The
 * server's answer is a single nullable string, complaintCreate, held in Data, so no nested result
 * types are needed. id(), document() and name() return the companion constants.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.CreateComplaintMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.CreateComplaintMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.CreateComplaintMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class CreateComplaintMutation(
  val targetId: String,
  val reason: String,
  val token: Optional<String?> = Optional.Absent,
  val postId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<CreateComplaintMutation.Data> {
  override fun id(): String {
    return OPERATION_ID
  }

  override fun document(): String {
    return OPERATION_DOCUMENT
  }

  override fun name(): String {
    return OPERATION_NAME
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateComplaintMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateComplaintMutation_ResponseAdapter.Data.obj(false)

  /**
   * Builds the root field typed by the schema's Mutation object, with the selections taken from
   * CreateComplaintMutationSelections.__root.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(CreateComplaintMutationSelections.__root)
    return builder.build()
  }

  data class Data(
    val complaintCreate: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data {
    override fun equals(other: Any?): Boolean {
      return (this === other || other is Data && (complaintCreate == other.complaintCreate))
    }

    override fun hashCode(): Int {
      // A null complaintCreate hashes to 0, in step with equals, where two nulls are equal.
      return if (complaintCreate == null) 0 else complaintCreate.hashCode()
    }

    override fun toString(): String {
      return "Data(complaintCreate=$complaintCreate)"
    }
  }

  companion object {
    /**
     * Returned unchanged by id() for every instance, whatever the variable values are.
     */
    const val OPERATION_ID: String = "2e5de7b572a7ec288b7f60892a5116b999cd8b7d2442710e2526477cd9f37bcf"

    /**
     * Only targetId and reason are declared String! here, so they alone are non-null constructor
     * parameters. token and postId are nullable variables and default to Optional.a_2 when not given.
     * The custom getter rebuilds and trims the string on every read.
     */
    val OPERATION_DOCUMENT: String
      get() = """
      mutation CreateComplaint(${'$'}targetId: String!, ${'$'}reason: String!, ${'$'}token: String, ${'$'}postId: String) { complaintCreate(targetId: ${'$'}targetId, reason: ${'$'}reason, token: ${'$'}token, postId: ${'$'}postId) }
      """.trimIndent()

    const val OPERATION_NAME: String = "CreateComplaint"
  }
}
