/*
 * Describes a GraphQL query with no variables that asks for one nullable string field,
 * appleWebSignupAuthUrl, as an Apollo operation. Apollo builds the request from name and document
 * or id, reads the selection tree from rootField, and parses the JSON data object into Data
 * through adapter.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.AppleWebSignupAuthUrlQuery_ResponseAdapter
import com.dratebex.api.graphql.selections.AppleWebSignupAuthUrlQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

class AppleWebSignupAuthUrlQuery : com.apollographql.apollo3.api.Query<AppleWebSignupAuthUrlQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Query.type).apply {
        selections(
          AppleWebSignupAuthUrlQuerySelections.__root
        )
      }.build()

  override fun adapter(): Adapter<Data> = AppleWebSignupAuthUrlQuery_ResponseAdapter.Data.obj()

  /**
   * Instances hold no state, so every instance gives the same hash, which keeps hashCode
   * consistent with equals below.
   */
  override fun hashCode(): Int = com.dratebex.api.graphql.AppleWebSignupAuthUrlQuery::class.hashCode()

  /**
   * Any two instances are equal because the query has no variables; the classes must match
   * exactly, so a subclass instance is not equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == com.dratebex.api.graphql.AppleWebSignupAuthUrlQuery::class

  // The query has no variables to write.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * The field is nullable, so callers must handle a null URL.
   */
  data class Data(
    val appleWebSignupAuthUrl: String?,
  ) : com.apollographql.apollo3.api.Query.Data

  companion object {
    /**
     * Fixed identifier returned by id(), which Apollo can send in place of the full document text.
     */
    const val OPERATION_ID: String = "669657c24cf297915a0951e89d75d466f43468fd9821890213541fafd2535889"

    const val OPERATION_NAME: String = "AppleWebSignupAuthUrl"

    val OPERATION_DOCUMENT: String = "query AppleWebSignupAuthUrl { appleWebSignupAuthUrl }"
  }
}
