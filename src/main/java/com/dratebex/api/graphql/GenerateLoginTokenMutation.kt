/*
 * Describes one GraphQL mutation that sends a single requestToken and reads back a nullable
 * loginGenerateLoginToken string, in the shape the Apollo Kotlin runtime expects. The runtime
 * reads id, document and name to identify and build the request, then calls serializeVariables to
 * write the variables JSON. It parses the reply through adapter() into Data, whose fields are
 * described by rootField.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GenerateLoginTokenMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.GenerateLoginTokenMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.GenerateLoginTokenMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class GenerateLoginTokenMutation(
  val requestToken: String,
) : com.apollographql.apollo3.api.Mutation<GenerateLoginTokenMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.dratebex.api.graphql.type.Mutation.type)
          .selections(GenerateLoginTokenMutationSelections.__root)
          .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter writes requestToken, which is non-null here to match the document's
    // String! variable.
    GenerateLoginTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      GenerateLoginTokenMutation_ResponseAdapter.Data.obj(false)

  /**
   * loginGenerateLoginToken is nullable, so callers must handle a null value from the server.
   */
  data class Data(
    val loginGenerateLoginToken: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "fb968d631774360e9b00fbe04a17b783b0fe5fa49a1cd13a72b4c92b3622a6f6"

    /**
     * The string is rebuilt on each access, and ${'$'} puts a literal dollar sign in the text so
     * $requestToken is not read as Kotlin string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation GenerateLoginToken(${'$'}requestToken: String!) { loginGenerateLoginToken(requestToken: ${'$'}requestToken) }"

    const val OPERATION_NAME: String = "GenerateLoginToken"
  }
}
