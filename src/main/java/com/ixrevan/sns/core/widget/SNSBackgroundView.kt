package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** Background of a verification screen. */
class SNSBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
