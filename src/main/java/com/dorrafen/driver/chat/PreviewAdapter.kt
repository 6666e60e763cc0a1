/*
 * Binds each image URL to a page that holds an image view and a progress spinner, and loads the
 * bitmap with Glide. Each bind shows the spinner and starts a load. The Glide target callbacks
 * then hide the spinner and show the loaded, cleared-placeholder or error image.
 */
package com.dorrafen.driver.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds

class PreviewAdapter(val context: Context, list: ArrayList<String>) :
    RecyclerView.Adapter<PreviewAdapter.ViewHolder>() {


    /**
     * init assigns the caller's list itself, so later changes to that list only show after a
     * notify call on this adapter.
     */
    private var urlList = ArrayList<String>()


    init {
        urlList = list
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val url = urlList[position]
        // Holders are recycled, so the visibility is reset before each load so that a stale image
        // from an earlier position is not shown.
        holder.progressBar.visibility = View.VISIBLE
        holder.preview.visibility = View.GONE
        // Glide's timeout is in milliseconds, so the request waits up to ten seconds.
        val cacheTarget = Glide.with(context).asBitmap().load(url).timeout(10000)
        // DiskCacheStrategy.ALL keeps the source and the decoded data on disk, so revisiting a
        // page avoids another download. The placeholder and the error image are the same drawable.
        cacheTarget.placeholder(DrawableIds.placeholder).error(DrawableIds.placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(object  : CustomTarget<Bitmap>(){
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                holder.progressBar.visibility = View.GONE
                holder.preview.visibility = View.VISIBLE
                holder.preview.setImageBitmap(resource)
            }

            // Runs when Glide clears this request, for example when the holder is rebound, and
            // placeholder may be null here.
            override fun onLoadCleared(placeholder: Drawable?) {
                holder.progressBar.visibility = View.GONE
                holder.preview.visibility = View.VISIBLE
                holder.preview.setImageDrawable(placeholder)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                holder.progressBar.visibility = View.GONE
                holder.preview.visibility = View.VISIBLE
                holder.preview.setImageDrawable(errorDrawable)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.itemPreview, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return urlList.size
    }

    /**
     * Looks up both child views once per inflated item rather than on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val preview: ImageView = itemView.findViewById(ResourceIds.previewImage)
        val progressBar: ProgressBar = itemView.findViewById(ResourceIds.previewProgress)

    }
}
