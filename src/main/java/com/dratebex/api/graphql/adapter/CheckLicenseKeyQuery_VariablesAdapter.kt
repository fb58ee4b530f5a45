/*
 * Writes the license-key query's one variable, licenseKey, as a JSON string field; parsing
 * variables is not supported.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.CheckLicenseKeyQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object CheckLicenseKeyQuery_VariablesAdapter : Adapter<CheckLicenseKeyQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CheckLicenseKeyQuery {
    // Any call throws, so only toJson can be used.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CheckLicenseKeyQuery,
  ) {
    writer.name("licenseKey")
    // Written on every call through the non-null StringAdapter, as the variable is required.
    StringAdapter.toJson(writer, customScalarAdapters, value.licenseKey)
  }
}
