/*
 * Supplies a ViewPager with one page per invoice image. Each page is inflated from a layout, shows
 * its progress bar and loads the image from the local copy or the pre-signed URL.
 * `instantiateItem` adds the inflated view to the container and returns that same view as the page
 * key. `isViewFromObject` and `destroyItem` cast that key to `RelativeLayout`, so the layout root
 * must be a `RelativeLayout` or those casts throw.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.dorrafen.driver.extension.loadImageWithCacheWithProgress
import com.dorrafen.driver.model.response.InvoiceImageResponse

class InvoiceImagePagerAdapter(
    private val context: Context,
    private val mImages: ArrayList<InvoiceImageResponse>
) : PagerAdapter() {
    private var layoutInflater: LayoutInflater?=null

    init {
        // The inflater is fetched once here, so the `!!` in `instantiateItem` relies on this
        // having run.
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        // The page count is read straight from the list passed in, with no copy kept.
        return mImages.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as RelativeLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // `attachToRoot` is false because the view is added to the container explicitly before
        // returning.
        val view = layoutInflater!!.inflate(LayoutIds.item_invoice_image, container, false)
        val imghelp = view.findViewById<View>(ResourceIds.invoice_image) as ImageView
        val progress = view.findViewById<View>(ResourceIds.invoice_image_progress) as ProgressBar
        progress.visibility = View.VISIBLE
        // Prefer the locally stored copy; fall back to the pre-signed remote URL
        if (mImages.get(position).localPath!="")
        {
            // Only an exactly empty `localPath` selects the URL branch. For example, a local path
            // of "" loads `preSignedUrl` instead.
            imghelp.loadImageWithCacheWithProgress(progress, mImages.get(position).localPath, ContextCompat.getDrawable(context, DrawableIds.invoice_image_placeholder)!!, {}, {})
        }
        else
        {
            imghelp.loadImageWithCacheWithProgress(progress, mImages[position].preSignedUrl, ContextCompat.getDrawable(context, DrawableIds.invoice_image_placeholder)!!, {}, {})
        }


        container.addView(view)
        // The returned view is the key that the pager later hands to `isViewFromObject` and
        // `destroyItem`.
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as RelativeLayout)
    }
}
