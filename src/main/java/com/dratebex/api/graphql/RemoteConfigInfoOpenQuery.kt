/*
 * Defines a GraphQL query that sends one featureId and reads back whether that feature is on. The
 * query object supplies its document, id and name, writes its variables through the variables
 * adapter, and parses the reply into Data through the response adapter.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.RemoteConfigInfoOpenQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.RemoteConfigInfoOpenQuery_VariablesAdapter
import com.dratebex.api.graphql.selections.RemoteConfigInfoOpenQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class RemoteConfigInfoOpenQuery(
  val featureId: String
) : com.apollographql.apollo3.api.Query<RemoteConfigInfoOpenQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this whole object to the variables adapter, which writes the constructor values as the
   * JSON variables of the request.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = RemoteConfigInfoOpenQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      RemoteConfigInfoOpenQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Query.type)
    builder.selections(RemoteConfigInfoOpenQuerySelections.__root)
    return builder.build()
  }

  data class Data(
    val remoteConfigInfoOpen: RemoteConfigInfoOpen?
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Both levels are nullable, so a missing remoteConfigInfoOpen and an unset isOn each reach
   * callers as null rather than false.
   */
  data class RemoteConfigInfoOpen(
    val isOn: Boolean?
  )

  companion object {
    const val OPERATION_NAME: String = "RemoteConfigInfoOpen"

    /**
     * ${'$'} produces a literal dollar sign, so the GraphQL variable is not read as a Kotlin
     * string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query RemoteConfigInfoOpen(${'$'}featureId: String!) { remoteConfigInfoOpen(featureId: ${'$'}featureId) { isOn } }"

    const val OPERATION_ID: String =
        "4ce59d56a56cc21fcb98eae5f7b38db7db59e06e1343ffb8a63218142eb06c9b"
  }
}
