package com.lanvarix.app

import app.ui.settings.SettingsScreenHost

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so content draws behind the system bars from the first frame.
        enableEdgeToEdge()
        // The cast assumes the manifest declares LanvarixApplication as the application class;
        // otherwise it throws.
        val application = application as LanvarixApplication
        setContent {
            LanvarixTheme {
                SettingsScreenHost(app = application, activity = this)
            }
        }
    }
}
