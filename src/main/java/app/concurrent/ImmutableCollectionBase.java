/*
 * Base for read-only collections. Every mutator throws UnsupportedOperationException, and
 * iteration comes from the subclass's createIterator. toArray fills arrays either by copying a
 * range of the backing array that internalArray exposes or by asking copyIntoArray to write the
 * elements.
 */
package app.concurrent;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableIterator;

public abstract class ImmutableCollectionBase<E> extends AbstractCollection<E> implements Serializable {

    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public abstract boolean contains(@CheckForNull Object object);

    public abstract UnmodifiableIterator createIterator();

    public final Object[] toArray() {
        // A zero-length array sends a non-empty collection down the too-small path, so the result
        // is a new Object array.
        return toArray(EMPTY_ARRAY);
    }

    public final <T> T[] toArray(T[] dst) {
        Objects.requireNonNull(dst);
        int standardSize = size();
        int dstSize = dst.length;

        // When dst is too small and a backing array exists, its [getStartIndex, getEndIndex) slice
        // is copied with dst's runtime type. Both index methods throw here, so a subclass that
        // returns a non-null internalArray must override them. Otherwise a fresh array of exactly
        // size() elements of dst's component type is allocated.
        if (dstSize < standardSize) {
            Object[] targetArray = internalArray();

            if (targetArray != null) {
                int startIndex = getStartIndex();
                int endIndex = getEndIndex();

                return (T[]) Arrays.copyOfRange(targetArray, startIndex, endIndex, dst.getClass());
            }

            dst = (T[]) Array.newInstance(dst.getClass().getComponentType(), standardSize);
        }
        else if (dstSize > standardSize) {
            dst[standardSize] = null;
        }

        copyIntoArray((Object[]) dst);
        return dst;
    }

    @Override
    public Iterator iterator() {
        Iterator iterator = createIterator();
        return iterator;
    }

    int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    int getStartIndex() {
        throw new UnsupportedOperationException();
    }

    public ImmutableList<E> asList() {
        throw null;
    }

    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean remove(@CheckForNull Object dst) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean removeAll(Collection<?> dst) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean retainAll(Collection<?> dst) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean add(E element) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean addAll(Collection<? extends E> elements) {
        throw new UnsupportedOperationException();
    }

    public int copyIntoArray(Object[] dst) {
        throw null;
    }

    @CheckForNull
    public Object[] internalArray() {
        return null;
    }

    abstract boolean isPartialView();
}
