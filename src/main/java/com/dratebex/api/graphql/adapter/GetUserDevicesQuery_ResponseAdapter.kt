/*
 * Converts the response of the user devices query between JSON and Kotlin objects. Data reads
 * userDevices, a nullable array of nullable objects, and passes each object to UserDevice.
 * UserDevice reads __typename, rewinds the same object, and lets the device fragment adapter read
 * its fields; this is why each entry is read through obj(true). Writing follows the same path,
 * putting __typename before the fragment's fields in each entry.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetUserDevicesQuery
import com.dratebex.api.graphql.fragment.UserDeviceFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetUserDevicesQuery_ResponseAdapter {
  public object Data : Adapter<GetUserDevicesQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserDevicesQuery.Data {
      var userDevices: List<GetUserDevicesQuery.UserDevice?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is buffered on its own, so the rewind in UserDevice stays within
          // that element. For example, [{...}, null] gives a two-item list with a null second
          // item.
          0 -> userDevices = UserDevice.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetUserDevicesQuery.Data(
        userDevices = userDevices
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserDevicesQuery.Data,
    ) {
      writer.name("userDevices")
      // Uses the same adapter chain as fromJson, so a written list reads back with the same shape,
      // including null entries and a null list.
      UserDevice.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.userDevices)
    }

    public val RESPONSE_NAMES: List<String> = listOf("userDevices")
  }

  public object UserDevice : Adapter<GetUserDevicesQuery.UserDevice> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserDevicesQuery.UserDevice {
      // Stays null if the key is missing, which makes the assertion in the constructor call below
      // throw.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // The device fragment reads from the start of this element, with every key available again,
      // including those the loop passed over.
      val userDeviceFragment = UserDeviceFragmentImpl_ResponseAdapter.UserDeviceFragment.fromJson(reader, customScalarAdapters)
      return GetUserDevicesQuery.UserDevice(
        __typename = __typename!!,
        userDeviceFragment = userDeviceFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserDevicesQuery.UserDevice,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written after __typename, with no nested object opened between
      // them.
      UserDeviceFragmentImpl_ResponseAdapter.UserDeviceFragment.toJson(writer,
          customScalarAdapters, value.userDeviceFragment)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
