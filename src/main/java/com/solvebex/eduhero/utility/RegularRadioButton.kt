/*
 * Adds nothing to AppCompatRadioButton. Each of its three constructors passes its arguments
 * straight to the matching superclass one, so the view can be inflated from XML or built in code.
 */
package com.solvebex.eduhero.utility

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * The radio button of the level dialog's sort order.
 */
class RegularRadioButton : AppCompatRadioButton {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
