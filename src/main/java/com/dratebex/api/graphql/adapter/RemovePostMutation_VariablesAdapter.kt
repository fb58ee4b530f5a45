/*
 * Builds the variables JSON for RemovePostMutation from a required postId string and an optional
 * reasonCode.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.RemovePostMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object RemovePostMutation_VariablesAdapter : Adapter<RemovePostMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePostMutation {
      // The variables object is output-only, so this path always throws IllegalStateException.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePostMutation) {
      // postId is always written. reasonCode is written only when it is Optional.c_2, so without it the
      // key is left out.
      writer.name("postId")
      // Writing postId first places it ahead of reasonCode in the generated object.
      StringAdapter.toJson(writer, customScalarAdapters, value.postId)
      if (value.reasonCode is Optional.Present) {
        writer.name("reasonCode")
        // present() writes the wrapped value. A Present holding null sends reasonCode as an
        // explicit JSON null instead of omitting it.
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.reasonCode as Optional.Present)
      }
    }
}
