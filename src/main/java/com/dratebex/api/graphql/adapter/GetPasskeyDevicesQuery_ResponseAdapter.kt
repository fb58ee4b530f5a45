@file:Suppress("all")

package com.dratebex.api.graphql.adapter

import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

import com.dratebex.api.graphql.GetPasskeyDevicesQuery
import com.dratebex.api.graphql.fragment.PasskeyDeviceFragmentImpl_ResponseAdapter

object GetPasskeyDevicesQuery_ResponseAdapter {

  object Data : Adapter<GetPasskeyDevicesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPasskeyDevicesQuery.Data {
      var biometricDevices: List<GetPasskeyDevicesQuery.BiometricDevice?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true flag is passed for BiometricDevice, whose fromJson calls reader.rewind() to
          // read the same object a second time.
          0 -> biometricDevices = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(BiometricDevice, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPasskeyDevicesQuery.Data(
        biometricDevices = biometricDevices
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPasskeyDevicesQuery.Data) {
      writer.name("biometricDevices")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(BiometricDevice, true)))).toJson(writer, customScalarAdapters, value.biometricDevices)
    }

    val RESPONSE_NAMES = listOf("biometricDevices")
  }

  object BiometricDevice : Adapter<GetPasskeyDevicesQuery.BiometricDevice> {
    /**
     * The object is read in two passes. The first picks out only __typename; after rewind, the
     * fragment adapter reads the fragment fields from the start. A missing __typename makes the !!
     * throw a NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPasskeyDevicesQuery.BiometricDevice {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      val passkeyDeviceFragment = PasskeyDeviceFragmentImpl_ResponseAdapter.PasskeyDeviceFragment.fromJson(reader, customScalarAdapters)
      return GetPasskeyDevicesQuery.BiometricDevice(
        __typename = __typename!!,
        passkeyDeviceFragment = passkeyDeviceFragment
      )
    }

    /**
     * The fragment's fields go into the same object right after __typename, not under a nested
     * key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPasskeyDevicesQuery.BiometricDevice) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PasskeyDeviceFragmentImpl_ResponseAdapter.PasskeyDeviceFragment.toJson(writer, customScalarAdapters, value.passkeyDeviceFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
  }
}
