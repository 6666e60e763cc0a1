/*
 * Binds one row per stop in a RecyclerView: the row is labelled as a numbered stop or as the final
 * destination, shows an address taken from GlobalData's sharedJobAddress, and shows the formatted
 * name of the stop's first passenger. Each row also holds a nested SelectablePassengerAdapter over
 * that stop's passengers in reverse order. Both the nested list and the row's own checkbox add to
 * or remove from one selectedPassengers list shared by all rows, and each change hands that list
 * to listener.checkPassenger. passengerResList must be non-null, since the item count and binding
 * dereference it with !!.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.SharedPassenger
import com.dorrafen.driver.model.SharedPassengerRes
import java.util.Locale

class SharedPassengerAdapter2(
    private val context: Context,
    private val passengerResList: ArrayList<SharedPassengerRes>?,
    private val listener: PassengerActionListener
) : RecyclerView.Adapter<SharedPassengerAdapter2.PassengerHeaderViewHolder>() {

    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Lives as long as the adapter, so selections survive row recycling; the same list object is
     * passed to checkPassenger on every change.
     */
    private var selectedPassengers: MutableList<SharedPassenger>? = ArrayList()
    /**
     * Reassigned on each bind, so it refers only to the nested adapter of the most recently bound
     * row.
     */
    private var passengerAdapter: SelectablePassengerAdapter? = null

    interface PassengerActionListener {
        fun onCallOutBound(passenger: SharedPassenger)
        fun onMessageOutBound(passenger: SharedPassenger)
        fun checkPassenger(passengers: List<SharedPassenger>?)
    }

    override fun getItemCount(): Int = passengerResList!!.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerHeaderViewHolder {
        val rowView = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.passengerHeader, parent, false)
        return PassengerHeaderViewHolder(rowView)
    }

    override fun onBindViewHolder(holder: PassengerHeaderViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    class PassengerHeaderViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {
        val stopLabelView: TextView = rowView.findViewById(ResourceIds.stopLabel)
        val nameView: TextView = rowView.findViewById(ResourceIds.name)
        val dividerView: View = rowView.findViewById(ResourceIds.divider)
        val contentLayout: LinearLayout = rowView.findViewById(ResourceIds.content_layout)
        val leadLabelView: TextView = rowView.findViewById(ResourceIds.leadLabel)
        val roleLabelView: TextView = rowView.findViewById(ResourceIds.roleLabel)
        val topDividerView: View = rowView.findViewById(ResourceIds.top_divider)
        val toggleView: View = rowView.findViewById(ResourceIds.toggle)
        val addressView: TextView = rowView.findViewById(ResourceIds.address)
        val passengerRecycler: RecyclerView = rowView.findViewById(ResourceIds.passengerRecycler)
        val separatorView: View = rowView.findViewById(ResourceIds.separator)

        val addressTextView: TextView = rowView.findViewById(ResourceIds.addressText)
        val checkBox: CheckBox = rowView.findViewById(ResourceIds.checkBox)
        val callButton: ImageView = rowView.findViewById(ResourceIds.callButton)
        val messageButton: ImageView = rowView.findViewById(ResourceIds.messageButton)
    }

    fun bindHolder(holder: PassengerHeaderViewHolder, i: Int) {
        val data = passengerResList?.get(i)

        val lastIndex = passengerResList!!.size - 1

        // With three stops, positions 0 and 1 read "Stop 1" and "Stop 2", and position 2 reads
        // "Destination".
        if (i == lastIndex) {
            holder.stopLabelView.text = "Destination"
        } else {
            holder.stopLabelView.text = "Stop ${i + 1}"
        }
        var name = ""
        // Looks up entry i + 1, keeps the text before the first "] " and adds the "]" back, so
        // "[12] Main St" shows as "[12]"; if any step is null, the template prints "null]".
        holder.addressTextView.text =
            "${GlobalData.getInstance()?.sharedJobAddress?.get(i + 1)?.split("] ")?.get(0)}]"
        if (i == lastIndex) {
            holder.separatorView.visibility = View.GONE
        } else {
            holder.separatorView.visibility = View.VISIBLE
        }

        // The first passenger stands for the row. An empty or null passengerList gives no name.
        val firstName = data?.passengerList?.getOrNull(0)?.firstName
        val lastName = data?.passengerList?.getOrNull(0)?.lastName

        // Only the first letter of each part is uppercased, so "anna" and "lee" give "Anna Lee"; a
        // missing first name leaves a leading space (" Lee"), and missing both gives " ".
        name =
            if (firstName.isNullOrEmpty()) "" else firstName.substring(0, 1).uppercase(Locale.ROOT) + firstName.substring(
                1
            )
        name += " " + if (lastName.isNullOrEmpty()) "" else lastName.substring(
            0,
            1
        ).uppercase(Locale.ROOT) + lastName.substring(1)


        // A name of 30 or more characters keeps its first 29 and gains "...", giving 32; a
        // 29-character name is shown unchanged.
        if (name.length >= 30) name = name.substring(0, 29) + "..."
            holder.nameView.text = name
        // Copying before reversing shows the passengers in reverse order without reordering
        // data.passengerList; the !! throws if the row's data or its passengerList is null.
        val list = ArrayList<SharedPassenger>()
        list.addAll(data?.passengerList!!)
        list.reverse()
           if (list.size > 0) {
               holder.passengerRecycler.visibility = View.VISIBLE
            // Selections made in the nested list go into the same shared selectedPassengers list
            // as the row checkbox and are reported through the same callback.
            passengerAdapter = SelectablePassengerAdapter(context, list,object :SelectablePassengerAdapter.PassengerSelectionListener{
                override fun onPassengerSelectionChanged(passenger: SharedPassenger, isSelected: Boolean) {
                    if(isSelected){
                        selectedPassengers?.add(passenger!!)
                    }else{
                        selectedPassengers?.remove(passenger)
                    }
                   listener.checkPassenger(selectedPassengers)
                }
            })
            // A fresh layout manager is needed for each bind, because a LinearLayoutManager can be
            // attached to only one RecyclerView at a time.
            layoutManager = LinearLayoutManager(context)
            holder.passengerRecycler.layoutManager = layoutManager
            holder.passengerRecycler.adapter = passengerAdapter
            passengerAdapter?.notifyDataSetChanged()
        } else {
               holder.passengerRecycler.visibility = View.GONE
        }

        // Clearing the listener first stops the checked state restored below from firing the
        // listener left by a previous binding of this recycled holder, which would otherwise
        // change the selection.
        holder.checkBox.setOnCheckedChangeListener(null)
        // Checked only when the first passenger is already in the selection; an empty
        // passengerList gives false.
        holder.checkBox.isChecked =
            data?.passengerList?.getOrNull(0)?.let { selectedPassengers?.contains(it) } == true
        // The row checkbox toggles only the first passenger, and passengerList must be non-empty
        // when it fires.
        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            holder.checkBox.isChecked = isChecked
            if (isChecked) {
                selectedPassengers?.add(data!!.passengerList!![0])
            } else {
                selectedPassengers?.remove(data!!.passengerList!![0])

            }
            listener.checkPassenger(selectedPassengers)
        }
        // Call and message both act on the first passenger, read at click time from the data
        // captured for this bind.
        holder.callButton.setOnClickListener {
            val item = data!!.passengerList!![0]
            listener.onCallOutBound(item)
        }
        holder.messageButton.setOnClickListener {
            val item = data!!.passengerList!![0]
            listener.onMessageOutBound(item)
        }

    }

}
