package v0;

/** Stand-in (compile-only): an unidentified androidx.compose.ui.platform type held by a merged library class. */
public final class N0_2 {
}
