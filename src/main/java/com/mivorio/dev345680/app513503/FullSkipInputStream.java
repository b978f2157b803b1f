/*
 * Makes skip persist until count bytes are skipped or end of stream. For example, with count 10,
 * inner skips of 4, then 0 plus one read byte, then 5 give 10.
 */
package com.mivorio.dev345680.app513503;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class FullSkipInputStream extends FilterInputStream {
  public FullSkipInputStream(InputStream stream) {
    super(stream);
  }
  @Override
  public final long skip(long count) throws IOException {
    long skippedLength = 0L;
    for (; skippedLength < count;) {
      long len = in.skip(count - skippedLength);
      // When the inner skip gives 0, a read() of -1 ends the loop early, so the result can fall
      // short of count.
      if (len == 0) {
        int read = read();
        if (read < 0) {
          break;
        }
        ++len;
      }
      skippedLength += len;
    }
    return skippedLength;
  }
}
