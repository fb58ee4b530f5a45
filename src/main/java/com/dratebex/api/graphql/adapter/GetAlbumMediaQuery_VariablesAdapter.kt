/*
 * Writes the variables of GetAlbumMediaQuery as JSON fields in the order id, clientType, perPage,
 * page. clientType appears only when it is Optional.Present. Reading is not supported and throws.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "RemoveUnnecessaryParentheses",
    "SpellCheckingInspection", "unused")

package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetAlbumMediaQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

public object GetAlbumMediaQuery_VariablesAdapter : Adapter<GetAlbumMediaQuery> {
  /**
   * Variables are only written, so this throws on every call.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetAlbumMediaQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetAlbumMediaQuery
  ) {
    // id, perPage and page are not optional and are written on every call.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // With Optional.Absent the key is left out entirely. With Present(null) it writes
    // "clientType": null, because present() unwraps the value and NullableStringAdapter accepts
    // null.
    if (value.clientType is Optional.Present) {
      writer.name("clientType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.clientType)
    }
    writer.name("perPage")
    IntAdapter.toJson(writer, customScalarAdapters, value.perPage)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
  }
}
