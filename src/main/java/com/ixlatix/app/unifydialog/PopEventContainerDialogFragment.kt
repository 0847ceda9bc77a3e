/*
 * Shows a full-screen dialog that pages through popup events in a ViewPager2, with image pages
 * (type 2) and card pages (type 1) built by an inner RecyclerView adapter. The mutable items list
 * is the shared state: the adapter reads it on every bind, removeEvent deletes from it and rebinds
 * the bottom controls, and the dialog dismisses once the list is empty. A main-looper Handler runs
 * two loops: an auto-advance runnable that is re-armed after each page change, and a once-a-second
 * countdown refresh sent to the cards as a payload bind. Checked items go to PolicyCache when
 * closed or removed, and Factory.show is the entry point that packs the arguments read in
 * onCreate.
 */
package com.ixlatix.app.unifydialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.unifydialog.vo.PopEvent
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentPopEventContainerDialogBinding
import com.ixlatix.client.databinding.ItemPopEventCardBinding
import com.ixlatix.client.databinding.ItemPopEventImageBinding
import com.ixlatix.uicomponents.widget.CheckBoxView
import com.bumptech.glide.Glide
import app.common.UrlOpener
import cydato.PolicyCache
import span.ColorClickableSpan
import app.analytics.AnalyticsFacade
import transformer.ScalePageTransformer
import app.theme.ThemeColors as RtlHelper
import app.theme.ThemeManager
import app.util.UiUtils
import views.ViewVisibility

