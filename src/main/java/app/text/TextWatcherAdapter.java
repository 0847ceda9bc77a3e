/*
 * Gives beforeTextChanged an empty body; subclasses must still implement onTextChanged and
 * afterTextChanged.
 */
package app.text;

import android.text.TextWatcher;

/**
 * TextWatcher的适配器
 * 用于简化监听（不必覆写所有方法）
 * 不要直接new
 */
public abstract class TextWatcherAdapter implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
