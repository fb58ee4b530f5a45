/*
 * Writes the single required signupCode variable of TeamBySignupCodeQuery as a JSON object entry;
 * fromJson always throws, since these variables are only written.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dratebex.api.graphql.TeamBySignupCodeQuery

public object TeamBySignupCodeQuery_VariablesAdapter : Adapter<TeamBySignupCodeQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamBySignupCodeQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamBySignupCodeQuery,
  ) {
    // signupCode is non-optional, so it is written on every call without an Optional.Present
    // check.
    writer.name("signupCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.signupCode)
  }
}
