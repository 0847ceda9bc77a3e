/*
 * Inflates the community layout and sets a vertical list, then observes the view model's community
 * data before asking it to load. Each emission does two things: when the top image name is not
 * empty it loads that image into the avatar view, and it replaces the list's adapter with a new
 * ChannelAdapter over the emitted items.
 */
package com.ixlatix.app.community

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.community.ChannelAdapter
import com.bumptech.glide.Glide
import com.ixlatix.client.databinding.ActivityJoinCommunityBinding
import com.ixlatix.mvp.model.api.Api
import community.CommunityViewModel

/** The community page: the banner image and the channels with their links, as loaded. */
class CommunityActivity : AppCompatActivity() {
    /**
     * Created on first use in onCreate. The provider is scoped to this activity, so the same view
     * model instance outlives configuration changes of the activity.
     */
    private val viewModel by lazy { ViewModelProvider(this)[CommunityViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityJoinCommunityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewModel.communityData.observe(this) { data ->
            if (data.topImage.isNotEmpty()) {
                Glide.with(this).load(Api.getImageUrl(data.topImage)).into(binding.avatarImage)
            }
            binding.recyclerView.adapter = ChannelAdapter(data.items)
        }
        viewModel.loadData()
    }
}
