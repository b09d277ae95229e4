package app.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

/** The main screen's tabs, in bottom-bar order: route in the nav graph, label and icon. */
enum class TopLevelRoute(val route: String, val label: String, val icon: ImageVector) {
    Log("log", "Log", Icons.AutoMirrored.Filled.List),
    Stats("stats", "Stats", Icons.Filled.BarChart),
    Settings("settings", "Settings", Icons.Filled.Settings),
}
