/*
 * Writes the single privacy variable of SetUserPrivacyMutation as a name/value pair inside an
 * object the caller has already opened. Reading variables is refused.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserPrivacyMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter

object SetUserPrivacyMutation_VariablesAdapter : Adapter<SetUserPrivacyMutation> {
  /**
   * Variables only go outward, so parsing them throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserPrivacyMutation =
        throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetUserPrivacyMutation
  ) {
    writer.name("privacy")
    // privacy is a plain non-optional String, so it is written on every call with no presence
    // check, and the non-null String adapter is used.
    StringAdapter.toJson(writer, customScalarAdapters, value.privacy)
  }
}
