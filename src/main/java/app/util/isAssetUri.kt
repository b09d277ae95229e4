package app.util

import android.net.Uri
import app.util2.ImageDefaults

/** Whether [uri] names an Android asset (file:///android_asset/...), as [ImageDefaults.isAssetUri]. */
internal fun isAssetUri(uri: Uri): Boolean = ImageDefaults.isAssetUri(uri)
