// Stand-in for protobuf-lite's GeneratedMessageLite as the merged messages use it: each message answers
// int method codes in dispatch (1 is-initialized, 3 message info, 4 new instance, 5 new builder,
// 6 default instance, 7 parser). The messages' schema strings are not kept, so the fields are copied
// and frozen here directly rather than through protobuf's schema.
package app.concurrent;

import com.google.protobuf.Internal;
import com.google.protobuf.MapFieldLite;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessage<M extends GeneratedMessage<M, B>, B extends GeneratedBuilder<M, B>> {
    private static final Map<Class<?>, GeneratedMessage<?, ?>> DEFAULTS = new ConcurrentHashMap<>();

    public abstract Object dispatch(int method);

    public Object dynamicMethod(int method) {
        return dispatch(method);
    }

    protected final B createBuilder() {
        return (B) dispatch(5);
    }

    public final B toBuilder() {
        return createBuilder().mergeFrom((M) this);
    }

    protected static <T extends GeneratedMessage> void registerDefaultInstance(Class<T> type, T instance) {
        DEFAULTS.put(type, instance);
    }

    public static <T extends GeneratedMessage> T getDefaultInstance(Class<T> type) {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return (T) DEFAULTS.get(type);
    }

    /** Copies the message's fields from another of its type; with onlySet, those that differ from the default. */
    final void copyFields(GeneratedMessage<?, ?> from, boolean onlySet) {
        GeneratedMessage<?, ?> defaults = getDefaultInstance(getClass());
        for (Field field : fields()) {
            try {
                Object value = field.get(from);
                if (!onlySet || !Objects.equals(value, field.get(defaults))) {
                    field.set(this, value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Freezes the message's list and map fields, as protobuf does when a message is built. */
    final void makeImmutable() {
        for (Field field : fields()) {
            try {
                Object value = field.get(this);
                if (value instanceof Internal.ProtobufList) {
                    ((Internal.ProtobufList<?>) value).makeImmutable();
                } else if (value instanceof MapFieldLite) {
                    ((MapFieldLite<?, ?>) value).makeImmutable();
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private Field[] fields() {
        Field[] fields = getClass().getDeclaredFields();
        java.util.List<Field> own = new java.util.ArrayList<>();
        for (Field field : fields) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                own.add(field);
            }
        }
        return own.toArray(new Field[0]);
    }
}
