/*
 * Wraps the CreateComment GraphQL mutation so an Apollo client can send it and parse the reply. A
 * caller builds an instance with postId and message. The client reads id(), document() and name()
 * to identify the request, serializeVariables() to write both values as JSON, and adapter() to
 * turn the response into Data. Data holds the nullable commentCreate result, whose CommentCreate
 * keeps the __typename and the fields read through CommentFragment, while rootField() describes
 * that selection tree from the root.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.CreateCommentMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.CreateCommentMutation_VariablesAdapter
import com.dratebex.api.graphql.fragment.CommentFragment
import com.dratebex.api.graphql.selections.CreateCommentMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The Apollo Mutation interface is written fully qualified because the imported name Mutation here
 * is the schema type that rootField() uses.
 */
data class CreateCommentMutation(
  val postId: String,
  val message: String,
) : com.apollographql.apollo3.api.Mutation<CreateCommentMutation.Data> {
  override fun id(): String {
    return OPERATION_ID
  }

  override fun document(): String {
    return OPERATION_DOCUMENT
  }

  override fun name(): String {
    return OPERATION_NAME
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateCommentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateCommentMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(CreateCommentMutationSelections.__root)
    return builder.build()
  }

  /**
   * commentCreate is nullable, so a response carrying null for that field still yields a Data
   * instance rather than a missing one.
   */
  data class Data(
    val commentCreate: CommentCreate?,
  ) : com.apollographql.apollo3.api.Mutation.Data {
    override fun equals(other: Any?): Boolean {
      return (this === other || other is Data && (commentCreate == other.commentCreate))
    }

    override fun hashCode(): Int {
      // A null commentCreate hashes to 0, which stays consistent with equals, where two nulls
      // compare equal.
      return if (commentCreate == null) 0 else commentCreate.hashCode()
    }

    override fun toString(): String {
      return "Data(commentCreate=$commentCreate)"
    }
  }

  data class CommentCreate(
    val __typename: String,
    val commentFragment: CommentFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      return (this === other ||
          other is CommentCreate && (__typename == other.__typename && commentFragment == other.commentFragment))
    }

    override fun hashCode(): Int {
      // Combines both fields with the factor 31: a typename hash of 2 and a fragment hash of 5
      // give 2*31+5 = 67.
      return (__typename.hashCode()) * 31 + (commentFragment.hashCode())
    }

    override fun toString(): String {
      return "CommentCreate(__typename=$__typename, commentFragment=$commentFragment)"
    }
  }

  companion object {
    const val OPERATION_ID: String = "ec692499459d00b211acc85eecd95abe8ca090a9a94254a9472ab40029921d7e"

    /**
     * The text also defines CommentFragment and the Poster, Image and UploadChunk fragments it
     * spreads, since every fragment a GraphQL document spreads must be defined in the same text.
     * ${'$'} keeps each variable's dollar sign out of Kotlin string templating, and the getter
     * rebuilds the string on each read.
     */
    val OPERATION_DOCUMENT: String
      get() = """
      mutation CreateComment(${'$'}postId: String!, ${'$'}message: String!) { commentCreate(postId: ${'$'}postId, message: ${'$'}message) { __typename ...CommentFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment CommentFragment on Comment { id message createdAt isOwner moreComments createdBy { __typename ...PosterFragment } }
      """.trimIndent()

    const val OPERATION_NAME: String = "CreateComment"
  }
}
