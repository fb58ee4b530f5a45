/*
 * Describes the PostApprove GraphQL mutation, which passes an optional post id and team id and
 * gets back one nullable string. Apollo builds the request from id, document and name and writes
 * the two variables through serializeVariables. It parses the reply with adapter() into Data and
 * uses rootField() for the compiled selection tree.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.PostApproveMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.PostApproveMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.PostApproveMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Both ids default to Optional.Absent, which Apollo keeps distinct from Optional.Present(null). A
 * caller can therefore leave either variable unsent or send an explicit null, and the document
 * declares both as nullable String.
 */
data class PostApproveMutation(
    public val postId: Optional<String?> = Optional.Absent,
    public val teamId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<PostApproveMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    PostApproveMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = PostApproveMutation_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(PostApproveMutationSelections.__root)
    return builder.build()
  }

  /**
   * postApprove is nullable, so a reply whose field is null still parses into Data and callers
   * must check for null.
   */
  public data class Data(
    public val postApprove: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "7fc833706024774f752730bea40a83c09663139dc3972e204db98ee5670a9392"

    public val OPERATION_DOCUMENT: String
      get() =
        "mutation PostApprove(\$postId: String, \$teamId: String) { postApprove(postId: \$postId, teamId: \$teamId) }"

    public const val OPERATION_NAME: String = "PostApprove"
  }
}
