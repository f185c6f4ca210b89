package com.solvebex.eduhero.utility

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.solvebex.eduhero.activity.WordGameActivity
import java.lang.ref.WeakReference

/**
 * Lies over the word game's tiles with the same bounds, so its touch points are the tile
 * container's coordinates. It draws the traced line and hands each point to the game's hit test.
 */
class DrawLineCanvas(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val path = Path()
    private val paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 12f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        isAntiAlias = true
    }

    /**
     * Each new canvas replaces the previous one as the target of clearCanvas. The reference is
     * weak so a finished game's view can still be collected.
     */
    init {
        current = WeakReference(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Up, cancel and every other action are consumed without drawing or hit-testing. Returning
        // true on DOWN is what keeps the MOVE events coming.
        when (event.actionMasked) {
            // A new sub-path starts at the finger. Earlier strokes stay on screen until
            // clearCanvas.
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
            else -> return true
        }
        WordGameActivity.selectedWord(event.x, event.y)
        invalidate()
        return true
    }

    companion object {
        private var current: WeakReference<DrawLineCanvas>? = null

        /**
         * Wipes the line on the canvas of the word game now showing.
         */
        fun clearCanvas() {
            // Does nothing when no canvas was made or the last one has been collected.
            current?.get()?.let {
                it.path.reset()
                it.invalidate()
            }
        }
    }
}
