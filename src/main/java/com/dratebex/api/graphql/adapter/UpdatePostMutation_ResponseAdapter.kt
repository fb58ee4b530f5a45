/*
 * Converts the JSON response of UpdatePostMutation into UpdatePostMutation.Data and back. Data
 * reads the postUpdate key and hands its object to PostUpdate through a buffered, nullable
 * wrapper. PostUpdate reads __typename, then rewinds the reader so the post fragment adapter can
 * read the same object again from its start. Writing follows the same path, and the fragment's
 * fields are written into the object that PostUpdate writes.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.UpdatePostMutation
import com.dratebex.api.graphql.fragment.PostFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object UpdatePostMutation_ResponseAdapter {
  public object Data : Adapter<UpdatePostMutation.Data> {
    /**
     * Index 0 of this list is the only key the reader loop acts on.
     */
    public val RESPONSE_NAMES: List<String> = listOf("postUpdate")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePostMutation.Data {
      var _postUpdate: UpdatePostMutation.PostUpdate? = null
      // selectName gives the index of the next listed key, and any other result ends the loop. A
      // response without postUpdate therefore leaves the field null, and {"postUpdate": null}
      // gives Data(postUpdate = null) as well.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object, and PostUpdate.fromJson needs that buffer to
          // rewind and read the object a second time.
          0 -> _postUpdate = UpdatePostMutation_ResponseAdapter.PostUpdate.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdatePostMutation.Data(
        postUpdate = _postUpdate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdatePostMutation.Data
    ) {
      writer.name("postUpdate")
      UpdatePostMutation_ResponseAdapter.PostUpdate.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.postUpdate)
    }
  }

  public object PostUpdate : Adapter<UpdatePostMutation.PostUpdate> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePostMutation.PostUpdate {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the start of the same object
      reader.rewind()
      val postFragment = PostFragmentImpl_ResponseAdapter.PostFragment.fromJson(reader, customScalarAdapters)
      // The !! throws a NullPointerException when the object had no __typename, so that key is
      // required even though the variable starts as null.
      return UpdatePostMutation.PostUpdate(
        __typename = __typename!!,
        postFragment = postFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdatePostMutation.PostUpdate
    ) {
      // Only __typename is named here. The fragment adapter then writes its own fields into the
      // same open object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PostFragmentImpl_ResponseAdapter.PostFragment.toJson(writer, customScalarAdapters, value.postFragment)
    }

    /**
     * This is an object property, so it is set before fromJson can run, even though it is declared
     * after the methods.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
