package v0;

/** Stand-in (compile-only): ui's AndroidComposeView, for access$onRequestFocusForOwner. */
public final class r_2 {
    public static boolean e(r_2 view, Object focusDirection, Object previouslyFocusedRect) {
        throw new UnsupportedOperationException();
    }
}
