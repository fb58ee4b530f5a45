/*
 * Declares an enumeration whose only constant is MULTITHREADED_DEDUPLICATION.
 */
package concurrent;

public enum DeduplicationStrategy {
    MULTITHREADED_DEDUPLICATION
}
