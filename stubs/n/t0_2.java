package n;

/** Stand-in (compile-only): foundation's IntervalListKt, for its private binarySearch over the intervals. */
public final class t0_2 {
    private t0_2() {}

    public static int b(int index, Object intervals) {
        throw new UnsupportedOperationException();
    }
}
