// Stand-in for protobuf-lite's ListFieldSchema (not public): access to a message's list field at an
// Unsafe offset.
package app.concurrent;

import java.util.List;

public abstract class ListFieldAccess {
    public abstract <L> List<L> mutableListAt(Object message, long offset);

    public abstract void makeImmutable(Object message, long offset);

    public abstract <E> void mergeLists(Object message, Object otherMessage, long offset);
}
