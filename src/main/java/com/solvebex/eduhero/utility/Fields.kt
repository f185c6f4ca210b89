/*
 * Shared string constants: a preference file name, some key names and a day-month-year date
 * pattern.
 */
package com.solvebex.eduhero.utility

class Fields {

    companion object {
        val PREF_NAME = "SpellingTest"
        val COUNTRY_CODE = "country_code"

        //-------Key Press--------

        val KEY_PRESS = "key_press"
        val TEXT_TO_SPEECH = "text_to_speech"
        val DATE_FORMAT = "dd-MM-yyyy"
    }

}
