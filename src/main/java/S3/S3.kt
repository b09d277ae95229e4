package S3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon caches and getters that R8 merged into one holder. */
object d_2 {
    /** Icons.Filled.Delete, built once by EntryLambdas. */
    @JvmField
    var b: ImageVector? = null

    /** Icons.Filled.PhotoCamera, built once by EntryLambdas. */
    @JvmField
    var c: ImageVector? = null

    /** The previous-month arrow. */
    @JvmStatic
    fun t(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft
}

/** Icon caches and getters that R8 merged into one holder. */
object l_2 {
    /** Icons.Filled.PhotoLibrary, built once by EntryLambdas. */
    @JvmField
    var c: ImageVector? = null

    /** The edit icon. */
    @JvmStatic
    fun F(): ImageVector = Icons.Filled.Edit

    /** The next-month arrow. */
    @JvmStatic
    fun G(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
