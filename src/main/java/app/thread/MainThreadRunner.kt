package app.thread

import android.os.Handler
import android.os.Looper

/*
object
负责解决 “数据更新/渲染在子线程，View 更新必须回到主线程”
object ≈ 单例类
全局都能访问
只会初始化一次
绑定 → App 进程级 绑定
优点 → 全局统一管理 主 Handler，随处安全切主线程
*/
object MainThreadRunner {

    private val handler: Handler = Handler(Looper.getMainLooper())

    /** 在主线程执行（若已在主线程会立即执行）。 */
    @JvmStatic
    fun runOnMain(r: Runnable) {
        // On the main thread r runs synchronously and finishes before runOnMain returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run()
        } else {
            handler.post(r)
        }
    }

    @JvmStatic
    fun runDelayed(r: Runnable, delayMs: Long) {
        // This always posts, even from the main thread, so r runs later, never inline.
        handler.postDelayed(r, delayMs)
    }

}
