/*
 * Fills TextViews and setting rows with language texts looked up by key; five of the methods are
 * alternative names for the same setTextFromKey call.
 */
package localization

import android.widget.TextView
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.uicomponents.widget.SettingItemView

/**
 * Sets the texts of views from the app's language data by key.
 */
object TextBinder {
    /**
     * These five can be used interchangeably; they differ only in name.
     */
    @JvmStatic
    fun bindText(view: TextView, key: String) = view.setTextFromKey(key)

    @JvmStatic
    fun bind(view: TextView, key: String) = view.setTextFromKey(key)

    @JvmStatic
    fun setLocalizedText(view: TextView, key: String) = view.setTextFromKey(key)

    @JvmStatic
    fun setTextKey(view: TextView, key: String) = view.setTextFromKey(key)

    @JvmStatic
    fun setTextByKey(view: TextView, key: String) = view.setTextFromKey(key)

    /** The key's text with its placeholder filled with [arg]. */
    @JvmStatic
    fun setFormattedTextByKey(view: TextView, key: String, arg: Any?) {
        view.text = ResourceStrings.formatString(key, arg)
    }

    /**
     * Setting rows take the looked-up text as their label here and as their value below.
     */
    @JvmStatic
    fun setTitleByKey(item: SettingItemView, key: String) = item.setLabel(ResourceStrings.getString(key))

    @JvmStatic
    fun setValueByKey(item: SettingItemView, key: String) = item.setValue(ResourceStrings.getString(key))
}
