// Stand-in for protobuf-lite's DefaultInstanceBasedParser: the parser a message keeps, made from its
// default instance.
package app.concurrent;

public final class DefaultParser<T> implements MessageParser<T> {
    public final T defaultInstance;

    public DefaultParser(T defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
