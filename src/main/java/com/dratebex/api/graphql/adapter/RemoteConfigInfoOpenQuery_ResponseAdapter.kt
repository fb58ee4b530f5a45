/*
 * Turns the remoteConfigInfoOpen response into RemoteConfigInfoOpenQuery.Data, which holds a
 * nested RemoteConfigInfoOpen object with a nullable isOn flag. The Data adapter hands the nested
 * object to the RemoteConfigInfoOpen adapter. That adapter is wrapped first by obj(false), which
 * opens and closes the JSON object around it, and then by nullable(), which passes a JSON null
 * through as null. toJson follows the same path in reverse.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.RemoteConfigInfoOpenQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RemoteConfigInfoOpenQuery_ResponseAdapter {
  object Data : Adapter<RemoteConfigInfoOpenQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("remoteConfigInfoOpen")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoteConfigInfoOpenQuery.Data {
      var remoteConfigInfoOpen: RemoteConfigInfoOpenQuery.RemoteConfigInfoOpen? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() is the outer wrapper, so a JSON null is consumed there and the nested
          // adapter never runs. Otherwise obj(false) brackets the call, so
          // RemoteConfigInfoOpen.fromJson sees only the object's fields.
          0 -> remoteConfigInfoOpen = RemoteConfigInfoOpen.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return RemoteConfigInfoOpenQuery.Data(
        remoteConfigInfoOpen = remoteConfigInfoOpen
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoteConfigInfoOpenQuery.Data) {
      writer.name("remoteConfigInfoOpen")
      // A null remoteConfigInfoOpen is written as a JSON null rather than as an empty object.
      RemoteConfigInfoOpen.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.remoteConfigInfoOpen)
    }
  }

  object RemoteConfigInfoOpen : Adapter<RemoteConfigInfoOpenQuery.RemoteConfigInfoOpen> {
    val RESPONSE_NAMES: List<String> = listOf("isOn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoteConfigInfoOpenQuery.RemoteConfigInfoOpen {
      var isOn: Boolean? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // isOn has three states: true, false or null. Null also covers a response that omits the
          // key.
          0 -> isOn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return RemoteConfigInfoOpenQuery.RemoteConfigInfoOpen(
        isOn = isOn
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoteConfigInfoOpenQuery.RemoteConfigInfoOpen) {
      writer.name("isOn")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOn)
    }
  }
}
