/*
 * Converts the JSON result of the Google signup confirm mutation to and from
 * GoogleSignupConfirmMutation.Data. Data reads the googleWebSignupConfirm field and passes its
 * object to GoogleWebSignupConfirm. That adapter reads confirmToken and loggedIn directly, with no
 * fragment and no rewind. Writing goes the same way, field by field.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GoogleSignupConfirmMutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GoogleSignupConfirmMutation_ResponseAdapter {
  public object Data : Adapter<GoogleSignupConfirmMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("googleWebSignupConfirm")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoogleSignupConfirmMutation.Data {
      var _googleWebSignupConfirm: GoogleSignupConfirmMutation.GoogleWebSignupConfirm? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) leaves the object unbuffered, which is enough because
          // GoogleWebSignupConfirm never rewinds. nullable() maps a JSON null to a null result.
          0 -> _googleWebSignupConfirm = GoogleWebSignupConfirm.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GoogleSignupConfirmMutation.Data(
        googleWebSignupConfirm = _googleWebSignupConfirm
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GoogleSignupConfirmMutation.Data,
    ) {
      writer.name("googleWebSignupConfirm")
      GoogleWebSignupConfirm.obj(false).nullable().toJson(writer, customScalarAdapters, value.googleWebSignupConfirm)
    }
  }

  public object GoogleWebSignupConfirm : Adapter<GoogleSignupConfirmMutation.GoogleWebSignupConfirm> {
    public val RESPONSE_NAMES: List<String> = listOf("confirmToken", "loggedIn")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoogleSignupConfirmMutation.GoogleWebSignupConfirm {
      // Both fields start null and stay null if they are missing or JSON null, so this adapter
      // never fails for lack of a field.
      var confirmToken: String? = null
      var loggedIn: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The indices follow RESPONSE_NAMES order: 0 is confirmToken and 1 is loggedIn.
          0 -> confirmToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> loggedIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GoogleSignupConfirmMutation.GoogleWebSignupConfirm(
        confirmToken = confirmToken,
        loggedIn = loggedIn,
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GoogleSignupConfirmMutation.GoogleWebSignupConfirm,
    ) {
      // Both fields are always written, as JSON null when they have no value, so the output never
      // omits a key.
      writer.name("confirmToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.confirmToken)
      writer.name("loggedIn")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.loggedIn)
    }
  }
}
