/*
 * Lays out one equal-width cell per stop and picks each cell's icons from its activeStop value.
 * Each cell's width is derived from the screen width and the total number of stops. The mode set
 * through setMode changes only how stops with activeStop 0 are drawn. Mode 1 looks at the previous
 * stop's activeStop to decide whether to show the first/last icon pair.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.dorrafen.driver.model.MultiStops

class MultiStopAdapter(multiStops: ArrayList<MultiStops?>, context: Context?) : RecyclerView.Adapter<MultiStopAdapter.StopViewHolder>() {

    /**
     * Only mode 1 changes behaviour; the default 0 does not. setMode does not notify the adapter,
     * so rows already bound keep their icons until they are bound again.
     */
    private var mode: Int = 0
    private var stops: ArrayList<MultiStops?> = ArrayList()
    private val context: Context

    init {
        stops = multiStops
        // The constructor throws if context is null.
        this.context = context!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view: View = layoutInflater.inflate(LayoutIds.item_multi_stop, parent, false)
        return StopViewHolder(view)
    }

    override fun getItemCount(): Int = stops.size

    override fun onBindViewHolder(holder: StopViewHolder, position: Int) {
        holder.bindStopHolder(position)
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    inner class StopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val firstIcon: ImageView = itemView.findViewById(ResourceIds.first_icon)
        private val secondIcon: ImageView = itemView.findViewById(ResourceIds.second_icon)
        private val thirdIcon: ImageView = itemView.findViewById(ResourceIds.third_icon)
        private val lastIcon: ImageView = itemView.findViewById(ResourceIds.last_icon)
        private val stopLayout: LinearLayout = itemView.findViewById(ResourceIds.stop_layout)

        fun bindStopHolder(position: Int) {
            // The screen width is read from the default display on every bind.
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            val width = size.x

            val padding = 200
            var pixels = width - padding
            if (stops.size > 3) {
                pixels = size.x - padding
            }

            // Each cell's width is the screen width minus 200 px, divided by the stop count plus
            // one. For example, a 1080 px screen with 4 stops gives 880 / 5 = 176 px. The top
            // margin is 5 dp in pixels, which is 10 px at density 2.0.
            val containerLayout = LinearLayout.LayoutParams(pixels / (stops.size + 1), LinearLayout.LayoutParams.WRAP_CONTENT)
            val px = (5 * context.resources.displayMetrics.density).toInt()
            containerLayout.setMargins(0, px, 0, 0)
            stopLayout.layoutParams = containerLayout

            // activeStop is asserted non-null. Values 1 and 2 give the same result: only thirdIcon
            // is shown. Any other value leaves the icons as they were.
            when (stops[position]!!.activeStop) {
                0 -> {
                    thirdIcon.visibility = View.GONE
                    // In mode 0, an activeStop of 0 only hides thirdIcon and leaves the other
                    // three icons as they were.
                    if (mode == 1) {
                        if (position == 0) {
                            lastIcon.visibility = View.VISIBLE
                            firstIcon.visibility = View.VISIBLE
                            secondIcon.visibility = View.GONE
                        } else {
                            // In mode 1 a stop after another stop with activeStop 0 or 2 keeps its
                            // other icons. The first/last pair is shown only at position 0 or after a
                            // stop with some other activeStop.
                            if ((stops[position - 1]!!.activeStop == 0) || (stops[position - 1]!!.activeStop == 2)) {
                                // No changes
                            } else {
                                lastIcon.visibility = View.VISIBLE
                                firstIcon.visibility = View.VISIBLE
                                secondIcon.visibility = View.GONE
                            }
                        }
                    }
                }
                1 -> {
                    thirdIcon.visibility = View.VISIBLE
                    firstIcon.visibility = View.GONE
                    lastIcon.visibility = View.GONE
                    secondIcon.visibility = View.GONE
                }
                2 -> {
                    firstIcon.visibility = View.GONE
                    secondIcon.visibility = View.GONE
                    lastIcon.visibility = View.GONE
                    thirdIcon.visibility = View.VISIBLE
                }
            }
        }
    }
}
