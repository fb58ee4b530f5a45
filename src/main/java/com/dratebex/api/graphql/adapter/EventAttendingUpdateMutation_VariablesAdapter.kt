/*
 * Writes the variables of the event-attendance-updating mutation as JSON. eventId and attending
 * are required strings that are always written, while repeatId and userId are Optional and written
 * only when Present. fromJson always throws, so this adapter can only write.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.EventAttendingUpdateMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

public object EventAttendingUpdateMutation_VariablesAdapter :
    Adapter<EventAttendingUpdateMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EventAttendingUpdateMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EventAttendingUpdateMutation,
  ) {
    writer.name("eventId")
    StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
    // An Absent repeatId is left out. Present(null) writes an explicit null.
    if (value.repeatId is Optional.Present) {
      writer.name("repeatId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.repeatId)
    }
    // attending is written every time, and it comes between the two optional keys in the output
    // order.
    writer.name("attending")
    StringAdapter.toJson(writer, customScalarAdapters, value.attending)
    // This follows the same rule as repeatId. When both optional fields are Absent, the output
    // holds only eventId and attending.
    if (value.userId is Optional.Present) {
      writer.name("userId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.userId)
    }
  }
}
