/*
 * Describes a GraphQL query with no variables that fetches the biometric devices, reading each
 * entry through PasskeyDeviceFragment. A client sends the request using id, document and name,
 * then decodes the reply through adapter() into Data. rootField supplies the selection tree under
 * the data root that matches that reply.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.adapter.GetPasskeyDevicesQuery_ResponseAdapter
import com.dratebex.api.graphql.fragment.PasskeyDeviceFragment
import com.dratebex.api.graphql.selections.GetPasskeyDevicesQuerySelections
import com.dratebex.api.graphql.type.Query

class GetPasskeyDevicesQuery : com.apollographql.apollo3.api.Query<GetPasskeyDevicesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation has no variables.
  }

  override fun adapter(): Adapter<Data> = GetPasskeyDevicesQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Query.type).selections(GetPasskeyDevicesQuerySelections.__root).build()

  /**
   * With no fields, every instance equals every other, so the hash depends only on the class,
   * which keeps it consistent with equals.
   */
  override fun hashCode(): kotlin.Int = this::class.hashCode()

  override fun equals(other: kotlin.Any?): kotlin.Boolean = other != null && other::class == this::class

  /**
   * __typename is kept beside the fragment because the query asks for it on each device entry.
   */
  data class BiometricDevice(
    val `__typename`: kotlin.String,
    val passkeyDeviceFragment: PasskeyDeviceFragment
  )

  /**
   * Both the list and each entry may be null, so callers must handle a missing list as well as
   * null devices.
   */
  data class Data(
    val biometricDevices: List<BiometricDevice?>?
  ) : com.apollographql.apollo3.api.Query.Data {
    override fun toString(): String = "Data(biometricDevices=$biometricDevices)"
  }

  companion object {
    const val OPERATION_ID: String = "ccad93235c2c0231ab0f49b96014a18f8e825e5d6efb0b14f964142d674b1bd5"

    /**
     * The text carries the fragment definition after the operation so the server can resolve the
     * spread.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetPasskeyDevices { biometricDevices { __typename ...PasskeyDeviceFragment } }  fragment PasskeyDeviceFragment on BiometricDevice { credentialId deviceName createdAt lastUsedAt }"

    const val OPERATION_NAME: String = "GetPasskeyDevices"
  }
}
