/*
 * Supplies message info for any GeneratedMessage subclass by asking its default instance through
 * dynamicMethod(3). Other classes are rejected with IllegalArgumentException, and any failure
 * during the lookup is wrapped in a RuntimeException.
 */
package app.concurrent;

public final class ReflectiveMessageInfoFactory implements MessageInfoFactory {
  /**
   * One shared instance, since the class holds no state.
   */
  public static final ReflectiveMessageInfoFactory INSTANCE = new ReflectiveMessageInfoFactory();

  @Override
  public final boolean isSupported(Class<?> clazz) {
    return GeneratedMessage.class.isAssignableFrom(clazz);
  }

  @Override
  public final MessageInfo getMessageInfo(Class<?> clazz) {
    if (!GeneratedMessage.class.isAssignableFrom(clazz)) {
      String clazzName = clazz.getName();
      throw new IllegalArgumentException(
          clazzName.length() != 0
              ? "Unsupported message type: ".concat(clazzName)
              : new String("Unsupported message type: "));
    }

    try {
      // Any exception from this lookup becomes a RuntimeException carrying the class name and the
      // cause. That includes a ClassCastException when the result is not a MessageInfo.
      return (MessageInfo) GeneratedMessage
          .getDefaultInstance(clazz.asSubclass(GeneratedMessage.class))
          .dynamicMethod(3);
    } catch (Exception e) {
      String clazzName = clazz.getName();
      throw new RuntimeException(
          clazzName.length() != 0
              ? "Unable to get message info for ".concat(clazzName)
              : new String("Unable to get message info for "),
          e);
    }
  }
}
