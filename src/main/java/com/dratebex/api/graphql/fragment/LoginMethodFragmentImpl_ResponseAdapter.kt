/*
 * Converts LoginMethodFragment to and from JSON with Apollo's JsonReader and JsonWriter. fromJson
 * matches each field name against RESPONSE_NAMES and hands the value to a nullable scalar adapter.
 * toJson writes the same five names back in the same order. Neither method opens or closes the
 * enclosing object.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter


object LoginMethodFragmentImpl_ResponseAdapter {
  object LoginMethodFragment : Adapter<com.dratebex.api.graphql.fragment.LoginMethodFragment> {
    /**
     * The list positions are the indices that the when in fromJson switches on. Reordering or
     * inserting a name must be mirrored there; for example, verified is index 4.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "email",
      "phoneNumber",
      "phoneNumberCountryCode",
      "phoneNumberDialCode",
      "verified"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.LoginMethodFragment {
      // Every field starts null, so a name missing from the input leaves that property null, and a
      // repeated name keeps its last value.
      var email: String? = null
      var phoneNumber: String? = null
      var phoneNumberCountryCode: String? = null
      var phoneNumberDialCode: String? = null
      var verified: Boolean? = null

      while(true) {
        // selectName gives the list index of the next field name. Any result outside 0 to 4 ends
        // the loop, and the object built so far is returned.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> phoneNumberCountryCode = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> phoneNumberDialCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> verified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.LoginMethodFragment(
        email = email,
        phoneNumber = phoneNumber,
        phoneNumberCountryCode = phoneNumberCountryCode,
        phoneNumberDialCode = phoneNumberDialCode,
        verified = verified
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.LoginMethodFragment
    ) {
      // All five names are written even when their values are null, so a null email comes out as
      // an explicit null rather than being omitted.
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("phoneNumberCountryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumberCountryCode)
      writer.name("phoneNumberDialCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumberDialCode)
      writer.name("verified")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.verified)
    }
  }
}
