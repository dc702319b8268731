// Stand-in for the generated builder of ConfigMessage (protobuf-lite builders hold no code of their own).
package app.concurrent;

public final class ConfigMessageBuilder extends GeneratedBuilder<ConfigMessage, ConfigMessageBuilder> {
    public ConfigMessageBuilder() {
        super(ConfigMessage.defaultInstance());
    }
}
