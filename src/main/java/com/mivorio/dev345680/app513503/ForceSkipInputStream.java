/*
 * Wraps a stream so that skip keeps going until count bytes are passed or the stream ends.
 */
package com.mivorio.dev345680.app513503;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class ForceSkipInputStream extends FilterInputStream {
  public ForceSkipInputStream(InputStream stream) {
    super(stream);
  }
  @Override
  public final long skip(long count) throws IOException {
    long skippedLen = 0L;
    for (; skippedLen < count;) {
      long len = in.skip(count - skippedLen);
      // A zero skip need not mean the end: a single read() decides, with -1 stopping and any byte
      // counting as one.
      if (len == 0) {
        int read = read();
        if (read < 0) {
          break;
        }
        ++len;
      }
      skippedLen += len;
    }
    return skippedLen;
  }
}
