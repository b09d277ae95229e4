package store

import androidx.compose.runtime.saveable.Saver

/** A Compose [Saver] of any value, as the merged date picker code keeps its state saver. */
typealias SaverImpl = Saver<*, *>
