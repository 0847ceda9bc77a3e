/*
 * Orders LanguageBean items by language code ascending via compareValues, which puts null codes
 * first.
 */
package com.ixlatix.flutter.bridge.biz.setting

import com.ixlatix.app.usercenter.preference.LanguageBean

import java.util.Comparator

class LanguageCodeComparator<T> : Comparator<LanguageBean> {
    override fun compare(o1: LanguageBean, o2: LanguageBean): Int {
        return compareValues(o1.language, o2.language)
    }
}
