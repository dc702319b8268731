/*
 * Filter stream whose single-array read passes the call straight to the wrapped stream; every
 * other read keeps FilterInputStream's forwarding.
 */
package app.concurrent;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SafeInputStream extends FilterInputStream {
  public SafeInputStream(InputStream in) {
    super(in);
  }

  @Override
  public int read(byte[] b) throws IOException {
    return in.read(b);
  }
}
