package v0;

/** Stand-in (compile-only): ui's AndroidComposeView, for access$onRequestFocusForOwner. */
public final class AndroidComposeView {
    public static boolean e(AndroidComposeView view, Object focusDirection, Object previouslyFocusedRect) {
        throw new UnsupportedOperationException();
    }
}
