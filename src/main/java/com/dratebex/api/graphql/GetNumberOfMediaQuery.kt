/*
 * Describes a GraphQL query that asks for one nullable count of media, filtered by owner id,
 * content type and a required owner type. The variables adapter writes the query's fields as JSON
 * variables, and the response adapter parses the reply into Data. rootField builds the selection
 * tree rooted at the Query type, and the companion holds the operation name and text.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "PropertyName", "RedundantVisibilityModifier", "FunctionName",
    "MemberVisibilityCanBePrivate", "RedundantVisibilityModifier")

package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.GetNumberOfMediaQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetNumberOfMediaQuery_VariablesAdapter
import com.dratebex.api.graphql.selections.GetNumberOfMediaQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * ownerId and contentType default to Optional.Absent, so they stay out of the variables unless
 * set, while ownerType must always be given, matching the String! in the document.
 */
data class GetNumberOfMediaQuery(
  val ownerId: Optional<String?> = Optional.Absent,
  val contentType: Optional<String?> = Optional.Absent,
  val ownerType: String
) : com.apollographql.apollo3.api.Query<GetNumberOfMediaQuery.Data> {
  
  override fun id(): String = OPERATION_ID
  
  override fun name(): String = OPERATION_NAME
  
  override fun document(): String = OPERATION_DOCUMENT
  
  override fun adapter(): Adapter<Data> = GetNumberOfMediaQuery_ResponseAdapter.Data.obj(false)
  
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Query.type)
    builder.selections(GetNumberOfMediaQuerySelections.__root)
    return builder.build()
  }
  
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetNumberOfMediaQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }
  
  /**
   * numberOfMedia is nullable, so a null from the server reaches callers as null, not zero.
   */
  data class Data(
    val numberOfMedia: Int?
  ) : com.apollographql.apollo3.api.Query.Data
  
  companion object {
    const val OPERATION_ID: String =
        "722ec4e40c0fcb9bbd58af31d2578bb0a207c2e1c5a0a66d2d892eb9d79b22a1"
    
    const val OPERATION_NAME: String = "GetNumberOfMedia"
    
    /**
     * Each ${"$"} inserts a literal dollar sign, so Kotlin does not read $ownerId and the like as
     * string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetNumberOfMedia(${"$"}ownerId: String, ${"$"}contentType: String, ${"$"}ownerType: String!) { numberOfMedia(ownerId: ${"$"}ownerId, contentType: ${"$"}contentType, ownerType: ${"$"}ownerType) }"
  }
}
