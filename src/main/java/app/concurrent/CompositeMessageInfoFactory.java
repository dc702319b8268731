/*
 * Chains message-info factories. A class counts as supported when one of the first two factories
 * supports it, and its info comes from the first of those two that does. The array must hold at
 * least two entries; any entries after the second are never consulted.
 */
package app.concurrent;

public final class CompositeMessageInfoFactory implements MessageInfoFactory {
  public final MessageInfoFactory[] factories;

  public CompositeMessageInfoFactory(MessageInfoFactory... factories) {
    this.factories = factories;
  }

  @Override
  public final boolean isSupported(Class<?> clazz) {
    MessageInfoFactory[] factories = this.factories;
    // Only indices 0 and 1 are read. An array shorter than two throws
    // ArrayIndexOutOfBoundsException whenever the first factory does not match.
    for (int i = 0; i < 2; i++) {
      if (factories[i].isSupported(clazz)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final MessageInfo getMessageInfo(Class<?> clazz) {
    MessageInfoFactory[] factories = this.factories;
    for (int i = 0; i < 2; i++) {
      MessageInfoFactory factory = factories[i];
      if (factory.isSupported(clazz)) {
        return factory.getMessageInfo(clazz);
      }
    }
    // Reached when neither factory supports the class. The class name is appended unless it is
    // empty.
    String clazzName = clazz.getName();
    throw new UnsupportedOperationException(
        clazzName.length() != 0
            ? "No factory is available for message type: ".concat(clazzName)
            : new String("No factory is available for message type: "));
  }
}
