/*
 * Converts the JSON response of the passkey register-verify mutation to and from
 * PasskeyRegisterVerifyMutation.Data, which holds a single nullable string field. fromJson scans
 * the current object's fields and keeps only biometricRegisterVerify, and toJson writes that one
 * field back.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.PasskeyRegisterVerifyMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object PasskeyRegisterVerifyMutation_ResponseAdapter {

  object Data : Adapter<PasskeyRegisterVerifyMutation.Data> {
    
    val RESPONSE_NAMES: List<String> = listOf(
      "biometricRegisterVerify"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyRegisterVerifyMutation.Data {
      var _biometricRegisterVerify: String? = null

   
      // The loop runs until selectName stops matching. Index 0 is the only known name, so any
      // other result ends the scan. A missing or null field leaves the value null rather than
      // failing.
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _biometricRegisterVerify = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else ->  break
         }
      }

      return PasskeyRegisterVerifyMutation.Data(
        _biometricRegisterVerify
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyRegisterVerifyMutation.Data) {
      writer.name("biometricRegisterVerify")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.biometricRegisterVerify)
    }

  }
}
