/*
 * Shows the images whose URLs arrive in the starting intent as a horizontally scrolling list,
 * optionally opened at a given index. onCreate reads the extras, hands the URL list to
 * PreviewAdapter and tapping the navigate view returns RESULT_OK.
 */
package com.dorrafen.driver.chat

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutIds
import app.resources.ResourceIds

class PreviewActivity : AppCompatActivity() {


    private var imageUrl: ArrayList<String>? = null
    private var previewAdapter: PreviewAdapter? = null
    private var navigate: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var clickPosition: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityPreview)
        navigate = findViewById(ResourceIds.navigate)
        recyclerView = findViewById(ResourceIds.previewList)
        // The "URL_LIST" extra is required, because the adapter below is built with imageUrl!! and
        // a missing list throws.
        imageUrl = intent.getStringArrayListExtra("URL_LIST")
        if (intent.hasExtra("POSITION")){
            // "POSITION" arrives as a string that must parse as an integer, for example "3"
            // scrolls to the fourth image.
            val clickPos = intent.getStringExtra("POSITION")
            clickPosition = Integer.parseInt(clickPos!!)
        }

        previewAdapter = PreviewAdapter(this, imageUrl!!)
        layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = previewAdapter
        previewAdapter?.notifyDataSetChanged()
        // Without a position, the list starts at index 0.
        clickPosition?.let { recyclerView?.scrollToPosition(it) }

        navigate?.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }
}
