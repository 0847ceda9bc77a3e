package com.ixlatix.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.context.AppContext

object IntentLauncher {
    @JvmStatic
    fun launch(context: Context?, intent: Intent) {
        // A null context is silently ignored and nothing starts.
        if (context == null) return
        if (context is Activity) {
            context.startActivity(intent)
        } else {
            // Fall back to the current activity, or a new task when there is none
            val activity = AppContext.getApp().getCurrentActivity()
            if (activity != null) {
                activity.startActivity(intent)
            } else {
                // A non-activity context needs NEW_TASK to start an activity. The flag is
                // added to any flags the intent already carried.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
