/*
 * Player listener for a help video: when playback reaches the ended state, it sets a shared
 * completion flag and resets the control icon to the play image.
 */
package com.solvebex.eduhero.activity

import androidx.appcompat.widget.AppCompatImageView
import com.solvebex.eduhero.R
import com.solvebex.eduhero.utility.Utils
import com.google.android.exoplayer2.Player
import kotlin.jvm.internal.Ref

class HelpDialogPlayerListener(
    private val videoComplete: Ref.BooleanRef,
    private val ivVideoButton: AppCompatImageView,
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        if (playbackState == Player.STATE_ENDED) {
            Utils.LogUtils("VideoComplete", "true")
            // The caller holds the same Ref, so it sees this write without any callback.
            videoComplete.element = true
            ivVideoButton.setImageResource(R.drawable.play_button)
        }
    }
}
