package app.utils

import R1.g_2

class UrlPath : g_2 {
    constructor(value: String) : super(value)

    // Returns the URL without its query part.
    override fun c(): String {
        var url = this.h()!!
        // Cuts at the first "?", so everything after it is dropped.
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"))
        }
        return url
    }

}
