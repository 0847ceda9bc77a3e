/*
 * Shows a bottom sheet for choosing a coin from a list passed in its arguments, with a search box
 * and a letter sidebar. When the view is created, the list is grouped off the main thread into an
 * indexed list and kept in lastResult. The indexed list holds an "all" header row, then a tag row
 * before each run of coins sharing a first-character key. While the search box is empty, that list
 * and its keys are shown and the sidebar follows scrolling. Typing filters the ungrouped coins by
 * substring into a flat list and hides the sidebar, and clearing the box restores lastResult.
 * Tapping a non-tag row returns its currency and coinId through setFragmentResult under
 * REQUEST_KEY_RESULT and closes the sheet.
 */
package com.ixlatix.app.assets

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback3.SimpleTextWatcher
import app.font.FontManager
import io.reactivex.android.schedulers.AndroidSchedulers
import builder.BottomDialogBuilder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlatix.app.assets.bo.CoinBo
import com.ixlatix.app.utils.CollectionCheckUtils
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.client.databinding.DialogBottomSearchListBarBinding
import com.ixlatix.component.base.lifecycle.bindLifecycle
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import views.ViewVisibility

/**
 * 搜索底部弹窗 + 带首字母索引的底部列表
 */
class SearchBottomListBarDialog : BaseBottomDialogV2() {

    /**
     * Pairs the rows to display, including header and tag rows, with the ordered sidebar keys, one
     * key per tag row.
     */
    inner class SearchResult(
        val currencyItems: List<CoinBo>,
        val keyList: List<String>
    )

