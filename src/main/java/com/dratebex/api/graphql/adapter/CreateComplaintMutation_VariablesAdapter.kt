package com.dratebex.api.graphql.adapter

import S6.Adapter
import S6.Adapters
import S6.CustomScalarAdapters
import S6.Optional
import W6.JsonReader
import W6.JsonWriter
import com.dratebex.api.graphql.CreateComplaintMutation

/**
 * Only sends variables and never parses them back, so fromJson always throws.
 */
public object CreateComplaintMutation_VariablesAdapter : Adapter<CreateComplaintMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateComplaintMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateComplaintMutation,
  ) {
    // targetId and reason are always written and must be non-null strings.
    writer.name("targetId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.targetId)
    writer.name("reason")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.reason)
    // An Optional that is not Present leaves the key out entirely, while Present(null) sends an
    // explicit null.
    if (value.token is Optional.Present) {
      writer.name("token")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.token)
    }
    if (value.postId is Optional.Present) {
      writer.name("postId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.postId)
    }
  }
}
