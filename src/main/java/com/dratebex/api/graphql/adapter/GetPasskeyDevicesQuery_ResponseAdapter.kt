/*
 * Converts the passkey devices query's response, where Data holds a nullable list of biometric
 * devices. Each device object is read in two passes: first for its __typename, then, after a
 * rewind, by the shared passkey device fragment adapter, whose result is stored next to the type
 * name. Writing mirrors this by emitting __typename and then letting the fragment adapter add its
 * own fields to the same object.
 */
@file:Suppress("all")

package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetPasskeyDevicesQuery
import com.dratebex.api.graphql.fragment.PasskeyDeviceFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetPasskeyDevicesQuery_ResponseAdapter {

  object Data : Adapter<GetPasskeyDevicesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPasskeyDevicesQuery.Data {
      var biometricDevices: List<GetPasskeyDevicesQuery.BiometricDevice?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each device object in memory before BiometricDevice reads it. That
          // buffering is what allows the rewind in BiometricDevice.fromJson, because an unbuffered
          // stream cannot be read twice.
          0 -> biometricDevices = BiometricDevice.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPasskeyDevicesQuery.Data(
        biometricDevices = biometricDevices
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPasskeyDevicesQuery.Data) {
      writer.name("biometricDevices")
      BiometricDevice.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.biometricDevices)
    }

    val RESPONSE_NAMES = listOf("biometricDevices")
  }

  object BiometricDevice : Adapter<GetPasskeyDevicesQuery.BiometricDevice> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPasskeyDevicesQuery.BiometricDevice {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment adapter sees the whole object again, __typename included, and reads the
      // fields it declares.
      val passkeyDeviceFragment = PasskeyDeviceFragmentImpl_ResponseAdapter.PasskeyDeviceFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the object had no __typename key, so that key is required even
      // though everything else is delegated.
      return GetPasskeyDevicesQuery.BiometricDevice(
        __typename = __typename!!,
        passkeyDeviceFragment = passkeyDeviceFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPasskeyDevicesQuery.BiometricDevice) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields without opening a new object, so they land beside __typename
      // in the device's JSON object.
      PasskeyDeviceFragmentImpl_ResponseAdapter.PasskeyDeviceFragment.toJson(writer, customScalarAdapters, value.passkeyDeviceFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
  }
}
