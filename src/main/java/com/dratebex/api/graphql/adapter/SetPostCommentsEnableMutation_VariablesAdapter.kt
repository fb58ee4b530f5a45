/*
 * Writes the variables of SetPostCommentsEnableMutation as JSON name/value pairs and refuses to
 * read them. Both variables are Optional, so each one goes through an Optional.Present check
 * first, and every name call is followed at once by the write of its value.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.SetPostCommentsEnableMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

public object SetPostCommentsEnableMutation_VariablesAdapter : Adapter<SetPostCommentsEnableMutation> {
  /**
   * Variables are only ever sent, so any attempt to parse them throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPostCommentsEnableMutation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetPostCommentsEnableMutation,
  ) {
    // Only a Optional.c_2 value writes the key; otherwise "postId" is left out entirely.
    if (value.postId is Optional.Present) {
      writer.name("postId")
      // present() unwraps the Optional, so Optional.Present(null) writes "postId": null, while an
      // absent value writes nothing at all.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.postId)
    }

    if (value.enabled is Optional.Present) {
      writer.name("enabled")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.enabled)
    }
  }
}
