/*
 * Holds the quote-currency configs used for valuation. On first access it loads them from the
 * key-value cache, falling back to the bundled valuationConfig.json when the cache has nothing.
 * fetchFiatCurrencies replaces the list from the network, writes it to the cache for the next
 * start, then asks ValuationHelper to reload its selection.
 */
package com.ixlatix.mvvm.repo

import com.google.gson.Gson
import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.RetryPolicy
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.utils.ValuationHelper
import com.ixlatix.appconfig.data.ValuationConfig
import com.ixlatix.appconfig.data.ValuationConfigData
import com.ixlatix.mvp.model.api.service.AssetService
import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.mvp.model.entity.assets.FiatCurrenciesEntity
import com.ixlatix.mvp.model.entity.assets.FiatCurrencyItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver

/**
 * 报价货币配置仓库。
 * 优先从缓存初始化，缓存为空时读取 valuationConfig.json，支持网络更新。
 */
object ValuationRepository {

    /**
     * Volatile because it is assigned on the main thread after a fetch but may be read from any
     * thread. A null or empty cache result selects the asset file.
     */
    @Volatile
    private var valuationConfigs: List<ValuationConfig> =
        loadFromCache().let { if (it.isNullOrEmpty()) loadFromAsset() else it }
    private var subscription: Disposable? = null

    /**
     * 从网络请求最新法币/报价币种，成功后更新仓库并持久化，再调用 [ValuationHelper.reloadSelection]。
     */
    @JvmStatic
    fun fetchFiatCurrencies() {
        // Dropping the previous request means only the latest fetch can replace the configs.
        subscription?.dispose()
        val service: AssetService = MyApplication.getRepositoryManager().getService(AssetService::class.java)
        subscription = service.getFiatCurrencies()
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryPolicy(3, 3))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<BaseJson<FiatCurrenciesEntity>>() {
                    override fun onNext(base: BaseJson<FiatCurrenciesEntity>) {
                        // Responses with a code other than the two success codes leave the current
                        // configs untouched.
                        if (base.code != BaseJson.CODE_OK && base.code != BaseJson.CODE_MAIN_OK) {
                            return
                        }
                        val items = base.data?.items
                        if (items.isNullOrEmpty()) {
                            return
                        }
                        val configs = buildConfigs(items)
                        // The field and the cache are both updated before reloadSelection runs, on
                        // the main thread because of observeOn.
                        valuationConfigs = configs
                        saveConfigs(configs)
                        ValuationHelper.getInstance().reloadSelection()
                    }

                    // Failures after the retries are swallowed, and the previously loaded configs
                    // stay in use.
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    @JvmStatic
    fun getValuationConfigs(): List<ValuationConfig> = valuationConfigs

    private fun loadFromAsset(): List<ValuationConfig> {
        val json = TextUtil.readAssetText(AppSession.getAppContext(), "valuationConfig.json")
        if (json.isNullOrEmpty()) return emptyList()
        return try {
            val wrapper = Gson().fromJson(json, ValuationConfigData::class.java)
            val list = wrapper?.data ?: emptyList()
            for (config in list) {
                val key = config.nameKey
                if (!key.isNullOrEmpty()) {
                    // nameKey is overwritten in place with the resolved string, so later reads see
                    // display text rather than the key.
                    config.nameKey = ResourceStrings.getString(key)
                }
            }
            list
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun loadFromCache(): List<ValuationConfig>? {
        val kv = CacheManager.getKeyValueCache() ?: return null
        // Null when the cache is unavailable or holds nothing under VALUATION_CONFIG; the caller
        // then falls back to the asset file.
        val wrapper = kv.get<ValuationConfigData>("VALUATION_CONFIG", ValuationConfigData::class.java) ?: return null
        return wrapper.data
    }

    /** 将法币接口 items 转为内部配置列表，跳过没有币种代码的项。 */
    private fun buildConfigs(items: List<FiatCurrencyItem>): List<ValuationConfig> {
        val result = ArrayList<ValuationConfig>(items.size)
        for (item in items) {
            val currency = item.currency
            // Items without a currency code are skipped: for items USD, blank and EUR the result
            // has two configs.
            if (currency.isNullOrEmpty()) continue
            result.add(
                ValuationConfig(
                    item.name,
                    currency,
                    item.symbolSign,
                    false,
                    item.iconUrl
                )
            )
        }
        return result
    }

    private fun saveConfigs(configs: List<ValuationConfig>) {
        val kv = CacheManager.getKeyValueCache() ?: return
        val wrapper = ValuationConfigData()
        wrapper.data = configs
        // Stored under the same key that loadFromCache reads, and skipped silently when no cache
        // exists.
        kv.put("VALUATION_CONFIG", wrapper)
    }
}
