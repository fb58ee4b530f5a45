/*
 * Writes the license-keys query's one variable, subscriptionId, to JSON and throws on any attempt
 * to read it back.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.dratebex.api.graphql.GetLicenseKeysQuery

public object GetLicenseKeysQuery_VariablesAdapter : Adapter<GetLicenseKeysQuery> {
  /**
   * Variables only travel outward to the server, so this direction always throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLicenseKeysQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLicenseKeysQuery,
  ) {
    // An Absent subscriptionId writes nothing and omits the key, while Present(null) is sent as
    // JSON null.
    if(value.subscriptionId is Optional.Present) {
      writer.name("subscriptionId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.subscriptionId)
    }
  }
}
