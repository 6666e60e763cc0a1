/*
 * Binds a list of chat messages to a RecyclerView, choosing one of two row layouts per message by
 * comparing its senderId with the current user id. onCreateViewHolder inflates the send or receive
 * layout for that view type. onBindViewHolder then fills in the text, the time and an optional
 * image attachment, showing a placeholder and a spinner until the loader reports back. Tapping an
 * image hands a one-item URL list to the OnClick callback. The list is held by reference, so
 * callers that change it must notify the adapter themselves.
 */
package com.dorrafen.driver.chat

import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dorrafen.driver.extension.loadImageWithCache

class ChatRoomAdapter(
    private val context: Context,
    arrayList: ArrayList<MessageResponse>,
    private var id: String,
    private var url: String,
    private var onClick: OnClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the same list object the caller passed in, not a copy, so outside edits appear after
     * a notify call.
     */
    private var chatList: ArrayList<MessageResponse> = arrayList
    private var clickPosition = 0
    private var profileBitmap: Bitmap? = null

    /**
     * Wraps one URL in a new list, which is the shape OnClick expects; a message with an
     * attachment gives a list of size one.
     */
    private fun getUrlList(url: String): ArrayList<String> {
        return ArrayList<String>().apply {
            add(url)
        }
    }

    override fun getItemCount(): Int {
        return chatList.size
    }

    /**
     * Returns CHAT_MINE (0) when the message's senderId equals id, and CHAT_PARTNER (1) otherwise.
     */
    override fun getItemViewType(position: Int): Int {
        return if (chatList[position].senderId == id) CHAT_MINE else CHAT_PARTNER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Stops this holder from being reused for another position, so a late image callback
        // cannot land in a row that now shows a different message.
        holder.setIsRecyclable(false)
        val itemViewType = getItemViewType(position)
        val chatResponse = chatList[position]

        if (itemViewType == CHAT_MINE) {
            val viewHolder = holder as SendViewHolder
            // Only an exact empty string hides the bubble, as for an image-only message;
            // whitespace text stays visible.
            if (chatResponse.message.equals("")) viewHolder.sendMessage.visibility = View.GONE
            else viewHolder.sendMessage.visibility = View.VISIBLE

            // A null attachmentUrl skips the whole image block and leaves the card's visibility
            // untouched here.
            if (chatResponse.attachmentUrl != null) {
                // The text "false" and the empty string both mean no attachment, and both hide the
                // card.
                if (chatResponse.attachmentUrl != "false" && chatResponse.attachmentUrl != "") {
                    // Keeps the image hidden and the spinner shown until a callback below swaps
                    // them.
                    viewHolder.sendImage.visibility = View.GONE
                    viewHolder.sendImageLoader.visibility = View.VISIBLE
                    viewHolder.sendImageCard.visibility = View.VISIBLE
                    // If onResourceReady gets a null bitmap, the apply block does not run, so the
                    // spinner stays visible.
                    viewHolder.sendImage.loadImageWithCache(
                        chatResponse.attachmentUrl,
                        context.getDrawable(DrawableIds.imagePlaceholder)!!,
                        onResourceReady = { bitmap ->
                            bitmap?.apply {
                                viewHolder.sendImageLoader.visibility = View.GONE
                                viewHolder.sendImage.visibility = View.VISIBLE
                                viewHolder.sendImage.setImageBitmap(bitmap)
                            }
                        },
                        onLoadCleared = { drawable ->
                            drawable.apply {
                                viewHolder.sendImageLoader.visibility = View.GONE
                                viewHolder.sendImage.visibility = View.VISIBLE
                                viewHolder.sendImage.setImageDrawable(drawable)
                            }
                        })

                    // This branch has already required attachmentUrl to be non-null and non-empty,
                    // which is what the !! relies on.
                    viewHolder.sendImage.setOnClickListener {
                        onClick.onClick(getUrlList(chatResponse.attachmentUrl!!), clickPosition)
                    }
                } else {
                    viewHolder.sendImageCard.visibility = View.GONE
                }

            }
            // Text and time are assigned even when the bubble is hidden, so it shows the right
            // text if made visible later.
            viewHolder.sendMessage.text = chatResponse.message
            viewHolder.sendTime.text = chatResponse.timeString


        } else {
            // The partner branch mirrors the mine branch step for step, using the receive views.
            val viewHolder = holder as ReceiveViewHolder
            if (chatResponse.message.equals("")) viewHolder.receiveMessage.visibility = View.GONE
            else viewHolder.receiveMessage.visibility = View.VISIBLE

            if (chatResponse.attachmentUrl != null) {
                if (chatResponse.attachmentUrl != "false" && chatResponse.attachmentUrl != "") {
                    viewHolder.receiveImage.visibility = View.GONE
                    viewHolder.receiveImageLoader.visibility = View.VISIBLE
                    viewHolder.receiveImageCard.visibility = View.VISIBLE
                    viewHolder.receiveImage.loadImageWithCache(
                        chatResponse.attachmentUrl,
                        context.getDrawable(DrawableIds.imagePlaceholder)!!,
                        onResourceReady = { bitmap ->
                            bitmap?.apply {
                                viewHolder.receiveImageLoader.visibility = View.GONE
                                viewHolder.receiveImage.visibility = View.VISIBLE
                                viewHolder.receiveImage.setImageBitmap(bitmap)
                            }
                        },
                        onLoadCleared = { drawable ->
                            drawable.apply {
                                viewHolder.receiveImageLoader.visibility = View.GONE
                                viewHolder.receiveImage.visibility = View.VISIBLE
                                viewHolder.receiveImage.setImageDrawable(drawable)
                            }
                        })

                    viewHolder.receiveImage.setOnClickListener {
                        onClick.onClick(getUrlList(chatResponse.attachmentUrl!!), clickPosition)
                    }
                } else {
                    viewHolder.receiveImageCard.visibility = View.GONE
                }

            }
            viewHolder.receiveMessage.text = chatResponse.message
            viewHolder.receiveTime.text = chatResponse.timeString

        }
    }

    /**
     * Inflates with attachToRoot set to false because RecyclerView attaches the view itself; any
     * type other than CHAT_MINE gets the receive layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        if (viewType == CHAT_MINE) {
            val view = LayoutInflater.from(context).inflate(LayoutIds.itemChatSend, parent, false)
            viewHolder = SendViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(LayoutIds.itemChatReceive, parent, false)
            viewHolder = ReceiveViewHolder(view)
        }
        return viewHolder
    }


    /**
     * Looks up the send-row views once per holder, so binding does not repeat findViewById.
     */
    inner class SendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var sendMessage: TextView = itemView.findViewById(ResourceIds.sendMessage)
        var sendTime: TextView = itemView.findViewById(ResourceIds.sendTime)
        var sendImage: ImageView = itemView.findViewById(ResourceIds.sendImage)
        var sendImageLoader: ProgressBar = itemView.findViewById(ResourceIds.sendImageLoader)
        var sendImageCard: CardView = itemView.findViewById(ResourceIds.sendImageCard)

    }

    /**
     * Looks up the receive-row views once per holder, matching the fields that the partner branch
     * binds.
     */
    inner class ReceiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var receiveMessage: TextView = itemView.findViewById(ResourceIds.receiveMessage)
        var receiveTime: TextView = itemView.findViewById(ResourceIds.receiveTime)
        var receiveImage: ImageView = itemView.findViewById(ResourceIds.receiveImage)
        var receiveImageLoader: ProgressBar = itemView.findViewById(ResourceIds.receiveImageLoader)
        var receiveImageCard: CardView = itemView.findViewById(ResourceIds.receiveImageCard)

    }

    /**
     * Changes which sender counts as mine; rows already on screen keep their side until they are
     * rebound.
     */
    fun setId(id: String) {
        this.id = id
    }

    /**
     * Stores the bitmap and rebinds every row through notifyDataSetChanged.
     */
    fun setProfileBitmap(bitmap: Bitmap) {
        this.profileBitmap = bitmap
        notifyDataSetChanged()
    }

    /**
     * These are the values getItemViewType returns; onCreateViewHolder treats any value other than
     * 0 as the partner type.
     */
    companion object {
        const val CHAT_PARTNER = 1
        const val CHAT_MINE = 0
    }

    /**
     * Receives a one-item URL list and clickPosition when an attachment image is tapped.
     */
    interface OnClick {
        fun onClick(urlList: ArrayList<String>, position: Int)
    }

}
