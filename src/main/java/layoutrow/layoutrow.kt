package layoutrow

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/**
 * The system-bars padding of the reports column, between fillMaxSize and verticalScroll, so the
 * scrolled content clears the bars of the edge-to-edge window. The compiled code builds it as an
 * R8-merged lambda ([arity] 3, [id] 1) of a composed insets-padding factory.
 */
@Suppress("UNUSED_PARAMETER")
fun InsetsElement(arity: Int, id: Int): Modifier = Modifier.systemBarsPadding()
