/*
 * Builds three attach-menu entries: photo capture, gallery pick and dictation. Each one hides the
 * menu through the shared menuExpanded state, then hands off to a launcher or callback from the
 * caller. Results arrive in those launchers' own handlers.
 */
package app.meallog

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Mic
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

// Items of the attach menu; each one closes the menu before acting.
@Composable
internal fun ColumnScope.AttachMenuItems(
    onBeforePick: () -> Unit,
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Void?, Bitmap?>,
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
    onDictate: () -> Unit,
    menuExpanded: MutableState<Boolean>,
) {
  // Camera permission is checked at tap time. If it is granted, the camera opens directly.
  // Otherwise only the permission request is launched, and the caller's permission handler decides
  // what follows.
  DropdownMenuItem(
      text = { Text("Take photo") },
      onClick = {
        menuExpanded.value = false
        onBeforePick()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED) {
          // The launcher's input type is Void?, so null is the only argument; its result is a
          // Bitmap or null.
          cameraLauncher.launch(null)
        } else {
          cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
      },
      leadingIcon = { Icon(Icons.Outlined.PhotoCamera, contentDescription = null) },
  )
  DropdownMenuItem(
      text = { Text("Choose from gallery") },
      onClick = {
        menuExpanded.value = false
        onBeforePick()
        galleryLauncher.launch("image/*")
      },
      leadingIcon = { Icon(Icons.Outlined.PhotoLibrary, contentDescription = null) },
  )
  // Unlike the other items, this skips onBeforePick and any permission check.
  DropdownMenuItem(
      text = { Text("Dictate") },
      onClick = {
        menuExpanded.value = false
        onDictate()
      },
      leadingIcon = { Icon(Icons.Outlined.Mic, contentDescription = null) },
  )
}
