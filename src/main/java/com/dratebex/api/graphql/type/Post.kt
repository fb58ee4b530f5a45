package com.dratebex.api.graphql.type

import util.AdapterUtils
import schema.SchemaType

/**
 * No fields; "Post" is passed to AdapterUtils.buildType once and held statically.
 */
public class Post {
    public companion object {
        public val type: SchemaType = AdapterUtils.buildType("Post")
    }
}
