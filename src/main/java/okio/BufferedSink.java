/*
 * Buffered writing contract over a Sink that is also a WritableByteChannel; each write method
 * returns a BufferedSink so calls can be chained, while emit, emitCompleteSegments and flush move
 * buffered bytes onward.
 */
package okio;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
   /**
    * The offset and byteCount come before the source array.
    */
   BufferedSink writeBytesRange(int offset, int byteCount, byte[] source);

   BufferedSink writeByte(int b);

   BufferedSink writeDecimalLong(long v);

   OutputStream outputStream();

   long writeAll(Source source);

   BufferedSink emitCompleteSegments();

   BufferedSink writeUtf8(String string);

   BufferedSink writeLong(long v);

   Buffer buffer();

   /**
    * As with writeBytesRange, the begin and end indexes come before the string.
    */
   BufferedSink writeUtf8Range(int beginIndex, int endIndex, String string);

   @Override
   void flush();

   BufferedSink emit();

   BufferedSink writeBytes(byte[] source);

   BufferedSink writeShort(int s);

   BufferedSink writeInt(int i);

   BufferedSink writeByteString(ByteString byteString);
}
