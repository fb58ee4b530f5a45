package com.dratebex.api.graphql.adapter

import api.Adapters
import api.CustomScalarAdapters
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.DeleteFolderItemMutation

public object DeleteFolderItemMutation_VariablesAdapter :
    ResponseAdapter<DeleteFolderItemMutation> {
  /**
   * Variables are only ever written. Reading them back always throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteFolderItemMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteFolderItemMutation,
  ) {
    // folderId is required, so it is always written with the non-null string adapter.
    writer.name("folderId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.folderId)
  }
}
