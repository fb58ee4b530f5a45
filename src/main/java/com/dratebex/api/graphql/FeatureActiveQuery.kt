/*
 * Defines the featureActive GraphQL query, which asks whether a feature is active, optionally for
 * a given team, and reads back a nullable Boolean. The runtime takes the id, name and document
 * from the companion constants. It writes featureId and teamId through the variables adapter and
 * parses the reply into Data via adapter().
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.FeatureActiveQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.FeatureActiveQuery_VariablesAdapter
import com.dratebex.api.graphql.selections.FeatureActiveQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * featureId has no default and maps to String! in the document, so it must always be given. teamId
 * defaults to Optional.Absent and maps to a nullable String.
 */
data class FeatureActiveQuery(
  val featureId: String,
  val teamId: Optional<String?> = Optional.Absent
  ) : com.apollographql.apollo3.api.Query<FeatureActiveQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = FeatureActiveQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = FeatureActiveQuery_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Query.type)
    builder.selections(FeatureActiveQuerySelections.__root)
    return builder.build()
  }

  /**
   * featureActive is nullable, so null stays a separate case from false and is not coerced to
   * either.
   */
  data class Data(
    val featureActive: Boolean?
  ) : com.apollographql.apollo3.api.Query.Data

  companion object {
    public const val OPERATION_ID: String =
        "4c769709e1eaa849e3f1d385fb62c676f4c9d37d611dacf5fe5ab2da19e86042"

    public const val OPERATION_NAME: String = "featureActive"

    public val OPERATION_DOCUMENT: String
      get() =
        "query featureActive(${'$'}featureId: String!, ${'$'}teamId: String) { featureActive(featureId: ${'$'}featureId, teamId: ${'$'}teamId) }"
  }
}
