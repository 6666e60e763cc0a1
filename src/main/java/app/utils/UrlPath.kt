/*
 * Glide URL whose cache key drops the query string, so URLs differing only in parameters share one
 * cached entry.
 */
package app.utils

import com.bumptech.glide.load.model.GlideUrl

class UrlPath : GlideUrl {
    constructor(value: String?) : super(value)

    // Returns the URL without its query part.
    override fun getCacheKey(): String {
        var url = this.toStringUrl()!!
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"))
        }
        return url
    }

}
