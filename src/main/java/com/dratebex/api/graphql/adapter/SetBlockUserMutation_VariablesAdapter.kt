/*
 * Writes the variables of SetBlockUserMutation as a single targetId string; fromJson throws
 * because these variables are only serialized.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dratebex.api.graphql.SetBlockUserMutation

object SetBlockUserMutation_VariablesAdapter : Adapter<SetBlockUserMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetBlockUserMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetBlockUserMutation,
  ) {
    writer.name("targetId")
    // StringAdapter accepts only a non-null String, so targetId is always written and never sent
    // as null.
    StringAdapter.toJson(writer, customScalarAdapters, value.targetId)
  }
}
