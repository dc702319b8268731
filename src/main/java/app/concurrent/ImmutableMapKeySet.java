/*
 * Presents the keys of an ImmutableMap as an immutable collection. Iteration and array copying
 * come from a separate key list, while size and membership are answered by the map. The list and
 * the map must hold the same keys, or these two views disagree.
 */
package app.concurrent;

import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableListIterator;

public final class ImmutableMapKeySet<K> extends ImmutableCollectionBase<K> {
	public final transient ImmutableList<K> list;
	public final transient ImmutableMap<K, ?> map;
	@Override
	public final ImmutableList<K> asList() {
		return (ImmutableList<K>)this.list;
	}

	@Override
	public final Iterator iterator() {
		// Both iterator methods start a fresh list iterator at index 0, so every call walks from
		// the first key.
		return this.list.listIterator(0);
	}

	@Override
	public final UnmodifiableListIterator createIterator() {
		return this.list.listIterator(0);
	}

	@Override
	public final int size() {
		// The size comes from the map.
		return this.map.size();
	}

	protected boolean isPartialView() {
		throw new AbstractMethodError();
	}

	@Override
	public final int copyIntoArray(final Object[] array) {
		// Copies in list order, which is also the iteration order.
		return CollectionArrays.copyIntoArray(this.list, array);
	}

	@Override
	public final boolean contains(@NullableDecl final Object key) {
		// A key mapped to null would count as absent. ImmutableMap holds no null values, so this
		// test matches key membership.
		return this.map.get(key) != null;
	}

	public ImmutableMapKeySet(final ImmutableMap<K, ?> map, final ImmutableList<K> list) {
		super();
		this.map = map;
		this.list = list;
	}
}
