// Stand-in for protobuf-lite's MessageInfoFactory (not public).
package app.concurrent;

public interface MessageInfoFactory {
    boolean isSupported(Class<?> clazz);

    MessageInfo getMessageInfo(Class<?> clazz);
}
