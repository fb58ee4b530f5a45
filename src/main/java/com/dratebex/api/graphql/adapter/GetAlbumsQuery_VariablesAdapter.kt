@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "RemoveUnnecessaryParentheses",
    "SpellCheckingInspection", "unused")

package com.dratebex.api.graphql.adapter

import api.Adapter
import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.GetAlbumsQuery

public object GetAlbumsQuery_VariablesAdapter : Adapter<GetAlbumsQuery> {
  /**
   * Variables are only written. Reading them back always throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetAlbumsQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetAlbumsQuery
  ) {
    // Each Optional variable is written only when Present: Absent omits the key, and Present(null)
    // sends JSON null.
    if (value.ownerId is Optional.Present) {
      writer.name("ownerId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.ownerId)
    }
    if (value.clientType is Optional.Present) {
      writer.name("clientType")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.clientType)
    }
    // ownerType, perPage and page are required and always written, between clientType and albumId.
    writer.name("ownerType")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.ownerType)
    writer.name("perPage")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.perPage)
    writer.name("page")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.page)
    // albumId follows the same Absent/Present rule as ownerId and clientType.
    if (value.albumId is Optional.Present) {
      writer.name("albumId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.albumId)
    }
  }
}
