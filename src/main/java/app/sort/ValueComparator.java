/*
 * Orders SortItem objects by their value field using compareValues, which places null before
 * non-null.
 */
package app.sort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ValueComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((SortItem) obj).value, ((SortItem) obj2).value);
    }
}
