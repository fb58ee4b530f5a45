/*
 * Serializes the variables of UpdateFolderMutation: folderId is always written, while sortBy,
 * parentId and name are written only when they are Optional.Present. Parsing variables is refused.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.UpdateFolderMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

// @formatter:off
public object UpdateFolderMutation_VariablesAdapter :
    Adapter<UpdateFolderMutation> {
  /**
   * This always throws, because variables are only written into requests.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateFolderMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateFolderMutation
  ) {
    // folderId is required, so it is written first, with the non-null StringAdapter.
    writer.name("folderId")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.folderId)
    // Optional variables are written only when a value is present.
    if (value.sortBy is Optional.Present) {
      writer.name("sortBy")
      // present() unwraps the Optional before NullableIntAdapter writes it. So
      // Optional.Present(null) sends "sortBy": null, while Optional.Absent leaves the key out, and
      // a present null and an absent value produce different JSON.
      NullableIntAdapter.present().toJson(writer,
          customScalarAdapters, value.sortBy)
    }
    // parentId follows the same pattern as sortBy: Present("p1") adds "parentId": "p1", and Absent
    // writes nothing.
    if (value.parentId is Optional.Present) {
      writer.name("parentId")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.parentId)
    }
    // name follows the same presence rule, so a value with only folderId set produces just the
    // folderId entry.
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.name)
    }
  }
}