    /**
     * 币种选择适配器
     */
    inner class CurrencyChoseItemAdapter(currencyItems: MutableList<CoinBo>?) :
        BaseMultiItemQuickAdapter<CoinBo, BaseViewHolder>(currencyItems) {

        /**
         * View type 0 renders a group tag showing its key; types 1 and 2 share one layout that
         * shows the currency name.
         */
        init {
            addItemType(0, R.layout.item_test_sidebar)
            addItemType(1, R.layout.item_test_sidebar_tag)
            addItemType(2, R.layout.item_test_sidebar_tag)
        }

        override fun convert(helper: BaseViewHolder, item: CoinBo?) {
            if (item == null) return
            when (helper.itemViewType) {
                1, 2 -> {
                    val textView = helper.getView<TextView>(R.id.item_name_tag)
                    // A selected row gets the bold typeface, the selected view state and a visible
                    // check image; an unselected row gets the regular typeface and a hidden image.
                    // Both branches set every field because holders are recycled.
                    textView.typeface = if (item.isSelected) {
                        FontManager.getInstance(textView.context).getBoldTypeface()
                    } else {
                        FontManager.getInstance(textView.context).getRegularTypeface()
                    }
                    textView.text = item.currency
                    textView.isSelected = item.isSelected
                    helper.getView<ImageView>(R.id.item_scb_image).visibility =
                        if (item.isSelected) View.VISIBLE else View.GONE
                }
                else -> {
                    val textView = helper.getView<TextView>(R.id.item_sidebar_key)
                    textView.text = item.key
                }
            }
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Created with an empty list and attached to the RecyclerView in setupViews; showList replaces
     * its data wholesale.
     */
    private var adapter = CurrencyChoseItemAdapter(ArrayList<CoinBo>())
    private var binding: DialogBottomSearchListBarBinding? = null
    /**
     * Indexed list from the last load, reused whenever the search box becomes empty so the
     * grouping is not rebuilt.
     */
    private var lastResult: SearchResult? = null
    /**
     * Ungrouped coins from the arguments; searches filter these, so search results contain no tag
     * rows.
     */
    private var allCoins: MutableList<CoinBo>? = null
    private var loadDisposable: Disposable? = null
    private var searchDisposable: Disposable? = null
    /**
     * Coin id passed in by show; null or empty marks the "all" header row as selected.
     */
    private var selectedCoinId: String? = null

    /**
     * Throws if read before getContentView inflates the binding or after onDestroyView clears it.
     */
    private val binding2: DialogBottomSearchListBarBinding
        get() = binding!!

    /**
     * 根据 key 找到对应的位置
     */
    private fun findKeyPosition(findKey: String): Int {
        // Tag rows come before their coins and carry the same key, so the first match is the tag
        // row; returns -1 when no row has the key. The sidebar listener scrolls to this position.
        return adapter.data
            .firstOrNull { it.key == findKey }
            ?.let { adapter.data.indexOf(it) } ?: -1
    }

    /**
     * 设置侧边栏可见状态
     */
    private fun setSideBarVisible(visible: Boolean) {
        binding2.sidebar.sideBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 根据数据返回指定的 key
     */
    private fun toIndexKey(data: String): String {
        // Requires a non-empty string; buildIndexedList passes the uppercased first character and
        // maps an empty prefix to "#" before calling.
        val firsChar = data[0]
        return if (TextUtil.isDigit(firsChar)) {
            "1"
        } else if (TextUtil.isLetter(firsChar)) {
            data
        } else {
            "#"
        }
    }

    /**
     * 根据 CoinBo 的 currency 按照首字符进行分组
     * #:非digit，非字母的都为#
     * 1:数字和数字开头都为 1
     * 字母:首字符为A-Z就用这个字符
     */
    private fun buildIndexedList(coinlist: MutableList<CoinBo>): SearchResult {
        // Example: coins BTC, bch, 1INCH, $X give keys B, B, 1, #, rows All, tag B, BTC, bch, tag
        // 1, 1INCH, tag #, $X, and keyList [B, 1, #].
        val result = mutableListOf<CoinBo>()
        val allCurrencyText = arguments?.getString(KEY_ALL_CURRENCY_TEXT)
            ?: ResourceStrings.getString("ob_common_all_currency")
        // header 数据索引从 0 开始
        result.add(CoinBo(currency = allCurrencyText, isSelected = selectedCoinId.isNullOrEmpty(), type = 2))
        var preKey = ""
        // 存放分组的列表
        val indexKeyList = mutableListOf<String>()
        coinlist.forEach { coinBo->
            val indexKey = coinBo.currency?.take(1)?.uppercase(Locale.getDefault()) ?: ""
            val key = if (indexKey.isEmpty()) "#" else toIndexKey(indexKey)
            // 不是同组，先加上一个 tag
            if (!preKey.equals(key, true)) {
                result.add(
                    CoinBo(
                        key = key,
                        currency = coinBo.currency,
                        coinId = coinBo.coinId,
                        isSelected = false,
                        type = 0
                    )
                )
                indexKeyList.add(key)
                preKey = key
            }
            // Sets selection and key on the passed objects in place, so the same objects in
            // allCoins still carry their key during later searches.
            coinBo.isSelected = selectedCoinId == coinBo.coinId
            coinBo.key = key
            result.add(coinBo)
        }
        return SearchResult(result, indexKeyList)
    }

    @SuppressLint("CheckResult")
    private fun loadArguments() {
        // Without arguments nothing is loaded and the list stays empty.
        arguments?.let {
            selectedCoinId = it.getString(KEY_RESULT_COIN_ID)
            allCoins = it.getParcelableArrayList(KEY_LIST)
            // Grouping runs on the io scheduler and the result is applied on the main thread; a
            // null list is grouped as empty, which yields only the "all" row.
            loadDisposable = Observable.just(allCoins ?: mutableListOf<CoinBo>()).subscribeOn(Schedulers.io())
                .map { list ->
                    list?.let { it1 -> buildIndexedList(it1) } ?: buildIndexedList(mutableListOf())
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    lastResult = result
                    // If a query was typed before loading finished, the result is only stored so
                    // it does not replace the search results; clearing the box shows it.
                    if (TextUtils.isEmpty(binding2.searchInput.getInputText())) {
                        showList(result.currencyItems, result.keyList)
                    }
                }
        }
    }

    /**
     * 初始化 View
     */
    private fun setupViews() {
        binding2.apply {
            val hintString = arguments?.getString(KEY_PLACE_HOLD) ?: ResourceStrings.getString("ob_common_search_coins")
            searchInput.setHint(hintString)
            cancelText.text = ResourceStrings.getString("ob_empty_noresult")
            activity?.let { sidebar.sideBar.applyTypeface(it) }

            // 搜索框的文本监听
            searchInput.addTextWatcher(object : SimpleTextWatcher() {
                override fun afterTextChanged(et: Editable?) {
                    // Every text change either re-runs the search or restores the indexed list.
                    onSearchTextChanged()
                }
            })

            // 添加RecyclerView滚动监听器
            resultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Keeps the highlighted sidebar key and the floating key label in step with
                    // the first visible row.
                    syncSideBarWithList(recyclerView)
                }
            })

            // 侧边栏字母监听
            sidebar.sideBar.setOnSelectIndexItemListener { _, key ->
                val position = findKeyPosition(key)
                (resultList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            }

            // 适配器监听
            adapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter?.getItem(position)
                // Tag rows of type 0 are ignored; coin rows and the "all" row send their currency
                // and coinId to the caller and close the sheet.
                if (item is CoinBo && item.itemType != 0) {
                    val bundle = Bundle()
                    bundle.putString(KEY_RESULT_CURRENCY, item.currency)
                    bundle.putString(KEY_RESULT_COIN_ID, item.coinId)
                    setFragmentResult(REQUEST_KEY_RESULT, bundle)
                    dismissAllowingStateLoss()
                }
            }

            resultList.layoutManager = WrapContentLinearLayoutManager(activity).also {
                it.orientation = RecyclerView.VERTICAL
            }
            resultList.adapter = adapter
        }
    }

