/*
 * Wraps the CanFriendUser GraphQL query as an Apollo Query bound to one targetUserId. The runtime
 * takes the operation text, name and id from the companion through document(), name() and id(). It
 * writes the variable through serializeVariables and reads the reply through adapter() into Data,
 * whose nullable canFriendUser carries canFriend, lastStatus and targetUserId via its fragment.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.CanFriendUserQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.CanFriendUserQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.CanFriendUserTypeFragment
import com.dratebex.api.graphql.selections.CanFriendUserQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * As a data class, two instances with the same targetUserId are equal and hash alike, so they
 * compare as the same request.
 */
public data class CanFriendUserQuery(
  public val targetUserId: String
) : com.apollographql.apollo3.api.Query<CanFriendUserQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * obj(false) wraps the generated Data adapter so it reads the reply as a JSON object without
   * buffering it first.
   */
  override fun adapter(): Adapter<Data> = CanFriendUserQuery_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      CanFriendUserQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  public override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(CanFriendUserQuerySelections.__root)
      .build()

  public data class Data(
    public val canFriendUser: CanFriendUser?
  ) : com.apollographql.apollo3.api.Query.Data

  public data class CanFriendUser(
    public val __typename: String,
    public val canFriendUserTypeFragment: CanFriendUserTypeFragment
  )

  public companion object {
    public const val OPERATION_ID: String =
        "ea55852345f719386a46d0c62fdfa73446c546c60e57483c529bc30fa2361e7a"

    public const val OPERATION_NAME: String = "CanFriendUser"

    /**
     * Inside a Kotlin raw string a bare $ starts a template, so ${'$'} is used to put a literal
     * dollar sign into the text, which then reads $targetUserId.
     */
    public val OPERATION_DOCUMENT: String
      get() = """query CanFriendUser(${'$'}targetUserId: String!) { canFriendUser(targetUserId: ${'$'}targetUserId) { __typename ...CanFriendUserTypeFragment } }  fragment CanFriendUserTypeFragment on CanFriendUserType { canFriend lastStatus targetUserId }"""
  }
}
