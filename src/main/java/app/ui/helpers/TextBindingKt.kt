package app.ui.helpers

import android.widget.TextView
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.uicomponents.widget.SymbolsInfoItemView
import com.ixlatix.uicomponents.widget.radiobutton.RadioButtonView

fun SymbolsInfoItemView.setLabelText(key: String) {
    setLabel(ResourceStrings.getString(key))
}

// 基础文本加载（key缺失时回退为 key）
fun TextView.setTextFromKey(key: String) {
    text = ResourceStrings.getString(key)
}

// 单参数占位
fun TextView.setTextFromKeyWithArg(key: String, arg: String) {
    text = ResourceStrings.formatString(key, arg)
}

// 多参数占位
fun TextView.setTextFromKeyWithArgs(key: String, vararg args: String) {
    text = ResourceStrings.formatString(key, *args)
}

fun RadioButtonView.setRadioText(key: String) {
    setText(ResourceStrings.getString(key))
}

// key 存在则使用多语言，否则使用默认
fun TextView.setTextOrDefault(key: String, defaultText: String) {
    val v = ResourceStrings.getString(key)
    // getString returns the key itself when no entry exists. A translation equal to its key also
    // falls back to the default.
    text = if (v == key) defaultText else v
}
