package com.dratebex.api.graphql.adapter

import util.AdapterUtils
import apollo.Adapter
import apollo.Adapters.NullableStringAdapter
import apollo.CustomScalarAdapters
import apollo.Optional
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.GetLikesInPostsQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")
public object GetLikesInPostsQuery_VariablesAdapter : Adapter<GetLikesInPostsQuery> {
  /**
   * Variables are only sent, never parsed.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLikesInPostsQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLikesInPostsQuery,
  ) {
    // An Absent value leaves postIds out of the JSON. Present(null) writes an explicit null, and
    // entries of a present list may themselves be null.
    if (value.postIds is Optional.Present) {
      writer.name("postIds")
      AdapterUtils.optionalList(NullableStringAdapter)
          .toJson(writer, customScalarAdapters, value.postIds)
    }
  }
}
