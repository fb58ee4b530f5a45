/*
 * Writes the single credentialId variable of BiometricDeviceRemoveMutation into the request's
 * variables object; it has no reading direction.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.BiometricDeviceRemoveMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object BiometricDeviceRemoveMutation_VariablesAdapter :
    Adapter<BiometricDeviceRemoveMutation> {
  public override
      /**
       * Always throws, because variables are only ever serialized, never parsed back from JSON.
       */
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BiometricDeviceRemoveMutation
      = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BiometricDeviceRemoveMutation,
  ) {
    // There is no beginObject here: the caller must have the enclosing object open before this
    // name call.
    writer.name("credentialId")
    StringAdapter.toJson(writer, customScalarAdapters, value.credentialId)
  }
}