class PopEventContainerDialogFragment : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding and the !! reads throw
     * outside that window.
     */
    private var binding: FragmentPopEventContainerDialogBinding? = null
    /**
     * A mutable copy of the argument list so removeEvent can shrink it; adapter positions, the
     * indicator and the bottom controls all index into this same list.
     */
    private var items: MutableList<PopEvent>? = null
    /**
     * Milliseconds between automatic page advances; zero, the argument default, turns auto-advance
     * off in scheduleAutoNext.
     */
    private var autoNextInterval = 0L
    /**
     * Picks the day or night variant when image URLs and media ids are read from an item.
     */
    private var isDarkMode = true

    /**
     * Published in onDismiss; this class never writes to it, so the result delivered is an empty
     * bundle.
     */
    private val resultBundle = Bundle()
    private var adapter: PopEventAdapter? = null
    /**
     * Both runnables post to the main looper so they touch views on the UI thread, and they are
     * cancelled through removeCallbacks with these same instances.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Advances one page and re-arms itself; with 4 items starting at 0 it moves to 1, 2 and 3,
     * then stops because 4 is not below the size.
     */
    private val autoNextRunnable = Runnable {
        val nextIndex = binding!!.viewPager.currentItem + 1
        if (nextIndex < items!!.size) {
            binding!!.viewPager.currentItem = nextIndex
            scheduleAutoNext()
        }
    }

    /**
     * An object rather than a lambda so run can re-post itself; it sends a payload bind to every
     * page instead of a full rebind, so images are not reloaded each second.
     */
    private val countdownRunnable: Runnable = object : Runnable {
        override fun run() {
            adapter!!.notifyItemRangeChanged(
                0,
                items!!.size,
                PAYLOADS_COUNTDOWN
            )
            // Loops every second until onDestroyView or startCountdown removes it.
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing list leaves items null, and the !! on the following lines then throws.
        items = requireArguments().getParcelableArrayList<PopEvent>(ARG_ITEMS)?.toMutableList()
        autoNextInterval = requireArguments().getLong(ARG_AUTO_NEXT_INTERVALS, 0L)
        isDarkMode = ThemeManager.isContextDarkMode(requireContext())
        // Must run in onCreate, before the dialog is built, for the no-title full-dialog theme to
        // apply.
        setStyle(STYLE_NO_TITLE, R.style.FullDialog)
        // One exposure event is tracked per item when the dialog is created, not when each page is
        // first seen.
        items!!.forEach {
            AnalyticsFacade.track(
                "App_Home_Activity_Popup",
                AnalyticsBusinessEventParams().apply {
                    eventName = "首页活动弹窗曝光"
                    activityId = it.activityId
                    url = it.buttonUrl
                })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPopEventContainerDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Stops the countdown loop so it does not keep posting after the views are gone.
        handler.removeCallbacks(countdownRunnable)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result is published under the class name as request key before the base dismissal,
        // for every dismissal path including dismissAllowingStateLoss.
        parentFragmentManager.setFragmentResult("PopEventContainerDialogFragment", resultBundle)
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        // Auto-advance is paused here and re-armed in onResume; scheduleAutoNext itself also
        // refuses to post unless the fragment is resumed.
        cancelAutoNext()
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android 12 and up the dialog window is excluded from scroll capture.
            dialog?.window?.decorView?.scrollCaptureHint = View.SCROLL_CAPTURE_HINT_EXCLUDE
        }
        scheduleAutoNext()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setupPager creates the adapter the indicator attaches to, and
        // setupCheckBox ends by binding page 0 into the bottom controls.
        configureWindow()
        setupPager()
        configureIndicatorStyle()
        setupIndicator()
        setupCheckBox()
        setupButtons()
        // The countdown loop starts only if some item has both a start and an end time; its first
        // tick comes one second after view creation.
        val items = items!!.filter { it.countdownEndTime != null && it.countdownStartTime != null }
        if (items.isNotEmpty()) {
            handler.postDelayed(countdownRunnable, 1000)
        }
    }

    /**
     * Throws if called before setupPager has assigned the adapter.
     */
    private fun requireAdapter(): PopEventAdapter {
        return adapter!!
    }

    /**
     * Returns the horizontal padding per side; image layouts use a fixed dimension, while for
     * cards a 2000 x 1080 screen gives height 900, width 900 / 354 * 295 = 750, and padding (1080
     * - 750) / 2 = 165.
     */
    private fun computePadding(isPage: Boolean): Int {
        if (!isPage) {
            return resources.getDimension(2131165463).toInt()
        }
        // Card pages keep a 295:354 aspect ratio at 45% of the screen height.
        val screenHeight = resources.displayMetrics.heightPixels.toDouble()
        val screenWidth = resources.displayMetrics.widthPixels.toDouble()
        val preferHeight = screenHeight * 0.45
        val computedWidth = preferHeight / 354 * 295
        val remainSpace = (screenWidth - computedWidth).toInt()
        return remainSpace / 2
    }

    private fun setupPager() {
        // A single card item (type 1) anywhere in the list switches the whole pager into card
        // layout, even when image items are mixed in.
        val preHandlerItem = items!!.firstOrNull { it.type == 1 }
        val isPage = preHandlerItem != null
        val padding = computePadding(isPage)
        val binding = getBinding()
        // The adapter is stored in the field through also, so later calls reach this same
        // instance.
        binding.viewPager.setAdapter(PopEventAdapter().also { adapter = it })
        // Keeps one neighbour page attached on each side so it can show inside the side padding.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.setPadding(padding, 0, padding, 0)
        adjustPageHeight(isPage)

        val pageTransformer = CompositePageTransformer()
        // Adds a ScalePageTransformer built with 0.9 and the scale_widget view id; the composite
        // allows further transformers to be chained.
        pageTransformer.addTransformer(ScalePageTransformer(0.9f, R.id.scale_widget))

        binding.viewPager.setPageTransformer(pageTransformer)
        // ViewPager2's first child is its internal RecyclerView; if the as? cast fails the
        // over-scroll mode is left unchanged.
        val pager = binding.viewPager.getChildAt(0)
        val recyclerView = pager as? RecyclerView
        recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                // Dragging cancels auto-advance and settling re-arms it, so the interval restarts
                // after every page change, manual or automatic.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    cancelAutoNext()
                } else if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                    scheduleAutoNext()
                }
                super.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                // The bottom controls are rebound for each newly selected page.
                bindPage(position)
            }
        })
    }

    @SuppressLint("WrongConstant")
    private fun configureWindow() {
        // DialogFragment creates the dialog before inflating the view, so its window is available
        // here.
        val window = requireDialog().window!!
        // On API 28 and up the window may draw into the display cutout along short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // Content is laid out edge to edge, and with light appearance turned off the system bar
        // icons are drawn light.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val decorView = window.decorView
        val controller = WindowCompat.getInsetsController(window, decorView)
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false
        // This flag is needed for the transparent status bar and the resource navigation bar
        // colour to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val navigationBarColor= ResourcesCompat.getColor(
            requireContext().resources, 2131099889, null
        )
        window.navigationBarColor = navigationBarColor
    }

    private fun bindPage(position: Int) {
        // Reaching the last page turns auto-advance off for good; autoNextEnabled is never set
        // back to true, so swiping back does not restart it.
        val lastItemIndex = items!!.size - 1
        if (position == lastItemIndex) {
            autoNextEnabled = false
            cancelAutoNext()
        }
        if (position < 0 || position >= items!!.size) {
            return
        }
        val data = items!![position]
        val binding = getBinding()
        // The tags hand the current page's event to the confirm button and the check box, whose
        // handlers read it back.
        binding.confirmButton.text = data.buttonText
        binding.confirmButton.tag = data
        binding.checkBox.tag = data

        // Cards show the confirm button, and the close image only when there are several items;
        // image pages hide the button; both restore the check box from the item so it follows page
        // changes.
        if (data.type == 1) {
            ViewVisibility.show(binding.confirmButton)
            ViewVisibility.setVisible(binding.checkBox, data.showTips)
            binding.checkBox.setChecked(data.isChecked)
            ViewVisibility.setVisible(binding.firstImage, items!!.size > 1)
        } else {
            ViewVisibility.hide(binding.confirmButton)
            ViewVisibility.setVisible(binding.checkBox, data.showTips)
            binding.checkBox.setChecked(data.isChecked)
        }

        // Set once on an item's first bind and never cleared.
        if (!data.isTraced) {
            data.isTraced = true
        }
    }

    /**
     * Sizes the pager to the 295:354 card ratio; with width 1080 and padding 165 the height is
     * (1080 - 330) / 295 * 354 = 900, the same 45% of a 2000 px screen used in computePadding.
     */
    private fun adjustPageHeight(isPage: Boolean) {
        if (!isPage) {
            return
        }
        val width = getBinding().viewPager.resources.displayMetrics.widthPixels
        val height = (width - getBinding().viewPager.paddingStart * 2) / 295f * 354
        getBinding().viewPager.layoutParams.height = height.toInt()
    }

    private fun configureIndicatorStyle() {
        val indicator = getBinding().indicator
        val dimension = indicator.context.resources.getDimension(2131165475)
        // The indicator orientation value is chosen from the layout direction reported by
        // RtlHelper.
        indicator.setOrientation(if (RtlHelper.isRtl()) 3 else 0)
        indicator.setSliderWidth(dimension, indicator.context.resources.getDimension(2131165406))
        indicator.setSliderHeight(dimension)
    }

    private fun setupIndicator() {
        // Re-run after each removal, so the indicator hides once a single item remains and is
        // attached to the pager again.
        ViewVisibility.setVisible(getBinding().indicator, items!!.size > 1)
        getBinding().indicator.setupWithViewPager(getBinding().viewPager)
    }

    private fun setupCheckBox() {
        getBinding().checkBox.setText(
            ResourceStrings.getString("ob_pop_event_no_more_reminders_for_today")
        )
        // The listener is given the binding that exists at this point, together with the fragment,
        // so it can look up the current item.
        getBinding().checkBox.setOnCheckedChangeListener(CurrentPageCheckedListener(binding!!, this))
        // Fills the bottom controls for page 0 right away instead of waiting for a page callback.
        bindPage(0)
    }

    private class CurrentPageCheckedListener(
        private val binding: FragmentPopEventContainerDialogBinding,
        private val fragment: PopEventContainerDialogFragment
    ) : CheckBoxView.CheckedChangeListener {
        override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
            // Only user presses are stored, so the setChecked calls in bindPage do not write back
            // into the item.
            if (!buttonView.isPressed) {
                return
            }
            if (binding.viewPager.currentItem >= 0 && binding.viewPager.currentItem < fragment.items!!.size) {
                fragment.items!![binding.viewPager.currentItem].isChecked = isChecked
            }
        }
    }

    private fun setupButtons() {
        val firstImage = getBinding().firstImage
        // With a single item the first close image is hidden; with several it closes the whole
        // dialog.
        if (items!!.size == 1 && items!![0].type == 1) {
            ViewVisibility.hide(firstImage)
        } else if (items!!.size == 1 && items!![0].type == 2) {
            ViewVisibility.hide(firstImage)
        } else {
            firstImage.setOnClickListener { closeDialog() }
            ViewVisibility.show(firstImage)
        }

        val secondImage = getBinding().secondImage
        // The second close image is shown only when the first item is not a card.
        if (items!![0].type == 1) {
            ViewVisibility.hide(secondImage)
        } else {
            secondImage.setOnClickListener { closeDialog() }
            ViewVisibility.show(secondImage)
        }
        val confirmButton = getBinding().confirmButton
        // The confirm button is visible if at least one card item exists.
        val filteredItems = items!!.filter { it.type == 1 }
        ViewVisibility.setVisible(confirmButton, filteredItems.isNotEmpty())
        // Reads the event from the tag set in bindPage: CLOSE removes it, STAY keeps it, FORWARD
        // opens a non-empty URL and then removes it; any other value does nothing.
        confirmButton.setOnClickListener(View.OnClickListener { v: View ->
            val data = v.tag as PopEvent
            val act = data.buttonOnClickedType
            if (act == null) {
                return@OnClickListener
            }
            when (act) {
                "CLOSE" -> removeEvent(data)
                "STAY" -> {}
                "FORWARD" -> {
                    if (!TextUtils.isEmpty(data.buttonUrl)) {
                        UrlOpener.openUrl(v.context, data.buttonUrl)
                    }
                    removeEvent(data)
                }
            }
        })
    }

    private fun closeDialog() {
        // The ids of all checked items, not only the current page's, are handed to PolicyCache
        // before the dialog is dismissed.
        val toBeAddedList = items!!.filter { it.isChecked }.map { it.id }
        PolicyCache.addTodayNotShowPolicyIds(toBeAddedList)
        dismissAllowingStateLoss()

        // The close event is tracked with method "all" and the checked state of the current page.
        val data = items!![getBinding().viewPager.currentItem]
        AnalyticsFacade.track(
            "App_Home_Activity_Close",
            AnalyticsBusinessEventParams().apply {
                eventName = "首页活动弹窗关闭"
                login = AppSession.hasUserToken().toString()
                method = "all"
                isSelected = data.isChecked
            })
    }

    /**
     * Removes an event and reselects a neighbour: with 3 items, removing index 2 leaves 2, so page
     * 1 is bound; removing index 0 rebinds page 0, which now holds the former second item.
     */
    private fun removeEvent(data: PopEvent) {
        val removedIndex = items!!.indexOf(data)
        if (removedIndex < 0) {
            return
        }
        requireAdapter().removeItem(removedIndex)
        setupIndicator()
        var newPosition = removedIndex
        if (newPosition >= requireAdapter().itemCount) {
            newPosition--
        }
        if (newPosition >= 0 && newPosition < requireAdapter().itemCount) {
            bindPage(newPosition)
        }
        // A checked state survives removal, so the item's id still goes into the not-today list.
        if (data.isChecked) {
            PolicyCache.addTodayNotShowPolicyIds(listOf(data.id))
        }
        // Removing the last event dismisses the whole dialog.
        if (items!!.isEmpty()) {
            dismiss()
        }
    }

    private inner class PopEventAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * A full data change is signalled because every later position shifts down by one.
         */
        fun removeItem(index: Int) {
            items!!.removeAt(index)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items!!.size
        }

        /**
         * The item's type is used directly as the view type, so onCreateViewHolder only accepts 1
         * and 2 and throws on any other value.
         */
        override fun getItemViewType(position: Int): Int {
            return items!![position].type
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data = items!![position]
            if (holder is ImageViewHolder) {
                holder.bind(items!![position])
                holder.itemView.tag = position
            } else if (holder is CardViewHolder) {
                holder.bind(data)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when (viewType) {
                1 -> {
                    val inflater = LayoutInflater.from(parent.context)
                    val binding = ItemPopEventCardBinding.inflate(inflater, parent, false)
                    return CardViewHolder(binding)
                }
                2 -> {
                    val displayMetrics = parent.context.resources.displayMetrics
                    // Image pages are capped at 70% of the screen height; a 2000 px screen gives
                    // 1400.
                    val maxHeight = (displayMetrics.heightPixels * 0.7).toInt()
                    val inflater = LayoutInflater.from(parent.context)
                    val binding = ItemPopEventImageBinding.inflate(inflater, parent, false)
                    return ImageViewHolder(binding, maxHeight)
                }
                else -> {
                    throw Exception("Illegal viewType")
                }
            }
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // Empty payloads fall back to a full bind; the countdown payload only restarts the
            // timer on cards whose start time has passed, so cards that have not started keep
            // their static state.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                if (holder is CardViewHolder && payloads[0] == PAYLOADS_COUNTDOWN)
                    if (items!![position].countdownEndTime != null &&
                        items!![position].countdownStartTime != null &&
                        System.currentTimeMillis() >= items!![position].countdownStartTime!!
                    ) {
                        holder.startCountdown(items!![position])
                    }
            }
        }
    }

    private inner class ImageViewHolder(
        private val binding: ItemPopEventImageBinding,
        private val maxHeight: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            val image = binding.image
            // Bounds adjustment starts off under the height cap; AdjustBoundsListener turns it on
            // only when the loaded drawable is taller than the cap.
            image.adjustViewBounds = false
            image.maxHeight = maxHeight
            image.setOnClickListener(::onImageClick)
        }

        private fun onImageClick(v: View) {
            // The event comes from the tag set in bind, so it matches whatever this holder shows
            // now.
            val data = v.getTag(R.id.tag_pop_event) as PopEvent
            AnalyticsBusinessEventParams().apply {
                eventName = "首页活动弹窗点击"
                activityId = data.activityId
                url = data.mediaOnClickUrl
                id = data.strategyId
                login = AppSession.hasUserToken().toString()
                // Extra analytics details travel as a JSON string holding the language, template
                // and media ids.
                val jsonObject = JSONObject().apply {
                    put("languageId", data.strategyLanguageId)
                    put("templateId", data.templateId)
                    put("mediaId", data.getMediaId(isDarkMode))
                }.toString()
                customInfo = jsonObject
                AnalyticsFacade.track("App_Home_Activity_Click", this)
            }
            // The same action dispatch as the confirm button, driven by the media fields instead
            // of the button fields.
            val act = data.mediaOnClickedType
            if (act == null) {
                return
            }
            when (act) {
                "CLOSE" -> removeEvent(data)
                "STAY" -> {}
                "FORWARD" -> {
                    if (!TextUtils.isEmpty(data.mediaOnClickUrl)) {
                        UrlOpener.openUrl(v.context, data.mediaOnClickUrl)
                    }
                    removeEvent(data)
                }
            }
        }

        fun bind(data: PopEvent) {
            val image = binding.image
            // A failed load shows placeholder_pop, and the listener adjusts the bounds once a
            // drawable arrives.
            Glide.with(itemView.context)
                .load(data.getImageUrl(isDarkMode))
                .error(R.drawable.placeholder_pop)
                .addListener(AdjustBoundsListener(image))
                .into(image)
            // Setting the tag on each bind keeps clicks pointing at the current event when the
            // holder is recycled.
            image.setTag(R.id.tag_pop_event, data)
        }

        private inner class AdjustBoundsListener(private val imageView: ImageView) :
            RequestListener<Drawable> {

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // With a 1400 px cap and an 1800 px drawable this turns adjustViewBounds on;
                // returning false lets Glide set the drawable itself.
                imageView.adjustViewBounds = resource.intrinsicHeight > imageView.maxHeight
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide go on to show the error drawable.
                return false
            }
        }
    }

    private inner class CardViewHolder(private val binding: ItemPopEventCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The second image's tag holds the day media URL set in bind, and it is passed to
            // PopVideoActivity.
            binding.secondImage.setOnClickListener { v: View ->
                PopVideoActivity.start(
                    itemView.context,
                    v.tag as String
                )
            }
            // Removes this card's event, then tracks a close with method "single" only if events
            // remain to read a checked state from.
            binding.badgeImage.setOnClickListener {
                val data = itemView.tag as PopEvent
                removeEvent(data)
                if (items!!.isEmpty()) {
                    return@setOnClickListener
                }
                val checkedEvent = items!![getBinding().viewPager.currentItem]
                AnalyticsFacade.track(
                    "App_Home_Activity_Close",
                    AnalyticsBusinessEventParams().apply {
                        eventName = "首页活动弹窗关闭"
                        url = data.buttonUrl
                        id = data.strategyId
                        login = AppSession.hasUserToken().toString()
                        method = "single"
                        isSelected = checkedEvent.isChecked
                    }
                )
            }
        }

        fun startCountdown(data: PopEvent) {
            if (data.countdownEndTime == null || data.countdownStartTime == null) {
                return
            }
            val binding = binding
            // Remaining milliseconds are clamped at zero, so an end time 10 000 ms ahead gives
            // 10000 and a past one gives 0.
            val remainTime = (data.countdownEndTime!! - System.currentTimeMillis()).coerceAtLeast(0)
            binding.countdownPicker.setTargetTime(remainTime)
            binding.countdownPicker.scheduleTick()
            // At zero the shared refresh loop is removed, which stops the per-second updates for
            // every card, not just this one.
            if (remainTime == 0L) {
                handler.removeCallbacks(countdownRunnable)
            }
        }

        /**
         * Without both times the countdown group is hidden; otherwise the title and content texts
         * are hidden in favour of it, and ticking waits for the start time, after which the
         * per-second payload bind starts it.
         */
        private fun bindCountdown(data: PopEvent) {
            if (data.countdownEndTime == null || data.countdownStartTime == null) {
                ViewVisibility.hide(binding.firstGroup)
                return
            } else {
                ViewVisibility.hide(binding.thirdText)
                ViewVisibility.hide(binding.firstText)
                ViewVisibility.show(binding.firstGroup)
                binding.secondText.text =
                    if (TextUtils.isEmpty(data.titleText)) ResourceStrings.getString("ob_pop_event_countdown_tip") else data.titleText
                val counter = binding.countdownPicker
                counter.setTimeUnitTexts(
                    ResourceStrings.getString("ob_countdown_simple_days"),
                    ResourceStrings.getString("ob_countdown_simple_hours"),
                    ResourceStrings.getString("ob_countdown_simple_mins"),
                    ResourceStrings.getString("ob_countdown_simple_seconds")
                )
                if (System.currentTimeMillis() < data.countdownStartTime!!) {
                    return
                } else {
                    startCountdown(data)
                }
            }
        }

        private fun wrapWithColor(content: String): String {
            val color = UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.textSecondary)
            // Masks off the alpha byte, so 0xFF757575 becomes "#757575" for the HTML span.
            val formattedColor = String.format("#%06X", 0xFFFFFF and color)
            return "<span style=\"color:$formattedColor\">$content</span>"
        }

        /**
         * Returns null for empty input; otherwise each URLSpan produced by Html.fromHtml is
         * swapped for a UrlClickSpan over the same range in the primary theme colour, but only
         * when the parsed result is a SpannableStringBuilder.
         */
        private fun linkifyHtml(answerString: String?): Spanned? {
            if (TextUtils.isEmpty(answerString)) {
                return null
            }
            val spanned = Html.fromHtml(answerString)
            if (spanned is SpannableStringBuilder) {
                val spannableStringBuilder = spanned as SpannableStringBuilder
                val length = spannableStringBuilder.length
                val spans =
                    spannableStringBuilder.getSpans<URLSpan>(
                        0,
                        length,
                        URLSpan::class.java
                    )
                if (spans != null) {
                    for (span in spans) {
                        val spanStart = spannableStringBuilder.getSpanStart(span)
                        val spanEnd = spannableStringBuilder.getSpanEnd(span)
                        val url = span.url
                        spannableStringBuilder.removeSpan(span)
                        val themeValue =
                            UiUtils.getThemeAttrData(activity, com.ixlatix.client.R.attr.primary)
                        spannableStringBuilder.setSpan(
                            UrlClickSpan(url, this@PopEventContainerDialogFragment, themeValue),
                            spanStart,
                            spanEnd,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            return spanned
        }

        fun bind(data: PopEvent) {
            Glide.with(itemView.context)
                .load(data.getImageUrl(isDarkMode))
                .into(binding.firstImage)
            val thirdText = binding.thirdText
            thirdText.text = data.titleText
            ViewVisibility.setVisible(thirdText, !TextUtils.isEmpty(data.titleText))
            val firstText = binding.firstText
            firstText.text =
                linkifyHtml(wrapWithColor(data.contentText ?: ""))?.trim()
            ViewVisibility.setVisible(firstText, !TextUtils.isEmpty(data.contentText))
            // LinkMovementMethod is required for the click spans to receive taps.
            firstText.movementMethod = LinkMovementMethod.getInstance()
            firstText.tag = data
            // Runs after the title and content visibility is set, because with countdown times it
            // hides both again.
            bindCountdown(data)
            val contentLayout = binding.contentLayout
            // The content layout becomes visible if any child is visible and collapses to GONE
            // when none are.
            val visibility =
                contentLayout.children.firstOrNull { it.visibility == View.VISIBLE }?.visibility
                    ?: View.GONE
            contentLayout.visibility = visibility
            val switchImage = binding.secondGroup
            // Only video media (mediaType 2) shows the play group; comparing against the previous
            // tag skips reloading the cover when the same event is bound again.
            if (data.mediaType != 2) {
                ViewVisibility.hide(switchImage)
            } else if (itemView.tag != data) {
                ViewVisibility.show(switchImage)
                binding.secondImage.tag = data.mediaUrlDay
                if (!TextUtils.isEmpty(data.videoCover)) {
                    Glide.with(itemView.context)
                        .load(data.videoCover)
                        .into(binding.lastImage)
                }
            }
            // Set last so the comparison above sees the event from the previous bind.
            itemView.tag = data
        }

        private inner class UrlClickSpan(
            private val url: String?,
            private val fragment: PopEventContainerDialogFragment,
            color: Int
        ) : ColorClickableSpan(color) {
            override fun onClick(widget: View) {
                // The widget is the content text, whose tag holds the event; a tap opens a
                // non-empty URL and then removes the event, as FORWARD does.
                val data = widget.tag as PopEvent
                if (!TextUtils.isEmpty(url)) {
                    UrlOpener.openUrl(fragment.requireContext(), url)
                }
                fragment.removeEvent(data)
            }
        }
    }

    /**
     * Cleared once the last page is bound and never set back.
     */
    private var autoNextEnabled = true

    private fun scheduleAutoNext() {
        // Posts only while resumed, enabled, with a positive interval and not on the last page;
        // cancelling first leaves at most one pending advance.
        if (isResumed && autoNextEnabled && autoNextInterval > 0) {
            val currentPosition = getBinding().viewPager.currentItem
            if (currentPosition == items!!.size - 1) {
                return
            }
            cancelAutoNext()
            handler.postDelayed(autoNextRunnable, autoNextInterval)
        }
    }

    private fun cancelAutoNext() {
        handler.removeCallbacks(autoNextRunnable)
    }

    private fun getBinding(): FragmentPopEventContainerDialogBinding {
        return binding!!
    }

    companion object Factory {
        /**
         * Tag used for the fragment transaction in show.
         */
        private const val TAG = "PopEventContainerDialogFragment"
        private const val ARG_ITEMS = "arg_items"
        private const val ARG_AUTO_NEXT_INTERVALS = "arg_auto_next_intervals"
        /**
         * Payload marker compared in the payload version of onBindViewHolder.
         */
        private const val PAYLOADS_COUNTDOWN = "payloads_countdown"

        /**
         * Items and the interval travel in the arguments, so they are available again when the
         * fragment is recreated; the shown instance is returned.
         */
        fun show(fragmentManager: FragmentManager,
                 items: ArrayList<PopEvent>,
                 intervals: Long): PopEventContainerDialogFragment {
            val fragment = PopEventContainerDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_ITEMS, items)
                    putLong(ARG_AUTO_NEXT_INTERVALS, intervals)
                }
            }
            fragment.show(fragmentManager, TAG)
            return fragment
        }
    }
}
