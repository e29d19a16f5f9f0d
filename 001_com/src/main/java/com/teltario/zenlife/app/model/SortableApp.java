/*
 * Holds one app's label, count, rank and hidden or pinned flags, and lets lists of them be sorted;
 * apps left at the default sortOrder of Integer.MAX_VALUE come after ordered ones of equal rank.
 */
package com.teltario.zenlife.app.model;

public class SortableApp implements Comparable {
	public String label;
	public int count;
	public String packageId = "";
	public int rank = 0;
	public boolean hidden;
	public boolean pinned;
	public int sortOrder = Integer.MAX_VALUE;

	@Override
	public int compareTo(Object o) {
		// Passing anything that is not a SortableApp throws ClassCastException here.
		SortableApp anotherApp = (SortableApp) o;
		return compareWith(anotherApp);
	}

	// higher rank first, then lower sort order first
	public int compareWith(SortableApp another) {
		// For example, ranks 3 and 1 give -1, so rank 3 sorts first. Equal ranks with sortOrder 5
		// and 9 also give -1.
		if (rank > another.rank) {
			return -1;
		} else if (rank < another.rank) {
			return 1;
		} else {
			if (sortOrder > another.sortOrder) {
				return 1;
			} else if (sortOrder < another.sortOrder) {
				return -1;
			} else {
				return 0;
			}
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof SortableApp) {
			if (o != null) {
				SortableApp another = (SortableApp) o;
				if (packageId.equals(another.packageId)) {
					return true;
				}
			}
		}
		return super.equals(o);
	}
}
