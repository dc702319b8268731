// Stand-in for protobuf-lite's ProtobufArrayList (not public): its empty list, taken from protobuf
// (a GeneratedMessageLite subclass only to reach the protected factory).
package app.concurrent;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public abstract class ProtoArrayList extends GeneratedMessageLite {
    public static final Internal.ProtobufList<?> EMPTY = emptyProtobufList();
}
