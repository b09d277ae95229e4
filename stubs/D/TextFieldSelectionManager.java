package D;

/** Stand-in (compile-only): foundation's TextFieldSelectionManager, as the mouse-selection observer drives it. */
public final class TextFieldSelectionManager {
    /** access$updateSelection: updates the selection and gives the new range packed in a long. */
    public static long a(TextFieldSelectionManager manager, Object value, long position, boolean isStartHandle, boolean isStartOfSelection,
            Object adjustment, boolean isTouchBasedSelection) {
        throw new UnsupportedOperationException();
    }

    /** access$setHandleState. */
    public void n(Object handleState) {
        throw new UnsupportedOperationException();
    }
}
