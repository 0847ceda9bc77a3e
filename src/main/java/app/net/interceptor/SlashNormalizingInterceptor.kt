/*
 * Rewrites request paths that begin with a doubled slash before passing the request on, and
 * forwards all other requests untouched.
 */
package app.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class SlashNormalizingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url.encodedPath
        // Paths starting with "//" get every doubled slash collapsed to a single one
        return if (path.startsWith("//")) {
            // The replacement is one left-to-right pass over non-overlapping matches. For example,
            // "//a//b" becomes "/a/b", but "///a" becomes "//a".
            val fixedUrl = request.url.newBuilder()
                .encodedPath(path.replace("//", "/"))
                .build()
            chain.proceed(request.newBuilder().url(fixedUrl).build())
        } else {
            chain.proceed(request)
        }
    }
}
