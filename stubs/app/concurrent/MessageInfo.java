// Stand-in for protobuf-lite's RawMessageInfo (not public): a message's default instance with its
// schema string and field objects.
package app.concurrent;

public final class MessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
