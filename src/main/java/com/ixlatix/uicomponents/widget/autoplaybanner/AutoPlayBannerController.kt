/*
 * Drives a ViewPager2 banner that loops through items on a timer and keeps an optional
 * IndicatorView and the banner's count and index text in step. With two or more items, the adapter
 * reports a virtual page count near Int.MAX_VALUE and starts mid-range, so paging seems endless.
 * Every page, selection and click position is reduced modulo the real item count before it reaches
 * the indicator or the callback. An RxJava interval held in disposable advances pages only while
 * autoplay is on and the view is attached, and a touch pauses it until release. bind must run
 * before setData and updateIndicatorCount, which dereference the stored view.
 */
package com.ixlatix.uicomponents.widget.autoplaybanner

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import io.reactivex.android.schedulers.AndroidSchedulers
import app.theme.ThemeColors
import com.ixlatix.uicomponents.R
import com.zhpan.indicator.IndicatorView
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import views.DimenUtils
import views.ViewVisibility

/**
 * 自动轮播广告控制类
 * 内部处理自动轮播及指示器
 */
class AutoPlayBannerController<V : ViewBinding, T> {

    companion object {
        /**
         * Subtracted from Int.MAX_VALUE to give the adapter's virtual page count when there are
         * two or more items.
         */
        private const val POSITION_MASK = 10

        /** 自动轮播时间间隔（毫秒） */
        private const val INTERVAL_TIME = 3000L
    }

    /**
     * Slider width read from the dp_8 dimension and used alike for the slider, checked and normal
     * widths in setupIndicator.
     */
    private var indicatorSlideWidth = 0f
    /**
     * Rebuilt on every bind; setData only replaces its contents, so bind must have created it
     * first.
     */
    private var adapter: BannerAdapter? = null
    /**
     * Desired autoplay state; setAutoPlay compares against it, so repeated calls with the same
     * value do nothing.
     */
    private var autoPlay = true
    private var indicator: IndicatorView? = null
    private var bannerView: AutoPlayBannerView? = null
    private var callback: BannerCallback<V, T>? = null
    /**
     * Subscription of the running timer; null before the first start, and kept after a stop in
     * disposed form.
     */
    private var disposable: Disposable? = null

    /**
     * 更新列表数据
     *
     * @param newData 轮播项数据
     */
    private fun applyData(newData: List<T>?) {
        val d = mutableListOf<T>()
        newData?.let { d.addAll(it) }
        adapter = BannerAdapter(d)
        // The timer is only started with two or more items; startAutoPlay also requires the view
        // to be attached, so on a detached view this does nothing and the attach listener from
        // setupPager starts it later.
        if (d.size > 1 && autoPlay) {
            startAutoPlay()
        }
        updateIndicatorCount(newData?.size ?: 0)
        // toRealPosition(0) is 0 for any non-empty list and -1 for an empty one, so the text
        // starts at the first item or receives -1.
        bannerView!!.updateIndicatorText(adapter?.toRealPosition(0) ?: 0)
    }

    /**
     * 开始自动轮播
     */
    private fun startAutoPlay() {
        // Disposes any previous timer first, so repeated starts never leave two intervals
        // advancing the pager.
        stopAutoPlay()
        adapter?.let { adp ->
            if (adp.realCount > 1 && bannerView!!.isAttachedToWindow) {
                // Ticks every 3000 ms after an initial 3000 ms delay on the io scheduler, then
                // moves to the main thread because scrollToNext changes the ViewPager2.
                disposable = Observable.interval(INTERVAL_TIME, INTERVAL_TIME, TimeUnit.MILLISECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        scrollToNext()
                    }.subscribe()
            }
        }
    }

    /**
     * 滚动到下一页（无缝滚动）
     */
    private fun scrollToNext() {
        adapter?.let { ad ->
            if (ad.realCount <= 1) {
                return
            }
            bannerView!!.viewPager.run {
                // Skips the tick while the user drags or a scroll animation runs, so the timer
                // never interrupts an ongoing scroll.
                if (scrollState != ViewPager2.SCROLL_STATE_IDLE) {
                    return
                }
                val next = currentItem + 1
                // Smooth-scrolls one page forward inside the virtual range; at its end, or when
                // next is 1 or less, it jumps without animation to startPosition, which shows the
                // first real item. Example: with 3 items startPosition is 1073741817, a multiple
                // of 3.
                if (next < ad.itemCount && next > 1) {
                    currentItem = next
                } else {
                    val pos = ad.startPosition
                    if (pos > -1) {
                        setCurrentItem(pos, false)
                    }
                }
            }
        }
    }

