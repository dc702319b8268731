/*
 * Small sorted map from extension descriptors to values. When it is frozen, it first wraps the
 * list value of every repeated extension in an unmodifiable view, both in the array-held entries
 * and in the overflow entries, and then lets the superclass freeze the map itself. The isImmutable
 * check skips the wrapping when the map is already frozen.
 */
package app.concurrent;

import app.util.EmptyEntries;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImmutableSmallMap extends SmallSortedMap<ExtensionDescriptor, Object> {

  @Override
  public final void makeImmutableEntries() {
    if (!isImmutable) {
      for (int i = 0; i < arrayEntryCount(); i++) {
        Map.Entry<ExtensionDescriptor, Object> entry = entryAt(i);
        if (((ExtensionDescriptor) entry.getKey()).isRepeated()) {
          List<?> value = (List<?>) entry.getValue();
          entry.setValue(Collections.unmodifiableList(value));
        }
      }
      for (Map.Entry<ExtensionDescriptor, Object> entry :
          overflowEntries.isEmpty() ? EmptyEntries.INSTANCE : overflowEntries.entrySet()) {
        if (((ExtensionDescriptor) entry.getKey()).isRepeated()) {
          List<?> value = (List<?>) entry.getValue();
          entry.setValue(Collections.unmodifiableList(value));
        }
      }
    }
    super.makeImmutableEntries();
  }

  public ImmutableSmallMap(int arraySize) {
    super(arraySize);
  }
}
