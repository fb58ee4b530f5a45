/*
 * Function object turning any item, null included, into a string.
 */
package slider

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object ToStringLambda : Lambda<String>(1), Function1<Any?, String> {
    override fun invoke(item: Any?) = item.toString()
}