    /**
     * 配置 banner viewPager2
     */
    private fun setupPager() {
        val banner = bannerView!!
        banner.viewPager.adapter = adapter
        // Opens mid-range without animation so the user can also swipe backwards from the first
        // item; a single item gives 0, and an empty list gives -1, so nothing is set.
        adapter!!.startPosition.let {
            if (it > -1) {
                banner.viewPager.setCurrentItem(it, false)
            }
        }
        // Each virtual position is mapped to a real index before notifying; -1 means the adapter
        // is empty and the event is dropped.
        banner.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val pos = adapter!!.toRealPosition(position)
                if (pos == -1) {
                    return
                }
                indicator?.onPageScrolled(pos, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                val pos = adapter!!.toRealPosition(position)
                if (pos == -1) {
                    return
                }
                indicator?.onPageSelected(pos)
                banner.updateIndicatorText(pos)
                // callback is non-null here because bind stores it before calling setupPager.
                callback!!.onItemSelected(pos, adapter!!.getItem(pos), adapter!!.getData())
            }
        })
        // Ties the timer to window attachment: it starts on attach if autoplay is on and is
        // stopped on every detach, so no interval runs for a detached view.
        banner.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (autoPlay) {
                    startAutoPlay()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                stopAutoPlay()
            }
        })
        // A touch down turns autoplay off and release or cancel turns it on, so the pager does not
        // advance under the finger; release also turns it on after an earlier setAutoPlay(false).
        banner.setEventListener(object : AutoPlayBannerView.TouchEventListener {
            override fun onDispatchTouch(event: MotionEvent?) {
                event ?: return
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        setAutoPlay(false)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        setAutoPlay(true)
                    }
                }
            }
        })
    }

    /**
     * 停止自动轮播
     */
    private fun stopAutoPlay() {
        // The disposed Disposable stays in the field; startAutoPlay replaces it on the next start.
        disposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    /**
     * 绑定数据
     *
     * @param bannerView 轮播图控件
     * @param indicator  轮播图指示器控件
     * @param data       轮播项数据
     * @param callback   轮播项View回调
     */
    fun bind(
        bannerView: AutoPlayBannerView,
        indicator: IndicatorView?,
        data: List<T>?,
        callback: BannerCallback<V, T>
    ) = apply {
        // Stops the timer of an earlier bind before its adapter is replaced.
        stopAutoPlay()
        // Configured before applyData so that updateIndicatorCount can set its page count; passing
        // null keeps the indicator from an earlier bind.
        setupIndicator(indicator)
        this.bannerView = bannerView
        this.callback = callback
        applyData(data)
        setupPager()
    }

    /**
     * 设置指示器
     */
    fun setupIndicator(indicator: IndicatorView?) {
        indicator ?: return
        indicatorSlideWidth = indicator.context.resources.getDimension(R.dimen.dp_8)
        // Orientation value chosen by layout direction from ThemeColors.isRtl().
        indicator.setOrientation(if (ThemeColors.isRtl()) 3 else 0)
        indicator.setSliderWidth(indicatorSlideWidth)
        indicator.setSliderHeight(DimenUtils.dpToPx(2f))
        indicator.setCheckedSlideWidth(indicatorSlideWidth)
        indicator.setNormalSlideWidth(indicatorSlideWidth)
        indicator.setSliderGap(DimenUtils.dpToPx(2f))
        indicator.notifyDataChanged()
        this.indicator = indicator
    }

    /**
     * 设置自动轮播
     *
     * @param enable 是否自动轮播
     */
    fun setAutoPlay(enable: Boolean) {
        // Returning early on an unchanged state means repeated touch events do not restart the
        // timer and reset its 3000 ms delay.
        if (enable == autoPlay) {
            return
        }
        autoPlay = enable
        if (enable) {
            startAutoPlay()
        } else {
            stopAutoPlay()
        }
    }

    /**
     * 设置数据
     *
     * @param newData 轮播项数据
     */
    fun setData(newData: List<T>?) {
        stopAutoPlay()
        // Keeps the existing adapter and notifies a full change; the virtual count switches
        // between the real count and the near-Int.MAX_VALUE range as the list crosses two items.
        adapter?.replaceData(newData)
        // A null or empty list hides the whole banner instead of showing an empty pager.
        if (newData.isNullOrEmpty()) {
            ViewVisibility.hide(bannerView!!)
        } else {
            updateIndicatorCount(newData.size)
            if (autoPlay) {
                startAutoPlay()
            }
            ViewVisibility.show(bannerView!!)
            // Resets the index text to the first item, while the pager's current page is left
            // where it was.
            bannerView!!.updateIndicatorText(adapter?.toRealPosition(0) ?: 0)
        }
    }

    /**
     * Called from applyData and setData; the indicator is hidden unless there are at least two
     * items, while the banner's own count still receives the size.
     */
    fun updateIndicatorCount(size: Int) {
        bannerView!!.setItemCount(size)
        indicator?.let { indic ->
            ViewVisibility.setVisible(indic, size > 1)
            indic.setPageSize(size)
            indic.notifyDataChanged()
        }
    }

    /**
     * 轮播项View包装接口
     * 用于隐藏对 RecyclerView.ViewHolder 方法的调用
     */
    interface BannerCallback<V : ViewBinding, T> {

        /**
         * Called once per new view holder; bindItem then fills that binding each time a page is
         * shown.
         */
        fun createItemBinding(parent: ViewGroup): V

        fun bindItem(vb: V, bean: T)

        /**
         * 点击事件
         */
        fun onItemClick(position: Int, bean: T)

        /**
         * 当选中时响应
         */
        fun onItemSelected(position: Int, bean: T, items: List<T>)
    }

    /**
     * 轮播项View包装
     * 用于隐藏对 RecyclerView.ViewHolder 方法的调用
     */
    abstract class AbstractBannerCallback<V : ViewBinding, T> : BannerCallback<V, T>

    /**
     * 自动轮播列表适配器
     * 页码在中间的可变数量位置
     */
    inner class BannerAdapter(originData: List<T>) : RecyclerView.Adapter<BannerViewHolder>() {

        private val items = mutableListOf<T>()

        /**
         * 获取起始位置
         */
        val startPosition: Int
            get() {
                val count = realCount
                if (count == 0) {
                    return -1
                }
                // Half the virtual count, rounded down to a multiple of the real count so it maps
                // to item 0. Example: 3 items give itemCount 2147483637, half is 1073741818, start
                // is 1073741817.
                val p = itemCount / 2
                return (p / count) * count
            }

        init {
            items.addAll(originData)
        }

        val realCount: Int
            get() = items.size

        fun getData(): List<T> = items

        /**
         * 转化为真实位置
         *
         * @param position 数据位置
         * @return 真实位置
         */
        fun toRealPosition(position: Int): Int {
            val count = realCount
            return if (count == 0) {
                -1

            } else {
                // Example: virtual page 1073741819 with 3 items is real index 2.
                position % count
            }
        }

        /**
         * 获取数据项
         *
         * @param realPosition 数据位置
         */
        fun getItem(realPosition: Int) = items[realPosition]

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            val count = items.size
            // Only called when itemCount is non-zero, so count is at least 1 and the modulo wraps
            // the virtual position onto the list.
            holder.bind(position, items[position % count])
        }

        override fun getItemCount(): Int {
            val count = items.size
            // A single item gives one page that cannot scroll anywhere; two or more give the
            // virtual range.
            return if (count > 1) Int.MAX_VALUE - POSITION_MASK else count
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            // Item layouts come entirely from the callback's binding.
            return BannerViewHolder(callback!!.createItemBinding(parent))
        }

        @SuppressLint("NotifyDataSetChanged")
        fun replaceData(newData: List<T>?) {
            items.clear()
            newData?.let { items.addAll(it) }
            notifyDataSetChanged()
        }
    }

    /**
     * 轮播项ViewHolder
     *
     * @param binding 轮播项布局预载控件
     */
    inner class BannerViewHolder(
        private val binding: V
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            position: Int,
            content: T
        ) {
            // Each bind replaces the click listener, so a recycled holder reports the position it
            // was last bound to.
            callback!!.bindItem(binding, content)
            binding.root.setOnClickListener {
                onItemClick(position, content, it)
            }
        }

        private fun onItemClick(position: Int, content: T, view: View) {
            // Converts the virtual position to a real index before the callback receives it.
            callback!!.onItemClick(adapter!!.toRealPosition(position), content)
        }
    }
}