    /**
     * 对过滤器返回的币种的进行简单过滤
     */
    private fun filterCoins(coins: MutableList<CoinBo>, filter: String): MutableList<CoinBo> {
        // Case-insensitive substring match on currency, so "bt" matches both BTC and WBTC; rows
        // with null or empty currency are dropped, and isSelected is refreshed on the shared
        // objects.
        val filtered = mutableListOf<CoinBo>()
        coins.forEach { coin ->
            if (TextUtils.isEmpty(coin.currency)) {
                return@forEach
            }
            // 不区分大小写
            if (!coin.currency!!.contains(filter, true)) {
                return@forEach
            }
            coin.isSelected = selectedCoinId == coin.coinId
            filtered.add(coin)
        }
        return filtered
    }

    /**
     * 监听搜索框文本改变
     */
    private fun onSearchTextChanged() {
        val inputText = binding2.searchInput.getInputText()
        // If loading has not finished, lastResult is null and the list stays unchanged until the
        // load callback shows it.
        if (TextUtils.isEmpty(inputText)) {
            lastResult?.let { showList(it.currencyItems, it.keyList) }
            setSideBarVisible(true)
        } else {
            searchCoins(inputText)
            setSideBarVisible(false)
        }
    }



    private fun showList(
        coins: List<CoinBo>,
        keyList: List<String>?
    ) {
        // A null keyList marks a flat search result: no index items are set and the sidebar
        // highlight is cleared.
        if (keyList != null) {
            adapter.replaceData(coins)
            binding2.sidebar.sideBar.setIndexItems(*keyList.toTypedArray())
            // 立即同步一次侧边栏状态
            syncSideBarWithList(binding2.resultList)
        } else {
            adapter.replaceData(coins)
            binding2.sidebar.sideBar.setCurrentItem("")
        }
        // 显示空布局
        if (CollectionCheckUtils.isEmpty(coins)) {
            // An empty list hides the RecyclerView and shows container in its place.
            binding2.resultList.visibility = View.GONE
            binding2.container.visibility = View.VISIBLE
        } else {
            binding2.resultList.visibility = View.VISIBLE
            binding2.container.visibility = View.GONE
        }
    }

