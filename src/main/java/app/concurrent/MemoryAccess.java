/*
 * Returns the platform's libcore Memory class object and offers a zero default offset.
 */
package app.concurrent;

import libcore.io.Memory;

public final class MemoryAccess {

  public static final int DEFAULT_OFFSET = 0;

  public static Class<?> memoryClass() {
    return Memory.class;
  }
}
