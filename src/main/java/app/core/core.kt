package app.core

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

/** A Compose state holder. */
typealias ComposeState<T> = MutableState<T>

/** A rectangle in floats. */
typealias GeometryRect = Rect

/** A permission request launcher. */
typealias PermissionRequester = ActivityResultLauncher<String>

/** A callback taking one value. */
typealias ValueCallback<T> = (T) -> Unit

/** A callback taking nothing. */
typealias VoidCallback = () -> Unit

/** An activity result launcher of any input type. */
typealias h_2 = ActivityResultLauncher<*>

/** Requests [permission]. */
fun ActivityResultLauncher<String>.request(permission: String) = launch(permission)

/** Launches with [input], which must suit the launcher's contract. */
@Suppress("UNCHECKED_CAST")
fun ActivityResultLauncher<*>.a(input: Any?) = (this as ActivityResultLauncher<Any?>).launch(input)

/** The app-wide state container: the stored preferences. */
typealias AppContainer = app.preferences.UserPreferences
