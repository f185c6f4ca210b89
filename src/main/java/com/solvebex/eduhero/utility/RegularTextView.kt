package com.solvebex.eduhero.utility

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text view used by every layout and binding, and built in code for the word game's tiles.
 */
class RegularTextView : AppCompatTextView {
    /**
     * Layouts inflate through the two-argument constructor. The one-argument constructor is the
     * one used in code for tiles.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
