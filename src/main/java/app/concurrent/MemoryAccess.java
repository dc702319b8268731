package app.concurrent;

import libcore.io.Memory;

public final class MemoryAccess {

  public static final int DEFAULT_OFFSET = 0;

  static {
    // Resolves the Memory class as soon as this class is initialized.
    Class<Memory> memory = Memory.class;
  }

  public static Class<?> memoryClass() {
    return Memory.class;
  }
}