    // 在滚动监听中同步侧边栏状态
    private fun syncSideBarWithList(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // The let block below runs only when getItem returns a row for this position, so nothing
        // changes while no row is visible.
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

        adapter.getItem(firstVisiblePosition)?.let { firstVisibleItem ->
            val currentKey = firstVisibleItem.key

            binding2.sidebar.sideBar.apply {
                // The "all" header row has no key, so reaching it resets the sidebar selection.
                if (!currentKey.isNullOrEmpty()) {
                    setCurrentItem(currentKey)
                } else {
                    // 没有 key 时重置侧边栏选中状态
                    resetSelection()
                }
            }
            binding2.confirmText.text = currentKey
            // The label shows the current group key only while the search box is empty and the row
            // has a key, e.g. "B" while the B group is at the top.
            ViewVisibility.setVisible(binding2.confirmText, binding2.searchInput.getInputText().isEmpty() && !currentKey.isNullOrEmpty())
        }
    }

    companion object {
        // 获取列表传递
        private const val KEY_LIST = "bundle_key_list"

        // 获取选择币种传递
        private const val KEY_RESULT_CURRENCY = "bundle_key_result_currency"
        private const val KEY_RESULT_COIN_ID = "bundle_key_result_coin_id"

        // 获取搜索框的提示文案
        private const val KEY_PLACE_HOLD = "bundle_key_place_hold"

        // 获取“全部币种”的文案
        private const val KEY_ALL_CURRENCY_TEXT = "bundle_key_all_currency_text"

        // 获取结果监听的 key
        private const val REQUEST_KEY_RESULT = "request_key_result"

        /**
         * Copies the list into an ArrayList so it can be stored as parcelables; a null list stays
         * null, which loadArguments treats as empty. The optional texts are stored only when
         * non-null, otherwise the string-resource defaults apply.
         */
        fun show(
            fragmentManager: FragmentManager,
            list: MutableList<CoinBo>?,
            currencyCoinID: String?,
            title: String,
            searchPlaceHoldString: String?,
            allCurrencyText: String?
        ) {
            val dialog = SearchBottomListBarDialog()
            val args = BottomDialogBuilder()
                .setTitle(title)
                .setTitleMode(1)
                .args
            args.putParcelableArrayList(KEY_LIST, list?.let { ArrayList(it) })
            args.putString(KEY_RESULT_COIN_ID, currencyCoinID)
            searchPlaceHoldString?.let { args.putString(KEY_PLACE_HOLD, it) }
            allCurrencyText?.let { args.putString(KEY_ALL_CURRENCY_TEXT, it) }
            dialog.arguments = args
            dialog.show(fragmentManager, "SearchBottomListBarDialog")
        }
    }

    /**
     * setupViews runs before loadArguments so the adapter and listeners are attached before the
     * first grouped list arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadArguments()
    }

    override fun onStart() {
        super.onStart()
        // Resize mode lets the window shrink above the keyboard so the list stays reachable while
        // typing.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // 在对话框显示后展开高度
        expandFullHeight()
    }

    override fun getContentView(): View {
        binding = DialogBottomSearchListBarBinding.inflate(layoutInflater)
        return binding2.root
    }

    fun searchCoins(searchKey: String) {
        // With no coins or an empty list, the call returns without touching the list, so the rows
        // already shown stay on screen.
        val coins = allCoins ?: return
        if (ListUtils.isEmpty(coins)) {
            return
        }
        // Only the newest search subscription is kept; onSubscribe stores it so the next search or
        // onDestroyView can dispose it.
        searchDisposable?.dispose()
        Observable.fromCallable {
            filterCoins(coins, searchKey)
        }.bindLifecycle(this).subscribeObserver(object : Observer<MutableList<CoinBo>> {
            override fun onSubscribe(d: Disposable) {
                searchDisposable = d
            }

            override fun onNext(coins: MutableList<CoinBo>) {
                showList(coins, null)
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        })
    }

    override fun onDestroyView() {
        // Clears the binding and disposes both subscriptions so that no pending callback reaches
        // binding2 after the view is gone.
        binding = null
        loadDisposable?.dispose()
        searchDisposable?.dispose()
        super.onDestroyView()
    }
}
