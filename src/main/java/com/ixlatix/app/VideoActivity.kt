package com.ixlatix.app

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.ActivityVideoBinding

/**
 * Plays a novice tutorial video from the configured video URLs; novice_type 0 is the spot trading
 * guide. The placeholder and the progress bar show until the video is ready.
 */
class VideoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.obToolbar.setNavigationOnClickListener { finish() }
        binding.titleTextView.text = ResourceStrings.getString("ob_contract_newUser_guide")
        val url = if (intent.getIntExtra("novice_type", 0) == 0) AppConfigs.getVideoUrl("spotGuid") else ""
        if (url.isNullOrEmpty()) {
            binding.progressBar.visibility = View.GONE
            return
        }
        binding.videoView.setOnPreparedListener {
            binding.progressBar.visibility = View.GONE
            binding.placeholderImageView.visibility = View.GONE
            binding.videoView.start()
        }
        binding.videoView.setVideoURI(Uri.parse(url))
    }
}
