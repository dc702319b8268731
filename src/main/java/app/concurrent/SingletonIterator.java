/*
 * Iterator over exactly one value, which may be null. The first next returns the value and marks
 * it consumed; any later call throws NoSuchElementException, and remove is not supported.
 */
package app.concurrent;

import java.util.NoSuchElementException;

import com.google.common.collect.UnmodifiableIterator;

public final class SingletonIterator extends UnmodifiableIterator {

  public final Object value;

  public boolean consumed;

  public SingletonIterator(Object value) {
    super();
    this.value = value;
  }

  @Override
  public final boolean hasNext() {
    return !consumed;
  }

  @Override
  public final Object next() {
    if (consumed) {
      throw new NoSuchElementException();
    }
    consumed = true;
    return value;
  }
}
