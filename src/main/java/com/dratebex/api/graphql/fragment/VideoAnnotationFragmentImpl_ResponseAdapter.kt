/*
 * Converts between the JSON fields of a video annotation object and the VideoAnnotationFragment
 * data class, in both directions. fromJson reads field names one at a time and matches each
 * against RESPONSE_NAMES by position. It decodes each value into a local holder variable and
 * builds the data class once the object's fields run out. toJson walks the same fields in the same
 * order and writes each name followed by its value, nulls included. Neither method opens or closes
 * the JSON object, so callers must place the reader or writer inside it first.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


/**
 * Namespace for the fragment's adapter; it holds no state of its own.
 */
object VideoAnnotationFragmentImpl_ResponseAdapter {
  /**
   * Stateless singleton, so one instance can serve every decode and encode of this fragment.
   */
  object VideoAnnotationFragment :
      Adapter<com.dratebex.api.graphql.fragment.VideoAnnotationFragment> {
    /**
     * Every field is optional: a name missing from the JSON leaves its holder null, and a name
     * seen twice keeps the later value because each branch simply reassigns. For example
     * {"x":1.5,"tags":["a",null]} sets _x to 1.5 through branch 24 and _tags to ["a", null]
     * through branch 16, and the other 24 fields stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.VideoAnnotationFragment {
      // Holders start as null so that absent fields pass straight through as null constructor
      // arguments.
      var _color: String? = null
      var _createdAt: String? = null
      var _draggable: Boolean? = null
      var _fontSize: Double? = null
      var _height: Double? = null
      var _id: String? = null
      var _linePoints: List<Double?>? = null
      var _lineTool: String? = null
      var _offsetX: Double? = null
      var _offsetY: Double? = null
      var _radius: Double? = null
      var _rotation: Double? = null
      var _scaleX: Double? = null
      var _scaleY: Double? = null
      var _skewX: Double? = null
      var _skewY: Double? = null
      var _tags: List<String?>? = null
      var _text: String? = null
      var _time: Double? = null
      var _type: String? = null
      var _updatedAt: String? = null
      var _uploadId: String? = null
      var _url: String? = null
      var _width: Double? = null
      var _x: Double? = null
      var _y: Double? = null
      // Each pass consumes exactly one field's value; the loop exits only through the else branch.
      while (true) {
        // The returned index is a position in RESPONSE_NAMES, so the branch numbers below are tied
        // to that list's order. The reader skips names not in the list and returns -1 when the
        // object has no more fields, which falls to else.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _draggable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _fontSize = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _height = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Two nullable layers: the outer nullable() lets the whole array be null, and
          // NullableDoubleAdapter lets single points be null, giving List<Double?>?.
          6 -> _linePoints = NullableDoubleAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          7 -> _lineTool = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _offsetX = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> _offsetY = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          10 -> _radius = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          11 -> _rotation = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          12 -> _scaleX = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          13 -> _scaleY = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          14 -> _skewX = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          15 -> _skewY = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Uses the same two-layer shape as linePoints, giving List<String?>? for tags.
          16 -> _tags = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          17 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> _time = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          19 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> _updatedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          21 -> _uploadId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          22 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          23 -> _width = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          24 -> _x = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          25 -> _y = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built only after the loop ends, so it holds every field read from this one JSON object.
      return com.dratebex.api.graphql.fragment.VideoAnnotationFragment(
        color = _color,
        createdAt = _createdAt,
        draggable = _draggable,
        fontSize = _fontSize,
        height = _height,
        id = _id,
        linePoints = _linePoints,
        lineTool = _lineTool,
        offsetX = _offsetX,
        offsetY = _offsetY,
        radius = _radius,
        rotation = _rotation,
        scaleX = _scaleX,
        scaleY = _scaleY,
        skewX = _skewX,
        skewY = _skewY,
        tags = _tags,
        text = _text,
        time = _time,
        type = _type,
        updatedAt = _updatedAt,
        uploadId = _uploadId,
        url = _url,
        width = _width,
        x = _x,
        y = _y,
      )
    }

    /**
     * Writes the 26 fields as name/value pairs in RESPONSE_NAMES order. Null properties are
     * written as explicit JSON nulls and are not left out, so decoding this output with fromJson
     * yields an equal data class.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.VideoAnnotationFragment,
    ) {
      // Each name call must be followed by exactly one value write; otherwise the writer's pairing
      // of names and values breaks.
      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("draggable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.draggable)
      writer.name("fontSize")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.fontSize)
      writer.name("height")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("linePoints")
      // Writes a JSON array, or null for the whole list; null entries inside the list become null
      // array elements.
      NullableDoubleAdapter.list().nullable().toJson(writer, customScalarAdapters, value.linePoints)
      writer.name("lineTool")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lineTool)
      writer.name("offsetX")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.offsetX)
      writer.name("offsetY")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.offsetY)
      writer.name("radius")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.radius)
      writer.name("rotation")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rotation)
      writer.name("scaleX")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.scaleX)
      writer.name("scaleY")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.scaleY)
      writer.name("skewX")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.skewX)
      writer.name("skewY")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.skewY)
      writer.name("tags")
      // Same list handling as linePoints, with string elements.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tags)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("time")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.time)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("updatedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
      writer.name("uploadId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uploadId)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("width")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("x")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.x)
      writer.name("y")
      // Last field; the writer stays inside the object for the caller to close.
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.y)
    }

    /**
     * Field names in the order the fromJson branches expect: index 0 is color and index 25 is y.
     * Inserting or reordering an entry here must be mirrored in the when branches, or values land
     * in the wrong properties.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "color",
      "createdAt",
      "draggable",
      "fontSize",
      "height",
      "id",
      "linePoints",
      "lineTool",
      "offsetX",
      "offsetY",
      "radius",
      "rotation",
      "scaleX",
      "scaleY",
      "skewX",
      "skewY",
      "tags",
      "text",
      "time",
      "type",
      "updatedAt",
      "uploadId",
      "url",
      "width",
      "x",
      "y",
    )
  }
}
