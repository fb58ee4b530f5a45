/*
 * Buffered reading contract over a Source that is also a ReadableByteChannel. It offers typed
 * readers for big- and little-endian integers, strings and byte strings, lookahead through
 * request, require and exhausted, and search and match helpers over the buffered bytes.
 */
package okio;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
   byte[] readByteArray();

   boolean exhausted();

   void require(long byteCount);

   long indexOfByteString(ByteString bytes);

   int select(SelectOptions options);

   long readDecimalLong() throws EOFException;

   InputStream inputStream();

   void readFullyTo(Buffer sink, long byteCount) throws EOFException;

   String readUtf8Line(long byteCount);

   String readString(Charset charset);

   ByteString readByteString();

   /**
    * Both buffer() and getBuffer() return the Buffer, so every implementation must supply both.
    */
   Buffer buffer();

   boolean rangeEquals(long offset, ByteString bytes);

   boolean request(long byteCount);

   long readAll(BufferedSink sink);

   Buffer getBuffer();

   String readUtf8();

   ByteString readByteString(long byteCount);

   int readIntLe();

   byte readByte();

   void readFully(byte[] sink) throws EOFException;

   int readInt();

   /**
    * readLong, readShort and the little-endian readers declare EOFException, while readInt,
    * readIntLe and readByte do not.
    */
   long readLong() throws EOFException;

   short readShort() throws EOFException;

   void skip(long byteCount);

   short readShortLe() throws EOFException;

   long readLongLe() throws EOFException;
}
