/*
 * Writes the four search variables as JSON pairs: teamId and searchStr as required strings, then
 * limit as an optional nullable Int and includeSelf as an optional nullable Boolean. fromJson
 * refuses to read variables and throws IllegalStateException.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamMemberSearchQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveRedundantTypeArguments")
object TeamMemberSearchQuery_VariablesAdapter : Adapter<TeamMemberSearchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamMemberSearchQuery = throw IllegalStateException("Input type used in output position")

  /**
   * Writes into an object the caller has already begun, in the order teamId, searchStr, limit,
   * includeSelf.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamMemberSearchQuery) {
    // teamId and searchStr are always sent. limit and includeSelf are sent only when each one is a
    // Optional.c_2, and otherwise the key is omitted.
    writer.name("teamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    writer.name("searchStr")
    StringAdapter.toJson(writer, customScalarAdapters, value.searchStr)
    if (value.limit is Optional.Present) {
      writer.name("limit")
      // Present(null) gives "limit": null, and Present(20) gives "limit": 20. An absent limit
      // writes nothing.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.includeSelf is Optional.Present) {
      writer.name("includeSelf")
      // The same rule as limit applies: Present(false) is written as false and Present(null) as an
      // explicit null.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeSelf)
    }
  }
}
