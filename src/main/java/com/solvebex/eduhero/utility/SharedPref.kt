/*
 * Reads and writes string and int values in the private preferences file named by educationGame,
 * with key names kept as companion constants. Each accessor calls openPref to fill the shared
 * sharedPreferences field, uses it, then sets it back to null, so the field holds a value only
 * during a call. Errors are swallowed: reads fall back to an empty string or zero, and writes only
 * print the stack trace.
 */
package com.solvebex.eduhero.utility

import android.content.Context
import android.content.SharedPreferences

class SharedPref {

    companion object {

        var sharedPreferences: SharedPreferences? = null
        val educationGame: String = "EducationGame"
        var STICK_THEME: String = "selected_theme"
        var STICK_3: String = "stick_3"
        var STICK_4: String = "stick_4"
        var STICK_5: String = "stick_5"
        var STICK_6: String = "stick_6"
        var TOTAL_PLAY_COUNT: String = "total_play_count"
        var TOTAL_GAME11_COUNT: String = "total_game11_count"
        var TOTAL_GAME12_COUNT: String = "total_game12_count"
        var TOTAL_GAME13_COUNT: String = "total_game13_count"
        var TOTAL_GAME21_COUNT: String = "total_game21_count"
        var TOTAL_GAME22_COUNT: String = "total_game22_count"
        var TOTAL_GAME23_COUNT: String = "total_game23_count"
        var TOTAL_GAME31_COUNT: String = "total_game31_count"
        var TOTAL_GAME32_COUNT: String = "total_game32_count"
        var TOTAL_GAME33_COUNT: String = "total_game33_count"
        var GAME1_FIRST: String = "game1_first"
        var GAME2_FIRST: String = "game2_first"
        var GAME3_FIRST: String = "game3_first"
        val MANAGE_VOLUME = "manage_volume"


        fun openPref(context: Context) {
            try {
                // If this throws, the field keeps its prior value, which is null after any
                // finished accessor, so the caller's !! fails into its own catch.
                sharedPreferences = context.getSharedPreferences(educationGame, Context.MODE_PRIVATE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun getValue(context: Context, key: String?, defaultValue: String?): String? {
            openPref(context)
            val value: String? = try {
                // A key stored with another type makes getString throw, so the caller gets an
                // empty string rather than defaultValue.
                sharedPreferences!!.getString(key, defaultValue)
            } catch (e: Exception) {
                ""
            }
            sharedPreferences = null
            return value
        }

        fun setValue(context: Context, key: String?, value: String?) {
            openPref(context)
            try {
                sharedPreferences = context.getSharedPreferences(educationGame, Context.MODE_PRIVATE)
                val editor = sharedPreferences!!.edit()
                editor.putString(key, value)
                // apply writes to disk in the background; a read straight after still sees the new
                // value from memory.
                editor.apply()
                sharedPreferences = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun getIntValue(context: Context, key: String?, defaultValue: Int?): Int? {
            openPref(context)
            val value: Int? = try {
                // A null defaultValue makes !! throw, and the catch returns 0, as it does for a
                // key stored as another type.
                sharedPreferences!!.getInt(key, defaultValue!!)
            } catch (e: Exception) {
                0
            }
            sharedPreferences = null
            return value
        }

        fun setIntValue(context: Context, key: String?, value: Int?) {
            openPref(context)
            try {
                sharedPreferences = context.getSharedPreferences(educationGame, Context.MODE_PRIVATE)
                val editor = sharedPreferences!!.edit()
                // A null value throws here and is only printed, so nothing is written.
                editor.putInt(key, value!!)
                editor.apply()
                sharedPreferences = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


}
