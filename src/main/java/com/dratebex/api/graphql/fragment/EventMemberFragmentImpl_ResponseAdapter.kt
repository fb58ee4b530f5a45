/*
 * Converts EventMemberFragment to and from JSON for the Apollo runtime. fromJson matches each
 * incoming field name against RESPONSE_NAMES and decodes it with the matching nullable adapter,
 * then builds the data class once the loop ends. toJson writes the same eight names in the same
 * order. Neither method opens or closes the JSON object, so the caller must already be positioned
 * inside it.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable




object EventMemberFragmentImpl_ResponseAdapter {
  object EventMemberFragment : Adapter<com.dratebex.api.graphql.fragment.EventMemberFragment> {
    /**
     * The position of each name here is the index that selectName returns and that fromJson
     * branches on, so reordering this list without renumbering the branches would store values in
     * the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("userId", "email", "firstName", "lastName",
        "attending", "unsubscribed", "isActive", "badges")


    @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.EventMemberFragment {
      // Each local starts as null, so a field absent from the JSON ends up null in the built
      // object.
      var userId: String? = null
      var email: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var attending: String? = null
      var unsubscribed: Boolean? = null
      var isActive: Boolean? = null
      var badges: List<String?>? = null
      // The loop keeps reading until selectName returns something other than 0 through 7, and only
      // then are the collected values assembled.
      while(true) {
        // For example, "attending" sits at position 4 in RESPONSE_NAMES, so selectName yields 4
        // and its value is read as a nullable string into attending.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          1 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          2 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          3 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          4 -> attending = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          5 -> unsubscribed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

          6 -> isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

          // Both the list and each of its elements may be null, matching the List<String?>? type.
          7 -> badges = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.EventMemberFragment(
        userId = userId,
        email = email,
        firstName = firstName,
        lastName = lastName,
        attending = attending,
        unsubscribed = unsubscribed,
        isActive = isActive,
        badges = badges
      )
    }

    /**
     * Every name is written unconditionally and each value goes through a nullable adapter, so a
     * null property still gets its key rather than being skipped.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.EventMemberFragment
    ) {
      writer.name("userId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("attending")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.attending)
      writer.name("unsubscribed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.unsubscribed)
      writer.name("isActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("badges")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.badges)
    }
  }
}
