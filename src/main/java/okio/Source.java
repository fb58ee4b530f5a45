/*
 * Byte source contract: read fills a target Buffer given a byteCount and returns a long.
 */
package okio;

import java.io.Closeable;

public interface Source extends Closeable {
   long read(Buffer sink, long byteCount);

   Timeout timeout();
}
