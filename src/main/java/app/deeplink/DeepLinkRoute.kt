package app.deeplink

/**
 * 深度链接解析结果
 */
sealed class DeepLinkRoute {

    /**
     * Flutter 页面路由
     * @param path Flutter 路由路径
     * @param arguments 查询参数
     */
    data class FlutterRoute(
        val path: String,
        val arguments: Map<String, String>
    ) : DeepLinkRoute() {
        /**
         * Short log form instead of the data class default, e.g. Flutter(path=x, arguments={a=1}).
         */
        override fun toString(): String = "Flutter(path=$path, arguments=$arguments)"
    }

    /**
     * 原生页面路由
     * @param url 构建好的完整 scheme URL
     */
    data class NativeRoute(
        val url: String
    ) : DeepLinkRoute() {
        override fun toString(): String = "Native(url=$url)"
    }
}
