/*
 * One zero-argument callback with two behaviours, chosen by the constructor used. The date-picker
 * variant adds the selected day to a custom report range in two steps: the first pick sets the
 * start and the second sets the end, and selectingCustom tracks which step comes next. The camera
 * variant clears that flag, runs its source callback, and then launches one of two activity-result
 * launchers depending on the camera permission.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.export

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import java.time.Instant
import java.time.ZoneId

/**
 * The fields are untyped, and id decides which casts invoke applies, so each field must hold the
 * type its public constructor passes. A mismatch fails with a ClassCastException at call time.
 */
internal class CallbackAction private constructor(
    private val id: Int,
    private val source: Any,
    private val zone: Any,
    private val handler: Any,
    private val fallbackHandler: Any,
    private val selectingCustom: MutableState<Boolean>,
) : () -> Any {
    /**
     * Gives id 0. Here fallbackHandler is a Boolean state rather than a launcher.
     */
    constructor(
        source: DatePickerState,
        zone: ZoneId,
        handler: ReportViewModel,
        selectingCustom: MutableState<Boolean>,
        fallbackHandler: MutableState<Boolean>,
    ) : this(
        0,
        source,
        zone,
        handler,
        fallbackHandler,
        selectingCustom,
    )

    /**
     * Gives id 1. Here zone carries a Context instead of a ZoneId.
     */
    constructor(
        source: () -> Any?,
        zone: Context,
        handler: ActivityResultLauncher<*>,
        fallbackHandler: ActivityResultLauncher<*>,
        selectingCustom: MutableState<Boolean>,
    ) : this(
        1,
        source,
        zone,
        handler,
        fallbackHandler,
        selectingCustom,
    )

    override fun invoke(): Any {
        when (id) {
            0 -> {
                (source as DatePickerState).selectedDateMillis?.let {
                    // Epoch millis become a calendar day in the given zone. For example, midnight
                    // UTC falls on the previous day in zones west of UTC.
                    val localDate = Instant.ofEpochMilli(it).atZone(zone as ZoneId).toLocalDate()
                    val value = selectingCustom.value
                    val reportViewModel = handler as ReportViewModel
                    // On the first pick, the date becomes the start, the current endDate is kept,
                    // and the flag is set so the next pick fills in the end.
                    if (!value) {
                        reportViewModel.setCustomRange(localDate, reportViewModel.endDate)
                        selectingCustom.value = true
                    } else {
                        // On the second pick, the date becomes the end and the current startDate
                        // is kept. Both flags are then reset, so the next pick starts a new range.
                        reportViewModel.setCustomRange(reportViewModel.startDate, localDate)
                        (fallbackHandler as MutableState<Boolean>).value = false
                        selectingCustom.value = false
                    }
                }
                return Unit
            }

            else -> {
                // The custom-date flag is cleared before source runs and before either launcher
                // starts.
                selectingCustom.value = false
                (source as () -> Any?).invoke()
                val context = zone as Context
                val cameraPermission = Manifest.permission.CAMERA
                // A granted result calls handler with null; any other result passes the permission
                // name to fallbackHandler.
                if (ContextCompat.checkSelfPermission(context, cameraPermission) == PackageManager.PERMISSION_GRANTED) {
                    (handler as ActivityResultLauncher<Any?>).launch(null)
                } else {
                    (fallbackHandler as ActivityResultLauncher<Any?>).launch(cameraPermission)
                }
                return Unit
            }
        }
    }
}
