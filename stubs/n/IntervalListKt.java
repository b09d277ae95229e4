package n;

/** Stand-in (compile-only): foundation's IntervalListKt, for its private binarySearch over the intervals. */
public final class IntervalListKt {
    private IntervalListKt() {}

    public static int b(int index, Object intervals) {
        throw new UnsupportedOperationException();
    }
}
