package E3;

/** Stand-in (compile-only): an unidentified kotlinx.coroutines.flow type, the field type of a library continuation. */
public interface U_2 {
}
