/*
 * Describes a GraphQL query that asks for the list of active feature strings, optionally scoped to
 * a teamId. The Apollo runtime identifies the request through id, document and name, and
 * serializeVariables writes the variables. The reply is decoded by adapter() into Data, where both
 * the list and each of its entries may be null.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetActiveFeaturesQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetActiveFeaturesQuery_VariablesAdapter
import com.dratebex.api.graphql.selections.GetActiveFeaturesQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * With Optional.Absent, the default, teamId is left out of the variables. Optional.Present(null)
 * sends an explicit null instead, and both fit the nullable String variable.
 */
data class GetActiveFeaturesQuery(
  val teamId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<GetActiveFeaturesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.dratebex.api.graphql.type.Query.type)
          .selections(GetActiveFeaturesQuerySelections.__root)
          .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetActiveFeaturesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      GetActiveFeaturesQuery_ResponseAdapter.Data.obj(false)

  /**
   * The list may be null, and so may each entry, so callers must handle both levels of absence.
   */
  data class Data(
    val activeFeatures: List<String?>?,
  ) : com.apollographql.apollo3.api.Query.Data

  companion object {
    const val OPERATION_ID: String =
        "ed39fb114cffcbd78f21e5d674eff33a562f5c3af4d87c5ebed7b83ab31bd534"

    /**
     * ${'$'} yields a literal dollar sign, so the query text contains $teamId rather than a Kotlin
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetActiveFeatures(${'$'}teamId: String) { activeFeatures(teamId: ${'$'}teamId) }"

    const val OPERATION_NAME: String = "GetActiveFeatures"
  }
}
