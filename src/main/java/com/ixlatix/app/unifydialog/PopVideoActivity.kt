/*
 * Plays the video at a URL passed through Launcher.start in an ExoPlayer-backed player view, and
 * closes when the image view is tapped. An empty URL finishes the activity before any player is
 * made. The player is paused in onPause and released in onDestroy, both reached through the player
 * view.
 */
package com.ixlatix.app.unifydialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.ixlatix.client.databinding.ActivityPopVideoBinding

/**
 * <p>视频弹窗页
 */
class PopVideoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPopVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is set before the URL check, so onDestroy can still reach playerView after an
        // early finish.
        binding = ActivityPopVideoBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        val url = intent.getStringExtra(Launcher.EXTRAS_URL).orEmpty()
        // Without a URL there is nothing to play, so the activity closes; playerView has no player
        // then and release is skipped.
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
        binding.imageView.setOnClickListener { finish() }
        // Playback controls stay on and show automatically, but shuffle, seek-step and track-skip
        // buttons are hidden because only one item is played.
        binding.playerView.setUseController(true)
        binding.playerView.setControllerAutoShow(true)
        binding.playerView.setShowShuffleButton(false)
        binding.playerView.setShowFastForwardButton(false)
        binding.playerView.setShowRewindButton(false)
        binding.playerView.setShowNextButton(false)
        binding.playerView.setShowPreviousButton(false)
        // The player is held only by playerView, which is how onPause and onDestroy find it.
        val player = ExoPlayer.Builder(this).build()
        binding.playerView.setPlayer(player)
        val mediaItem: MediaItem = MediaItem.fromUri(url)
        player.setMediaItem(mediaItem)
        player.prepare()
        player.play()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's resources; the activity cannot resume after this.
        binding.playerView.player?.release()
    }

    override fun onPause() {
        super.onPause()
        // Stops playback while the activity is not in front; nothing resumes it automatically.
        binding.playerView.player?.pause()
    }

    companion object Launcher {

        private const val EXTRAS_URL = "extras_url"

        /**
         * The URL is stored under EXTRAS_URL, the key onCreate reads.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, PopVideoActivity::class.java)
            intent.putExtra(EXTRAS_URL, url)
            context.startActivity(intent)
        }

    }

}
