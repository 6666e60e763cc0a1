/*
 * Shows connecting-job cards in a RecyclerView and lets the driver choose one booking per slot
 * (previous, current, next), reporting the chosen reservation ids and running totals to a
 * SelectionListener. Positions 0–8 form three groups, 0/3/6 for previous, 1/4/7 for current and
 * 2/5/8 for next, and a click on any card toggles its whole group. onBind draws each card from the
 * item's isSelected, isDuplicate and tripReservationStatus fields. onItemClick restyles the
 * clicked card at once, writes isSelected into the model for the group and calls notifyItemChanged
 * so the other cards of the group rebind; the count and totals live in mutable adapter fields and
 * go to the listener after every group change.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.utils.FormValidator
import com.dorrafen.driver.model.ConnectingJobResponse

/**
 * jobItems is read by fixed index in onItemClick, so a click needs the list to reach its group's
 * highest index: clicking position 1 touches jobItems[7], and a shorter list throws
 * IndexOutOfBoundsException.
 */
class InfiniteRecyclerAdapter(
    val jobItems: List<ConnectingJobResponse>,
    val context: Context,
    val selectionCallback: SelectionListener
) : RecyclerView.Adapter<InfiniteRecyclerAdapter.JobViewHolder>() {

    /**
     * Holds clicked positions: added on select and removed by value on deselect. Only the clicked
     * position is stored, not the rest of its group.
     */
    val selectedPositions: MutableList<Int> = mutableListOf()
    /**
     * Keyed by slot name, "previous", "current" or "next", holding the tripReservationId of item
     * 0, 1 or 2. The same map object is passed to the listener on every call.
     */
    val selectedIds: HashMap<String, Long?> = hashMapOf()
    /**
     * Number of selected slots: incremented on each group select and decremented on each group
     * deselect.
     */
    var selectedCount = 0
    /**
     * Sum of the distance of each selected group's first item (0, 1 or 2). For example, selecting
     * current with distance 3.5 and then next with 2.25 gives 5.75. Those items' distance and
     * estimatedDriverTripFare must be non-null, or the !! in onItemClick throws.
     */
    var totalDistance: Double = 0.0
    var totalFare: Double = 0.0

    /**
     * Called after every group toggle. Count, distance and fare arrive as toString of an Int and
     * Doubles, e.g. "2", "5.75" and "24.0".
     */
    interface SelectionListener {
        fun selectedIds(
            selectedIds: HashMap<String, Long?>,
            selectedCount: String,
            selectedDistance: String,
            selectedFare: String
        )
    }

    inner class JobViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardLayout: ConstraintLayout = itemView.findViewById(ResourceIds.jobCardLayout)
        val duplicateLayout: ConstraintLayout = itemView.findViewById(ResourceIds.duplicateJobLayout)
        val titleText: TextView = itemView.findViewById(ResourceIds.jobTitleText)
        val selectIcon: ImageView = itemView.findViewById(ResourceIds.selectIcon)
        val selectLabel: TextView = itemView.findViewById(ResourceIds.selectLabel)

        val rideFareTitle: TextView = itemView.findViewById(ResourceIds.fareAmountText)
        val rideFareValue: TextView = itemView.findViewById(ResourceIds.fareCaptionText)
        val distanceValue: TextView = itemView.findViewById(ResourceIds.distanceAmountText)
        val distanceTitle: TextView = itemView.findViewById(ResourceIds.distanceCaptionText)
        val previousIcon: ImageView = itemView.findViewById(ResourceIds.previousIcon)
        val previousText: TextView = itemView.findViewById(ResourceIds.previousText)
        val nextIcon: ImageView = itemView.findViewById(ResourceIds.nextIcon)
        val nextText: TextView = itemView.findViewById(ResourceIds.nextText)



        /**
         * The row itself does not take focus; clicks arrive through cardLayout's listener set in
         * onBind.
         */
        init {
            itemView.isFocusable = false
            itemView.isFocusableInTouchMode = false
        }

        fun onBind(position: Int) {
            val jobItem = jobItems[position]

            // Duplicate rows hide the fare card and show only a marker for where the duplicate
            // sits. The selection styling further down still runs and sets the hidden card.
            if (jobItem.isDuplicate) {
                cardLayout.visibility = View.GONE
                duplicateLayout.visibility = View.VISIBLE

                duplicateLayout.isEnabled = false
                duplicateLayout.isClickable = false
                duplicateLayout.isActivated = false

                // The match is case-sensitive: any other bookingPosition, null included, shows the
                // next markers.
                if (jobItem.bookingPosition.equals("previous")) {
                    previousIcon.visibility = View.VISIBLE
                    previousText.visibility = View.VISIBLE
                    nextIcon.visibility = View.GONE
                    nextText.visibility = View.GONE

                } else {
                    previousIcon.visibility = View.GONE
                    previousText.visibility = View.GONE
                    nextIcon.visibility = View.VISIBLE
                    nextText.visibility = View.VISIBLE
                }

            } else {
                cardLayout.visibility = View.VISIBLE
                duplicateLayout.visibility = View.GONE

                val fare = FormValidator.round(jobItem.estimatedDriverTripFare.toString().toDouble(), 2).toString()
                rideFareTitle.text = "\u00A3"+formatPrice(fare)
                rideFareValue.text = "Ride Fare"
                distanceValue.text = jobItem.distance.toString()+" Mi"
                distanceTitle.text = "Distance"
                // Capitalises the first letter, so "previous" becomes "Previous Job".
                // bookingPosition must be non-null and non-empty here. This val shadows the Int
                // parameter only inside this branch, so the click listener below still gets the
                // adapter position.
                val position = jobItem.bookingPosition!!.substring(0,1).uppercase() + jobItem.bookingPosition!!.substring(1) + " Job"
                titleText.text = position
            }

            // Handle selection state
            if (jobItem.isSelected) {
                // The activated flag set here is what onItemClick reads to choose between select
                // and deselect.
                cardLayout.isActivated = true
                cardLayout.isEnabled = true
                cardLayout.background = ContextCompat.getDrawable(context, DrawableIds.jobCardSelectedBackground)
                selectIcon.visibility = View.VISIBLE
                selectLabel.visibility = View.INVISIBLE
                selectIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        DrawableIds.selectIconChecked
                    )
                )

            } else {
                cardLayout.isActivated = false
                // Both branches re-enable the card because a recycled holder may have been
                // disabled by the status-2 branch below.
                cardLayout.isEnabled = true  // Ensure it's not disabled
                cardLayout.background = ContextCompat.getDrawable(context, DrawableIds.jobCardBackground)
                selectIcon.visibility = View.VISIBLE
                selectLabel.visibility = View.INVISIBLE
                selectIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        DrawableIds.selectIconUnchecked
                    )
                )
            }

            // Override selection state when the trip reservation status is 2
            if (jobItem.tripReservationStatus==2){
                // Status 2 shows the card as taken: disabled background, label in place of the
                // icon. It runs after the selection branch, so it overrides whatever isSelected
                // drew.
                cardLayout.isEnabled = false
                cardLayout.background = ContextCompat.getDrawable(context, DrawableIds.jobCardDisabledBackground)
                selectIcon.visibility = View.INVISIBLE
                selectLabel.visibility = View.VISIBLE
                selectIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        DrawableIds.selectIconChecked
                    )
                )
            }

            // Set click listener here
            cardLayout.setOnClickListener {
                // The listener is replaced on every bind, so it always carries the position this
                // holder was last bound to.
                onItemClick(this@JobViewHolder, this@InfiniteRecyclerAdapter, position, it)
            }
        }
    }


    override fun getItemCount() = jobItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.connectingJobItem, parent, false)
        return JobViewHolder(view)
    }

    override fun onBindViewHolder(holder: JobViewHolder, position: Int) {
        holder.onBind(position)
    }

    companion object {
        private fun onItemClick(
            holder: JobViewHolder,
            adapter: InfiniteRecyclerAdapter,
            position: Int,
            view: View
        ) {
            // The choice follows the view's activated flag, not jobItems' isSelected. The two
            // agree once onBind has run for this holder.
            if (holder.cardLayout.isActivated) {
                holder.cardLayout.isActivated = false
                holder.cardLayout.background = ContextCompat.getDrawable(adapter.context, DrawableIds.jobCardBackground)
                holder.selectIcon.visibility = View.VISIBLE
                holder.selectLabel.visibility = View.INVISIBLE
                holder.selectIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        adapter.context,
                        DrawableIds.selectIconUnchecked
                    )
                )

                // Removes by value, not by index, since the list holds Ints and remove takes the
                // element.
                adapter.selectedPositions.remove(position)

                // Deselecting current clears isSelected on 1, 4 and 7 and rebinds them. It
                // subtracts item 1's distance and fare, the same values the select branch added,
                // so the totals return to their earlier sums.
                if (position == 1 || position==4 || position==7) {
                    adapter.jobItems[1].isSelected = false
                    adapter.jobItems[4].isSelected = false
                    adapter.jobItems[7].isSelected = false
                    adapter.notifyItemChanged(1)
                    adapter.notifyItemChanged(4)
                    adapter.notifyItemChanged(7)

                    if (adapter.selectedIds.containsKey("current")){
                        adapter.selectedIds.remove("current")
                    }

                    adapter.selectedCount--
                    adapter.totalDistance -= adapter.jobItems[1].distance!!
                    adapter.totalFare -= adapter.jobItems[1].estimatedDriverTripFare!!

                    adapter.selectionCallback.selectedIds(
                        adapter.selectedIds,
                        adapter.selectedCount.toString(),
                        adapter.totalDistance.toString(),
                        adapter.totalFare.toString()
                    )
                }

                // Same as above for the previous slot, using item 0's id, distance and fare.
                if (position == 0 || position==3 || position==6) {
                    adapter.jobItems[0].isSelected = false
                    adapter.jobItems[3].isSelected = false
                    adapter.jobItems[6].isSelected = false
                    adapter.notifyItemChanged(0)
                    adapter.notifyItemChanged(3)
                    adapter.notifyItemChanged(6)
                    if (adapter.selectedIds.containsKey("previous")){
                        adapter.selectedIds.remove("previous")
                    }

                    adapter.selectedCount--
                    adapter.totalDistance -= adapter.jobItems[0].distance!!
                    adapter.totalFare -= adapter.jobItems[0].estimatedDriverTripFare!!

                    adapter.selectionCallback.selectedIds(
                        adapter.selectedIds,
                        adapter.selectedCount.toString(),
                        adapter.totalDistance.toString(),
                        adapter.totalFare.toString()
                    )

                }

                // Same as above for the next slot, using item 2's values.
                if (position == 2 || position==5 || position==8) {
                    adapter.jobItems[2].isSelected = false
                    adapter.jobItems[5].isSelected = false
                    adapter.jobItems[8].isSelected = false
                    adapter.notifyItemChanged(2)
                    adapter.notifyItemChanged(5)
                    adapter.notifyItemChanged(8)

                    if (adapter.selectedIds.containsKey("next")){
                        adapter.selectedIds.remove("next")
                    }

                    adapter.selectedCount--
                    adapter.totalDistance -= adapter.jobItems[2].distance!!
                    adapter.totalFare -= adapter.jobItems[2].estimatedDriverTripFare!!

                    adapter.selectionCallback.selectedIds(
                        adapter.selectedIds,
                        adapter.selectedCount.toString(),
                        adapter.totalDistance.toString(),
                        adapter.totalFare.toString()
                    )
                }

            } else {
                // The card is styled right away. The notifyItemChanged calls below then rebind the
                // group from isSelected = true, giving the same look.
                holder.cardLayout.isActivated = true
                holder.selectIcon.visibility = View.VISIBLE
                holder.selectLabel.visibility = View.INVISIBLE
                holder.cardLayout.background = ContextCompat.getDrawable(adapter.context, DrawableIds.jobCardSelectedBackground)
                holder.selectIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        adapter.context,
                        DrawableIds.selectIconChecked
                    )
                )
                // A click at position 9 or above stops after this line: no group, id, count or
                // total changes.
                adapter.selectedPositions.add(position)

                // Selecting current: if item 1 has distance 3.5 and fare 12.0, this adds 1 to the
                // count and 3.5 and 12.0 to the totals. It also stores item 1's tripReservationId
                // under "current", replacing any earlier value.
                if (position == 1 || position==4 || position==7) {
                    adapter.jobItems[1].isSelected = true
                    adapter.jobItems[4].isSelected = true
                    adapter.jobItems[7].isSelected = true
                    adapter.notifyItemChanged(1)
                    adapter.notifyItemChanged(4)
                    adapter.notifyItemChanged(7)

                    adapter.selectedCount++
                    adapter.selectedIds["current"] = adapter.jobItems[1].tripReservationId
                    adapter.totalDistance += adapter.jobItems[1].distance!!
                    adapter.totalFare += adapter.jobItems[1].estimatedDriverTripFare!!

                    adapter.selectionCallback.selectedIds(
                        adapter.selectedIds,
                        adapter.selectedCount.toString(),
                        adapter.totalDistance.toString(),
                        adapter.totalFare.toString()
                    )
                }

                // Selecting previous stores item 0's id under "previous" and adds item 0's
                // distance and fare.
                if (position == 0 || position == 3 || position == 6) {
                    adapter.jobItems[0].isSelected = true
                    adapter.jobItems[3].isSelected = true
                    adapter.jobItems[6].isSelected = true
                    adapter.notifyItemChanged(0)
                    adapter.notifyItemChanged(3)
                    adapter.notifyItemChanged(6)

                    adapter.selectedCount++
                    adapter.selectedIds["previous"] = adapter.jobItems[0].tripReservationId
                    adapter.totalDistance += adapter.jobItems[0].distance!!
                    adapter.totalFare += adapter.jobItems[0].estimatedDriverTripFare!!

                    adapter.selectionCallback.selectedIds(
                        adapter.selectedIds,
                        adapter.selectedCount.toString(),
                        adapter.totalDistance.toString(),
                        adapter.totalFare.toString()
                    )
                }

                // Selecting next stores item 2's id under "next" and adds item 2's distance and
                // fare.
                if (position == 2 || position==5 || position==8) {
                    adapter.jobItems[2].isSelected = true
                    adapter.jobItems[5].isSelected = true
                    adapter.jobItems[8].isSelected = true
                    adapter.notifyItemChanged(2)
                    adapter.notifyItemChanged(5)
                    adapter.notifyItemChanged(8)

                    adapter.selectedCount++
                    adapter.selectedIds["next"] = adapter.jobItems[2].tripReservationId
                    adapter.totalDistance += adapter.jobItems[2].distance!!
                    adapter.totalFare += adapter.jobItems[2].estimatedDriverTripFare!!

                    adapter.selectionCallback.selectedIds(
                        adapter.selectedIds,
                        adapter.selectedCount.toString(),
                        adapter.totalDistance.toString(),
                        adapter.totalFare.toString()
                    )
                }
            }
        }
    }

    // Pads the amount to two decimal places
    private fun formatPrice(price: String): String{
        var value = price
        try {
            // The pad depends on the digits after the first dot: "12.5" becomes "12.50", "12" and
            // "12." become "12.00", and "12.345" or "12.50" are returned unchanged.
            if (price.contains(".", true)){
                if (price.split(".")[1].isNotEmpty()){
                    if (price.split(".")[1].length == 1){
                        value = "$price"+"0"
                    }

                }else{
                    value = "$price"+"00"
                }

            }else{
                value = "$price"+".00"
            }

        }catch (e: Exception){

        }
        return value
    }
}
