/*
 * Describes the SetUserUpdate GraphQL mutation as an Apollo operation that sends one optional
 * userDetail input and expects a single nullable string back. The client writes variables through
 * serializeVariables, which hands off to the variables adapter. It sends the text from document()
 * or the id from id(), then reads the reply through adapter() into Data, with rootField() giving
 * the response's selection tree.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.adapter.SetUserUpdateMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetUserUpdateMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetUserUpdateMutationSelections
import com.dratebex.api.graphql.type.UserInput

/**
 * Defaulting userDetail to Optional.Absent lets callers build the mutation with no input, and the
 * Optional wrapper keeps an unset value apart from an explicit null UserInput.
 */
data class SetUserUpdateMutation(
  public val userDetail: Optional<UserInput?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<SetUserUpdateMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetUserUpdateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) wraps the Data adapter as an object adapter that reads fields as they stream
   * instead of buffering them first.
   */
  override fun adapter(): Adapter<Data> = SetUserUpdateMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder("data", com.dratebex.api.graphql.type.Mutation.type).selections(SetUserUpdateMutationSelections.__root).build()

  data class Data(
    val userUpdate: String?
  ) : com.apollographql.apollo3.api.Mutation.Data {
    override fun toString(): String = "Data(userUpdate=$userUpdate)"

    // A null userUpdate hashes to 0 through Kotlin's nullable hashCode, so two Data values with
    // null fields hash and compare equal.
    override fun hashCode(): Int {
      var result = userUpdate.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (userUpdate != other.userUpdate) return false
      return true
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "e406096be8bf0f8bdb2ce85530b7acf815455cd493be26c271d65bd90fd3a7cc"

    /**
     * Each ${'$'} yields a literal dollar sign, producing $userDetail in the query text; being a
     * getter, the string is rebuilt on every read.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetUserUpdate(${'$'}userDetail: UserInput) { " +
        "userUpdate(user: ${'$'}userDetail) " +
        "}"

    const val OPERATION_NAME: String = "SetUserUpdate"
  }
}
