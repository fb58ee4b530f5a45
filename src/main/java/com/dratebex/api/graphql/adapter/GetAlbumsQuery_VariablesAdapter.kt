/*
 * Writes the variables of GetAlbumsQuery as JSON fields. ownerId, clientType and albumId are
 * written only when they are Optional.Present, while ownerType, perPage and page are written on
 * every call. Reading variables is not supported and throws.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "RemoveUnnecessaryParentheses",
    "SpellCheckingInspection", "unused")

package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetAlbumsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

public object GetAlbumsQuery_VariablesAdapter : Adapter<GetAlbumsQuery> {
  /**
   * Throws on every call, since these variables are only written.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetAlbumsQuery = throw IllegalStateException("Input type used in output position")

  /**
   * Calls name() without opening an object, so the writer must already be inside an open JSON
   * object.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetAlbumsQuery
  ) {
    // Absent omits the key, while Present(null) writes an explicit JSON null, so the two cases
    // stay distinct on the wire.
    if (value.ownerId is Optional.Present) {
      writer.name("ownerId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.ownerId)
    }
    if (value.clientType is Optional.Present) {
      writer.name("clientType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.clientType)
    }
    // Keys are written in code order, so albumId, when present, comes last.
    writer.name("ownerType")
    StringAdapter.toJson(writer, customScalarAdapters, value.ownerType)
    writer.name("perPage")
    IntAdapter.toJson(writer, customScalarAdapters, value.perPage)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    if (value.albumId is Optional.Present) {
      writer.name("albumId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.albumId)
    }
  }
}
