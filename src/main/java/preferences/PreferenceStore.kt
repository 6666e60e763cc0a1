/*
 * Wraps one app-private SharedPreferences file. Strings are written with apply, which saves to
 * disk in the background. Lists are first turned into JSON text with Gson. The get operators are
 * shorthands for getString and getInstance.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

// The app's key/value store; a key that was never written reads as "default".
class PreferenceStore private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    fun getString(key: String): String = preferences.getString(key, "default") ?: "default"

    operator fun get(key: String): String = getString(key)

    /**
     * A null value removes the key, so it then reads back as the fallback.
     */
    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun putList(key: String, value: List<*>) {
        putString(key, Gson().toJson(value))
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    companion object {

        @JvmStatic
        fun getInstance(context: Context): PreferenceStore {
            // Each call builds a new wrapper, and all of them share the same file.
            return PreferenceStore(context)
        }

        operator fun get(context: Context): PreferenceStore = getInstance(context)
    }
}
