/*
 * Holds helpers for message code: hash helpers that follow the JDK's Long and Boolean hash
 * formulas, and a merge of one message into another of the same class.
 */
package app.concurrent;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;

import com.google.protobuf.CodedInputStream;

public final class ProtoUtil {
  public static final Charset UTF8 = Charset.forName("UTF-8");
  public static final byte[] EMPTY_BYTES = new byte[0];

  public static int hashLong(long value) {
    // Folds the high 32 bits onto the low 32. For example, 2^32 + 5 hashes to 1 ^ 5 = 4.
    return ((int) (value ^ (value >>> 32)));
  }

  public static int hashBoolean(boolean value) {
    return value ? 1231 : 1237;
  }

  /**
   * Turns target into a builder, merges source into it and returns the partial build. A source
   * whose class differs from the builder's default instance raises IllegalArgumentException.
   */
  public static Object mergeFrom2(Object target, Object source) {
    GeneratedBuilder builder = ((GeneratedMessage) target).toBuilder();
    GeneratedMessage messageLite = (GeneratedMessage) source;
    Objects.requireNonNull(builder);
    GeneratedBuilder builder2 = (GeneratedBuilder) builder;
    if (builder2.defaultInstance.getClass().isInstance(messageLite)) {
      builder2.mergeFrom((GeneratedMessage) messageLite);
      return builder2.buildPartial();
    }
    throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
  }

  static  {
    Charset.forName("ISO-8859-1");
    ByteBuffer.wrap(EMPTY_BYTES);
    CodedInputStream.newInstance(EMPTY_BYTES);
  }
}
