/*
 * Fetches the country list for a business type from CommonService on the IO scheduler and handles
 * the reply on the main thread. CountrySubscriber picks one CountryEntity from the reply, or null,
 * and passes it to the caller's listener. With no country given, a previously stored entity
 * matched against the list is preferred. Otherwise the given code, or the server's default code,
 * is looked up. getThirdLoginJson separately reports which third-party logins are enabled as JSON.
 */
package app.country

import android.app.Activity
import android.text.TextUtils
import app.context.AppContext
import app.context.HasAppComponent
import app.callback3.ValueListener
import app.util.PreferenceStore
import com.google.gson.Gson
import com.ixlatix.app.PrefKeys
import com.ixlatix.app.config.AppConfig
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.RequestMap
import com.ixlatix.app.utils.thirdParty.GoogleHelper
import com.ixlatix.app.utils.thirdParty.ThirdLoginManager
import com.ixlatix.mvp.model.api.service.CommonService
import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.mvp.model.entity.CountryEntity
import app.di5.AppComponent
import io.reactivex.observers.DisposableObserver

object CountryLoader {
    /**
     * The application context must implement HasAppComponent, or the cast below throws
     * ClassCastException.
     */
    fun fetchCountry(activity: Activity, moduleType: String, country: String, listener: ValueListener<CountryEntity?>) {
        // 获取国家列表
        val subscriber = CountrySubscriber(country, activity, moduleType, listener)
        val appComponent: AppComponent = (AppContext.getApp().applicationContext as HasAppComponent).appComponent
        val map = RequestMap()
        map["businessType"] = moduleType
        appComponent.repositoryManager().obtainService(CommonService::class.java).getCountry(
            map
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(subscriber)
    }

    private class CountrySubscriber(private val country: String, private val currentActivity: Activity?, private val moduleType: String, private val countryEntityValueListener: ValueListener<CountryEntity?>?) : DisposableObserver<BaseJson<MutableList<CountryEntity?>?>>() {
        override fun onNext(countryJson: BaseJson<MutableList<CountryEntity?>?>) {
            // Only an empty country triggers the stored-preference path. A non-empty value always
            // goes straight to the code lookup.
            if (country.isEmpty()) {
                // 已存在传值不为空时，直接用已存的
                val countryEntityJson: String = PreferenceStore.getString(currentActivity, PrefKeys.countryEntityKey)
                // When nothing is stored, findMatchingCountry receives null in place of the saved
                // entity.
                val preset: CountryEntity? = AppSession.findMatchingCountry(
                    (if (TextUtils.isEmpty(countryEntityJson)) null else Gson().fromJson<CountryEntity>(
                        countryEntityJson,
                        CountryEntity::class.java
                    )),
                    countryJson.data
                )
                if (preset != null) {
                    // The matched entity is tagged with this request's moduleType before delivery,
                    // mutating that instance.
                    preset.moduleType = moduleType
                    countryEntityValueListener?.onValue(preset)
                    return
                }
            }
            var countryName = ""
            var countryCode = ""
            // An empty country falls back to the server's defaultCountry in the response
            // extension, which may itself be null.
            val defaultCountry = if (country.isEmpty()) countryJson.get_extend()
                ?.defaultCountry else country
            var englishName = ""
            var enable = 0
            // 拿到国家码
            for (entity in countryJson.data.orEmpty()) {
                // The comparison ignores case, and the loop stops at the first match. For example,
                // "us" matches an entity whose code is "US".
                if (entity?.code.equals(defaultCountry, ignoreCase = true)) {
                    if (entity != null) {
                        countryName = entity.countryName
                        countryCode = entity.areaCode
                        englishName = entity.englishName
                        enable = (if (entity.isEnable==true) 1 else 0)
                    }
                    break
                }
            }
            // A result is built only when the matched entity has a non-empty area code. Its code
            // is the requested string as passed. For example, "us" matched against "US" yields
            // code "us".
            if (!TextUtils.isEmpty(countryCode) && !defaultCountry.isNullOrEmpty()) {
                val defaultCountryEntity: CountryEntity = CountryEntity()
                defaultCountryEntity.code = defaultCountry
                defaultCountryEntity.areaCode = countryCode
                defaultCountryEntity.countryName = countryName
                defaultCountryEntity.englishName = englishName
                defaultCountryEntity.moduleType = moduleType
                // isEnable values of false or null are both stored as 0.
                defaultCountryEntity.setEnable(enable)
                countryEntityValueListener?.onValue(defaultCountryEntity)
                return
            }
            countryEntityValueListener?.onValue(null)
        }

        override fun onError(e: Throwable) {
            // Network and parsing failures also reach the listener as null, the same as "no
            // match".
            countryEntityValueListener?.onValue(null)
        }

        override fun onComplete() {
        }
    }

    /**
     * The result is a JSON object with one boolean per login type, keyed by the ThirdLoginType
     * values for Google and Telegram.
     */
    fun getThirdLoginJson(activity: Activity): String {
        val top = mutableMapOf<String, Any>()
        top[AppConfig.ThirdLoginType.GOOGLE.value] = GoogleHelper.isGoogleLoginEnabled(activity)
        top[AppConfig.ThirdLoginType.TELEGRAM.value] = ThirdLoginManager.getInstance().isTelegramEnabled
        return Gson().toJson(top)
    }


}
