/*
 * Immutable pair of long start and end values; the static initializer builds one range from
 * RangeDefaults and keeps no reference to it.
 */
package unnamed;

public final class LongRange {
	public static final int EMPTY;
	public final long start;
	public final long end;

	static {
		EMPTY = 0;
		RangeDefaults defaults = new RangeDefaults();
		new LongRange(defaults.start, defaults.end);
	}

	public LongRange(long start, long end) {
		this.start = start;
		this.end = end;
	}
}
