package com.solvebex.eduhero.utility

import android.view.View

/**
 * Calls onDoubleClick when two clicks land less than 300 ms apart. A single click does nothing.
 */
abstract class DoubleClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        val clickTime = System.currentTimeMillis()
        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            onDoubleClick(v)
            // Resetting to zero means a third quick click starts a new pair instead of firing a
            // second double click.
            lastClickTime = 0
        } else {
            lastClickTime = clickTime
        }
    }

    /**
     * Callback for what to do on double-click
     * @param v View that was clicked
     */
    abstract fun onDoubleClick(v: View?)

    companion object {
        private const val DOUBLE_CLICK_TIME_DELTA: Long = 300 // milliseconds
    }
}
