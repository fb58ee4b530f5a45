package com.dratebex.api.graphql.adapter

import S6.Adapter
import S6.CustomScalarAdapters
import S6.NullableStringAdapter
import S6.Optional
import S6.present

import W6.JsonReader
import W6.JsonWriter

import com.dratebex.api.graphql.GetFoldersQuery

object GetFoldersQuery_VariablesAdapter : Adapter<GetFoldersQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFoldersQuery {
    // Variables are only written, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFoldersQuery,
  ) {
    // With parentFolderId absent, an empty variables object is written; Present(null) writes the
    // key as null.
    if (value.parentFolderId is Optional.Present) {
      writer.name("parentFolderId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.parentFolderId)
    }
  }
}
