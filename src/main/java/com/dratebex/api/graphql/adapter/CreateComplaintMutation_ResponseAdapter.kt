package com.dratebex.api.graphql.adapter

import S6.Adapter
import S6.Adapters
import S6.CustomScalarAdapters
import W6.JsonReader
import W6.JsonWriter
import com.dratebex.api.graphql.CreateComplaintMutation

/**
 * Reads and writes the single "complaintCreate" field of the mutation result.
 */
public object CreateComplaintMutation_ResponseAdapter {
  public object Data : Adapter<CreateComplaintMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("complaintCreate")


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateComplaintMutation.Data {
      // Stays null when the key never appears, so a missing key and a JSON null look the same to
      // callers.
      var _complaintCreate: String? = null
      while(true) {
        // Index 0 is "complaintCreate"; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _complaintCreate = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateComplaintMutation.Data(
        complaintCreate = _complaintCreate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateComplaintMutation.Data,
    ) {
      writer.name("complaintCreate")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.complaintCreate)
    }
  }
}
