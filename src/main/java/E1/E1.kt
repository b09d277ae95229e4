package E1

import android.content.SharedPreferences

/** The session [SharedPreferences] the session token is read from. */
typealias b_2 = SharedPreferences
