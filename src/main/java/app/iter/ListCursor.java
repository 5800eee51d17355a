/*
 * Walks a List as a ListIterator through one shared index, which is the slot that next returns.
 * Each operation reads and moves that index and writes straight through to the list.
 */
package app.iter;

import java.util.List;
import java.util.ListIterator;

import markers.IteratorMarker;

public final class ListCursor implements ListIterator, IteratorMarker {

	public final List list;
	public int index;



	public ListCursor(int index, List list) {
		this.list = list;
		this.index = index;
	}

	public final void add(final Object o) {
		final int i = this.index;
		this.list.add(i, o);
		this.index = i + 1;
	}

	@Override
	public final boolean hasNext() {
		return this.index < this.list.size();
	}

	public final boolean hasPrevious() {
		return this.index > 0;
	}

	public final Object next() {
		final int i = this.index;
		this.index = i + 1;
		return this.list.get(i);
	}

	public final int nextIndex() {
		return this.index;
	}

	@Override
	public final Object previous() {
	  // Steps back first, so from index 3 it returns element 2 and leaves index at 2.
	  final int i = this.index;
	  this.index = i - 1;
	  return this.list.get(i - 1);
	}

	public final int previousIndex() {
		return this.index - 1;
	}

	@Override
	public final void remove() {
		// Deletes the element at index-1 and steps back, so the next call to next skips nothing.
		final int i = this.index;
		this.index = i - 1;
		this.list.remove(i - 1);
	}

	@Override
	public final void set(final Object o) {
		this.list.set(this.index - 1, o);
	}

}
