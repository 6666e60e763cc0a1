/*
 * Extension functions that start Glide image loads into an ImageView, each with a placeholder that
 * doubles as the error image, except the bitmap variant, which takes neither. Four hand the view
 * to Glide directly. Three load a Bitmap into a CustomTarget that sets the view itself and then
 * calls the caller's callbacks; the two of those that override onLoadFailed send the error
 * drawable to onLoadCleared too. Every function wraps its setup in try/catch and only prints the
 * stack trace, so a load that fails to start gives the caller no signal.
 */
package com.dorrafen.driver.extension

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.utils.UrlPath

/**
 * Passes url wrapped in UrlPath as the Glide model, not the raw string.
 */
fun ImageView.loadAwsImageCache(url: String?, placeholder: Drawable) {
    // Glide.with throws for a destroyed Activity. The catch only logs it and skips the load.
    try {
        val cacheTarget = Glide.with(context).load(UrlPath(url))
        cacheTarget.placeholder(placeholder).error(placeholder).into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


fun ImageView.loadImage(url: String?, placeholder: Drawable) {
    try {
        // The plain variant: raw url string, Glide's default caching and no transform; into(this)
        // lets Glide manage the request on this view.
        val cacheTarget = Glide.with(context).load(url)
        cacheTarget.placeholder(placeholder).error(placeholder).into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

//load Image using the cache and bitmap

fun ImageView.loadImageWithCache(url: String?, placeholder: Drawable, onResourceReady: (Bitmap) -> Unit, onLoadCleared: (Drawable?) -> Unit, radius:Int = 1) {
    try {
        // asBitmap makes Glide decode to a Bitmap for the CustomTarget below; a CustomTarget built
        // with no size loads at the original size.
        val cacheTarget = Glide.with(context).asBitmap().load(url)
        // DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk. The
        // radius is in pixels and defaults to 1; Glide's RoundedCorners rejects a radius of 0 or
        // less, and that exception lands in the catch.
        cacheTarget.placeholder(placeholder).error(placeholder).transform(RoundedCorners(radius)).diskCacheStrategy(DiskCacheStrategy.ALL).into(object : CustomTarget<Bitmap>(){
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                this@loadImageWithCache.setImageBitmap(resource)
                onResourceReady(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                this@loadImageWithCache.setImageDrawable(errorDrawable)
                // A failed load also reports through onLoadCleared, so the caller cannot tell a
                // failure from a clear by the callback alone.
                onLoadCleared(errorDrawable)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                this@loadImageWithCache.setImageDrawable(placeholder)
                onLoadCleared(placeholder)
            }
        })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

//load Image with cache and progress bar

fun ImageView.loadImageWithCacheWithProgress(progress: ProgressBar? = null, url: String?, placeholder: Drawable, onResourceReady: (Bitmap) -> Unit, onLoadCleared: (Drawable?) -> Unit) {
    try {
        // timeout is in milliseconds, so 10000 is 10 seconds.
        val cacheTarget = Glide.with(context).asBitmap().load(url).timeout(10000)
        cacheTarget.placeholder(placeholder).error(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(object : CustomTarget<Bitmap>(){
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                this@loadImageWithCacheWithProgress.setImageBitmap(resource)
                onResourceReady(resource)
                // The spinner is hidden only after the bitmap is set and the callback returns. If
                // the callback throws, the spinner stays visible.
                progress?.visibility = View.INVISIBLE
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // On failure the spinner is hidden before the error drawable is set, the reverse
                // of the success path.
                progress?.visibility = View.INVISIBLE
                this@loadImageWithCacheWithProgress.setImageDrawable(errorDrawable)
                onLoadCleared(errorDrawable)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // The spinner is also hidden on clear, so it never outlives a cancelled load.
                progress?.visibility = View.INVISIBLE
                this@loadImageWithCacheWithProgress.setImageDrawable(placeholder)
                onLoadCleared(placeholder)

            }
        })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


fun ImageView.loadImageWithParam(url: String?, placeholder: Drawable, onResourceReady: (Bitmap) -> Unit, onLoadCleared: (Drawable?) -> Unit) {
    try {
        val cacheTarget = Glide.with(context).asBitmap().load(url)
        // No disk cache strategy is set here, so Glide's default applies, unlike the cached
        // variants above.
        cacheTarget.placeholder(placeholder).error(placeholder).into(object : CustomTarget<Bitmap>(){
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                this@loadImageWithParam.setImageBitmap(resource)
                onResourceReady(resource)
            }

            // There is no onLoadFailed override here, so a failed load leaves the view unchanged
            // and calls neither callback.
            override fun onLoadCleared(placeholder: Drawable?) {
                this@loadImageWithParam.setImageDrawable(placeholder)
                onLoadCleared(placeholder)
            }

        })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun  ImageView.loadImageWithRoundCorner(url: String?, placeholder: Drawable){
    try {
        // Corner radius is 5 px for URLs and 10 px for bitmaps below.
        Glide.with(context).load(url).transform(RoundedCorners(5)).placeholder(placeholder).error(placeholder).into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

fun  ImageView.loadImageWithRoundCornerBitmap(bitmap: Bitmap){
    try {
        // The model is an in-memory Bitmap with no placeholder or error drawable, so if the load
        // fails the view keeps whatever it showed.
        Glide.with(context).load(bitmap).transform(RoundedCorners(10)).into(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}
