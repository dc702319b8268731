/*
 * Iterates a SmallSortedMap's entries. It first walks the map's entry list by index, then walks
 * its overflow map through an iterator created on first use. It can also remove the entry last
 * returned from either source.
 */
package app.concurrent;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
  public int index;
  public boolean canRemove;
  public Iterator<Map.Entry> lazyOverflowIterator;
  public final SmallSortedMap map;

  public MapEntryIterator(SmallSortedMap map) {
    this.map = map;
    // Starts at -1 so the first next() pre-increments to index 0.
    this.index = -1;
  }

  @Override
  public final boolean hasNext() {
    // Short-circuiting means the overflow map is consulted only once index + 1 reaches the list
    // size.
    return (index + 1 < map.entryList.size())
        || (!map.overflowEntries.isEmpty() && getOverflowIterator().hasNext());
  }

  @Override
  public final Object next() {
    canRemove = true;
    // The index keeps growing past the list size during overflow calls. That is how remove() tells
    // which source the last entry came from.
    return (++index < map.entryList.size())
        ? (Map.Entry) map.entryList.get(index)
        : getOverflowIterator().next();
  }

  @Override
  public final void remove() {
    if (!canRemove) {
      throw new IllegalStateException("remove() was called before next()");
    }
    canRemove = false;
    map.checkMutable();

    if (index < map.entryList.size()) {
      // The index steps back by one, so the next pre-increment revisits the same slot. For
      // example, removing at index 2 leaves index 1, and next() reads slot 2 again.
      map.removeArrayEntry(index--);
    } else {
      getOverflowIterator().remove();
    }
  }

  public final Iterator<Map.Entry> getOverflowIterator() {
    // The overflow iterator is created once and reused, so its position survives between calls.
    if (lazyOverflowIterator == null) {
      lazyOverflowIterator = map.overflowEntries.entrySet().iterator();
    }
    return lazyOverflowIterator;
  }
}
