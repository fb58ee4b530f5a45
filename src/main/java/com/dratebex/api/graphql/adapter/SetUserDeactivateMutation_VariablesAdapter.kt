package com.dratebex.api.graphql.adapter

import api.Adapter
import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.SetUserDeactivateMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetUserDeactivateMutation_VariablesAdapter : Adapter<SetUserDeactivateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetUserDeactivateMutation {
    // Decoding variables is never supported; this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetUserDeactivateMutation
  ) {
    // password is required: it is written unconditionally, before any optional key, with the
    // non-null adapter.
    writer.name("password")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.password)
    // deleteUser is sent only when Present; Absent omits the key rather than sending false.
    if (value.deleteUser is Optional.Present) {
      writer.name("deleteUser")
      Adapters.present(Adapters.booleanAdapter).toJson(writer, customScalarAdapters,
          value.deleteUser)
    }
  }
}
