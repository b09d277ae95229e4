package app.data.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.data.meal.dataStore

/** The process-wide preferences store of [context] (the Context.dataStore property). */
fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore
