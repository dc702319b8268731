/*
 * Message with a bit field, a name, a description and a nested settings message, laid out like
 * generated protocol buffer code. It exposes only its default instance and a dispatch method that
 * answers numbered requests.
 */
package app.concurrent;

public final class ConfigMessage extends GeneratedMessage<ConfigMessage, ConfigMessageBuilder>
  implements MessageOrBuilder {
  private static final ConfigMessage DEFAULT_INSTANCE;
  /**
   * Volatile so that the double-checked parser creation in dispatch publishes a fully built
   * parser.
   */
  private static volatile MessageParser<ConfigMessage> parser;
  private int bitField;
  private String name = "";
  private String description = "";
  private SettingsMessage settings;

  static {
    DEFAULT_INSTANCE = new ConfigMessage();
    GeneratedMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
  }

  public static ConfigMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ConfigMessage emptyInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dispatch(int method) {
    // Codes map as in BatchRequest: 1 returns 1, 3 returns schema info, 4 a new message, 5 a
    // builder, 6 the default instance and 7 the shared parser; all other codes return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new MessageInfo(DEFAULT_INSTANCE, "", objects);

      case 3:
        return new ConfigMessage();
      case 4:
        return new ConfigMessageBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The lock and the re-check ensure that concurrent first calls share a single parser.
        MessageParser<ConfigMessage> parser = ConfigMessage.parser;
        if (parser == null) {
          synchronized (ConfigMessage.class) {
            parser = ConfigMessage.parser;
            if (ConfigMessage.parser == null) {
              parser = new DefaultParser<>(ConfigMessage.DEFAULT_INSTANCE);
              ConfigMessage.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

}
