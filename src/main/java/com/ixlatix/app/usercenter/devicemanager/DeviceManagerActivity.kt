/*
 * Shows the device list from DeviceListViewModel, one row per device. Pull-to-refresh reloads the
 * list, and load-more asks for the next page. Each emission of devicesLiveData replaces every row
 * and stops both spinners, and hasMoreLiveData turns load-more on or off. A row's delete button
 * passes that device's id to removeDevice. The list shown afterwards is whatever the view model
 * emits next.
 */
package com.ixlatix.app.usercenter.devicemanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.devicelist.DeviceListViewModel
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.ActivityUserDeviceManageBinding
import com.ixlatix.client.databinding.ItemUserLoginDeviceListBinding

/** The devices signed in to the account, page by page, each of which can be removed. */
class DeviceManagerActivity : AppCompatActivity() {
    /**
     * Lazy, so the provider is first used in onCreate. While fields initialize, the activity is
     * not yet attached to its application.
     */
    private val viewModel by lazy { ViewModelProvider(this)[DeviceListViewModel::class.java] }
    /**
     * The lambda reads viewModel only when a row is clicked, so building the adapter here does not
     * trigger the lazy lookup.
     */
    private val adapter = DeviceAdapter { viewModel.removeDevice(it.id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUserDeviceManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        // The emitted object carries the full device list, not just the newest page.
        viewModel.devicesLiveData.observe(this) {
            adapter.items = it.deviceList
            // The whole list is redrawn because the rows are replaced rather than merged.
            adapter.notifyDataSetChanged()
            // Both spinners are stopped on every emission, since either a refresh or a load-more
            // can produce it.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // False disables load-more, so the last page does not request more.
        viewModel.hasMoreLiveData.observe(this) { binding.refreshLayout.setEnableLoadMore(it) }
        // Loads the first page when the screen opens.
        viewModel.refresh()
    }

    private class DeviceAdapter(private val onRemove: (DeviceListUIModel) -> Unit) :
        RecyclerView.Adapter<DeviceAdapter.Holder>() {
        /**
         * Set by the activity before each notifyDataSetChanged.
         */
        var items: List<DeviceListUIModel> = emptyList()

        class Holder(val binding: ItemUserLoginDeviceListBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemUserLoginDeviceListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.deviceName.text = item.deviceName
            holder.binding.tvIp.text = item.ip
            holder.binding.tvLocation.text = item.address
            holder.binding.tvTime.text = item.time
            holder.binding.tvRemove.text = ResourceStrings.getString("ob_common_delete")
            // Captures the row's item at bind time, so the click removes the device shown in that
            // row.
            holder.binding.tvRemove.setOnClickListener { onRemove(item) }
        }
    }
}
