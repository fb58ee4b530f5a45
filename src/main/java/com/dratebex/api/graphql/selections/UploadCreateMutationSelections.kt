/*
 * Describes the uploadCreate mutation as one root field with fifteen arguments, each bound to the
 * operation variable of the same name. The arguments cover the file's name, type, size,
 * dimensions, chunking, transcoding and team. The field returns a nullable Image object whose
 * contents come from a nested set built from the shared Image fragment.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.ImageFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

public object UploadCreateMutationSelections {
  /**
   * Nested set for the Image result. It must be declared before __root because root's initializer
   * passes it to selections(), and object properties initialize top to bottom.
   */
  private val __uploadCreate: List<CompiledSelection> = run {
    val _typename = CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    // The Image fragment applies only when the returned object's __typename is Image. Its fields
    // are whatever ImageFragmentSelections.__root lists.
    val _infragment_Image = CompiledFragment.Builder("Image", listOf("Image")).apply {
      this.selections(ImageFragmentSelections.__root)
    }.build()
    listOf(_typename,
        _infragment_Image)
  }

  public val __root: List<CompiledSelection> = run {
    // Image.type has no notNull(), so a null uploadCreate result is accepted. Both size and
    // sizeLong are passed as separate variables.
    val _field = CompiledField.Builder("uploadCreate", Image.type)
    listOf(_field.arguments(listOf(CompiledArgument.Builder("chunkUpload", CompiledVariable("chunkUpload")).build(),
        CompiledArgument.Builder("contentType", CompiledVariable("contentType")).build(),
        CompiledArgument.Builder("fileName", CompiledVariable("fileName")).build(),
        CompiledArgument.Builder("finishedAtTranscode", CompiledVariable("finishedAtTranscode")).build(),
        CompiledArgument.Builder("height", CompiledVariable("height")).build(),
        CompiledArgument.Builder("maxChunkSize", CompiledVariable("maxChunkSize")).build(),
        CompiledArgument.Builder("showOnMedia", CompiledVariable("showOnMedia")).build(),
        CompiledArgument.Builder("sid", CompiledVariable("sid")).build(),
        CompiledArgument.Builder("size", CompiledVariable("size")).build(),
        CompiledArgument.Builder("sizeLong", CompiledVariable("sizeLong")).build(),
        CompiledArgument.Builder("skipTranscoding", CompiledVariable("skipTranscoding")).build(),
        CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build(),
        CompiledArgument.Builder("transcodeSizes", CompiledVariable("transcodeSizes")).build(),
        CompiledArgument.Builder("uploadType", CompiledVariable("uploadType")).build(),
        CompiledArgument.Builder("width", CompiledVariable("width")).build())).selections(__uploadCreate).build())
  }
}
