package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetUserTrackingInfoQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetUserTrackingInfoQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.UserTrackingFragment
import com.dratebex.api.graphql.selections.GetUserTrackingInfoQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The document declares $generateIntercomHash as Boolean without "!", so the query text allows
 * this variable to be left out.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
data class GetUserTrackingInfoQuery(
    val generateIntercomHash: Optional<Boolean?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<GetUserTrackingInfoQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetUserTrackingInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetUserTrackingInfoQuery_ResponseAdapter.Data.obj(false)

  /**
   * Builds the root "data" field with this operation's selections.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Query.type)
    builder.selections(GetUserTrackingInfoQuerySelections.__root)
    return builder.build()
  }

  data class Data(
    val userTracking: UserTracking?,
  ) : com.apollographql.apollo3.api.Query.Data

  data class UserTracking(
    val __typename: String,
    val userTrackingFragment: UserTrackingFragment,
  )

  companion object {
    /**
     * id() returns this fixed value. Nothing computes it from OPERATION_DOCUMENT, so editing the
     * document text leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "924cecd1ec68f2851e23f0445d31b8616a3febcbe5f85df2109c9445dc128409"

    const val OPERATION_NAME: String = "GetUserTrackingInfo"

    /**
     * ${'$'} inserts a literal dollar sign, so $generateIntercomHash reaches the query text
     * instead of being read as a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetUserTrackingInfo(${'$'}generateIntercomHash: Boolean) { userTracking(generateIntercomHash: ${'$'}generateIntercomHash) { __typename ...UserTrackingFragment } }  fragment UserTrackingFragment on UserTracking { adminMembersCount adminTeamsCount createdGroup createdTeam email firstName fullName id intercomHash isAdmin isCoach isOther isParent isPhotographer isPlayer lastName phoneNumber sports teamIds hasVideo }"
  }
}
