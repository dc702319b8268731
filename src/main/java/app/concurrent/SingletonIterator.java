package app.concurrent;

import java.util.NoSuchElementException;

public final class SingletonIterator extends IteratorBase {

  public final Object value;

  public boolean consumed;

  public SingletonIterator(Object value) {
    super(0);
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
