package com.dratebex.api.graphql.type

import util.AdapterUtils
import schema.SchemaType

/**
 * The name string "PostFeedbackReason" is the only input to the shared schema type.
 */
public class PostFeedbackReason {
    public companion object {
        public val type: SchemaType = AdapterUtils.buildType("PostFeedbackReason")
    }
}
