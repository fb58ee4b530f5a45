/*
 * Byte destination contract; close and flush drop IOException from their throws clauses, so
 * callers need not catch it.
 */
package okio;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
   @Override
   void close();

   @Override
   void flush();

   void write(Buffer source, long byteCount);

   Timeout timeout();
}
