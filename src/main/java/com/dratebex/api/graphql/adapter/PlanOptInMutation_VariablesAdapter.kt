/*
 * Writes PlanOptInMutation's two required variables, planName as a string and optIn as a boolean.
 * Both are always written, in that order, and parsing variables is not supported.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.PlanOptInMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter

object PlanOptInMutation_VariablesAdapter : Adapter<PlanOptInMutation> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlanOptInMutation {
    // Variables only flow to the server, so reading them here throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlanOptInMutation) {
    writer.name("planName")
    StringAdapter.toJson(writer, customScalarAdapters, value.planName)
    writer.name("optIn")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.optIn)
  }
}
