package editor

/** [EditorState.isNewManual]: the sheet adds an item by hand rather than editing one. */
val EditorState.isNew: Boolean get() = isNewManual
