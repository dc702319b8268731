/*
 * Reads and writes repeated-field lists stored at a raw field offset inside a message object.
 * mutableListAt replaces a frozen list with a growable copy and stores it back, makeImmutable
 * freezes the stored list in place, and mergeLists appends another message's list found at the
 * same offset.
 */
package app.concurrent;

import java.util.List;

import com.google.protobuf.Internal.ProtobufList;

public final class RepeatedListAccessor extends ListFieldAccess {

  @Override
  public final <L> List<L> mutableListAt(Object message, long offset) {
    ProtobufList<L> list = (ProtobufList<L>) UnsafeAccess.getObject(message, offset);
    if (!list.isModifiable()) {
      int size = list.size();
      // Growth doubles, or starts at 10 for an empty list; for example, a frozen list of 3 is
      // copied with capacity 6.
      int newSize = size == 0 ? 10 : size * 2;
      list = list.mutableCopyWithCapacity(newSize);
      UnsafeAccess.putObject(message, offset, list);
    }
    return list;
  }

  @Override
  public final void makeImmutable(Object message, long offset) {
    ProtobufList<?> list = (ProtobufList<?>) UnsafeAccess.getObject(message, offset);
    list.makeImmutable();
  }

  @Override
  public final <E> void mergeLists(Object message, Object otherMessage, long offset) {
    ProtobufList<E> list = (ProtobufList<E>) UnsafeAccess.getObject(message, offset);
    ProtobufList<E> list2 = (ProtobufList<E>) UnsafeAccess.getObject(otherMessage, offset);
    int size = list.size();
    int size2 = list2.size();

    if (size > 0 && size2 > 0) {
      if (!list.isModifiable()) {
        list = list.mutableCopyWithCapacity(size + size2);
      }
      list.addAll(list2);
    }
    // An empty list is replaced by the other message's list object itself, which both messages
    // then share. For example, sizes 0 and 2 store list2, while sizes 2 and 0 keep the original
    // list unchanged.
    UnsafeAccess.putObject(message, offset, size > 0 ? list : list2);
  }
}
