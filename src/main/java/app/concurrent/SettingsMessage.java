/*
 * Protobuf-style message holding a timestamp in microseconds and an integer status. One default
 * instance is registered at class load, and builders come from it. Fields are written only through
 * the static setters. dispatch hands out the default instance, new instances, builders, schema
 * info or the shared parser, depending on its argument.
 */
package app.concurrent;

public final class SettingsMessage extends GeneratedMessage<SettingsMessage, PayloadBuilder> implements MessageOrBuilder {

    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

    private long timestampMicros;
    private int status;

    public static PayloadBuilder newBuilder() {
        return (PayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final long getTimestampMicros() {
        return timestampMicros;
    }

    public final int getStatus() {
        return status;
    }

    private static volatile MessageParser<SettingsMessage> PARSER;

    // The argument selects which generated object is returned.
    @Override
    public final Object dispatch(int i) {
        // Arguments are one-based: dispatch(1) returns the byte 1, dispatch(4) a new empty message
        // and dispatch(7) the parser. Values outside 1 to 7 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"", ""};
                SettingsMessage defaultInstance = SettingsMessage.DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objects);
            }
            case 3:
                return new SettingsMessage();
            case 4:
                return new PayloadBuilder(null);
            case 5:
                return SettingsMessage.DEFAULT_INSTANCE;
            case 6: {
                MessageParser<SettingsMessage> messageParser = SettingsMessage.PARSER;

                // This is double-checked locking: the volatile PARSER is read once without a lock
                // and again under the class lock, so only one parser is created even when threads
                // race.
                if (messageParser == null) {
                    synchronized (SettingsMessage.class) {
                        messageParser = SettingsMessage.PARSER;

                        if (messageParser == null) {
                            messageParser = new DefaultParser<>(SettingsMessage.DEFAULT_INSTANCE);
                            SettingsMessage.PARSER = messageParser;
                        }
                    }
                }

                return messageParser;
            }
            default:
                return null;
        }
    }

    static {
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static void setTimestampMicros(SettingsMessage instance, long value) {
        instance.timestampMicros = value;
    }

    public static void setStatus(SettingsMessage instance, int value) {
        instance.status = value;
    }
}
