/*
 * Parses and writes the data payload of the phone number confirm mutation, whose
 * userConfirmPhoneNumber field may be null. Data hands that nested object to
 * UserConfirmPhoneNumber through a buffered, nullable wrapper. UserConfirmPhoneNumber reads
 * __typename, rewinds to the start of the same object and lets the user fragment adapter read the
 * rest. The result therefore carries both the typename and the parsed fragment.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserConfirmPhoneNumberMutation
import com.dratebex.api.graphql.fragment.UserFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object SetUserConfirmPhoneNumberMutation_ResponseAdapter {
  public object Data : Adapter<SetUserConfirmPhoneNumberMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("userConfirmPhoneNumber")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetUserConfirmPhoneNumberMutation.Data {
      var _userConfirmPhoneNumber: SetUserConfirmPhoneNumberMutation.UserConfirmPhoneNumber? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // When the userConfirmPhoneNumber key never appears, the loop ends without assigning it,
          // so the field stays null, just as it does for an explicit JSON null.
          0 -> _userConfirmPhoneNumber =
              UserConfirmPhoneNumber.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetUserConfirmPhoneNumberMutation.Data(
        userConfirmPhoneNumber = _userConfirmPhoneNumber
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetUserConfirmPhoneNumberMutation.Data,
    ) {
      writer.name("userConfirmPhoneNumber")
      // The same buffered, nullable wrapper as in fromJson writes null for a null field and
      // otherwise opens an object around the nested adapter's output.
      UserConfirmPhoneNumber.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.userConfirmPhoneNumber)
    }
  }

  public object UserConfirmPhoneNumber : Adapter<SetUserConfirmPhoneNumberMutation.UserConfirmPhoneNumber>
      {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetUserConfirmPhoneNumberMutation.UserConfirmPhoneNumber {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back over the same object so the fragment can read its own fields.
      reader.rewind()
      val _userFragment_UserConfirmPhoneNumber = UserFragmentImpl_ResponseAdapter.UserFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws when the key was missing, so a response without __typename fails here
      // instead of producing a partial object.
      return SetUserConfirmPhoneNumberMutation.UserConfirmPhoneNumber(
        __typename!!,
        _userFragment_UserConfirmPhoneNumber
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetUserConfirmPhoneNumberMutation.UserConfirmPhoneNumber,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The user fragment writes its fields after __typename inside the same object, so the nested
      // JSON matches what fromJson reads.
      UserFragmentImpl_ResponseAdapter.UserFragment.toJson(writer, customScalarAdapters, value.userFragment)
    }
  }
}
