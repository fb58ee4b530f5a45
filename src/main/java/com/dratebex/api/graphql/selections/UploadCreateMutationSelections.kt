package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.ImageFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable as Variable
import com.apollographql.apollo3.api.notNull

public object UploadCreateMutationSelections {
  /**
   * Must precede __root, since object properties initialise top to bottom and __root reads this
   * list.
   */
  private val __uploadCreate: List<CompiledSelection> = run {
    val _typename = CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    // Image fragment fields apply only when __typename is Image; __typename itself is always
    // requested and non-null.
    val _infragment_Image = CompiledFragment.Builder("Image", listOf("Image")).apply {
      this.selections(ImageFragmentSelections.__root)
    }.build()
    listOf(_typename,
        _infragment_Image)
  }

  public val __root: List<CompiledSelection> = run {
    val _field = CompiledField.Builder("uploadCreate", Image.type)
    // Fifteen arguments in alphabetical order, each bound to the same-named variable. size and
    // sizeLong are distinct arguments, and each needs its own variable.
    listOf(_field.arguments(listOf(CompiledArgument.Builder("chunkUpload", Variable("chunkUpload")).build(),
        CompiledArgument.Builder("contentType", Variable("contentType")).build(),
        CompiledArgument.Builder("fileName", Variable("fileName")).build(),
        CompiledArgument.Builder("finishedAtTranscode", Variable("finishedAtTranscode")).build(),
        CompiledArgument.Builder("height", Variable("height")).build(),
        CompiledArgument.Builder("maxChunkSize", Variable("maxChunkSize")).build(),
        CompiledArgument.Builder("showOnMedia", Variable("showOnMedia")).build(),
        CompiledArgument.Builder("sid", Variable("sid")).build(),
        CompiledArgument.Builder("size", Variable("size")).build(),
        CompiledArgument.Builder("sizeLong", Variable("sizeLong")).build(),
        CompiledArgument.Builder("skipTranscoding", Variable("skipTranscoding")).build(),
        CompiledArgument.Builder("teamId", Variable("teamId")).build(),
        CompiledArgument.Builder("transcodeSizes", Variable("transcodeSizes")).build(),
        CompiledArgument.Builder("uploadType", Variable("uploadType")).build(),
        CompiledArgument.Builder("width", Variable("width")).build())).selections(__uploadCreate).build())
  }
}
