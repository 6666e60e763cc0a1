/*
 * Shows notices as a flat list that mixes date section headers with notice detail rows. getView
 * inflates a new view on every call, picking the layout from the item's isSection flag. Binding a
 * detail row adds that notice's announcementDetailId to GlobalData's idList, if it is not already
 * there. The whole list is then saved as JSON in PreferenceStore. The constructor clears idList,
 * so the ids gathered start from this adapter's binds.
 */
package com.dorrafen.driver.adapter

import preferences.PreferenceStore
import app.utils.AppConstants
import app.utils.DateUtils
import app.utils.PrefKeys
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.NoticeDetailsItem
import com.dorrafen.driver.model.NoticeItem
import com.dorrafen.driver.model.NoticeSectionItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.google.gson.Gson

class NoticesAdapter(con: Context, noticeItems: ArrayList<NoticeItem>) :
    ArrayAdapter<Any?>(con, 0, noticeItems) {
    private val items: ArrayList<NoticeItem>
    private val inflater: LayoutInflater
    private val baseContext: Context

    init {//	provide the dynamic data of this specific list
        items = noticeItems
        this.baseContext = con
        inflater = con.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // If idList is null, nothing is cleared here, and the let on detail binds also skips
        // adding ids.
        GlobalData.getInstance().idList?.clear()

    }

    /**
     * The count comes from the same list passed to ArrayAdapter.
     */
    override fun getCount(): Int {
        return items.size
    }


    override fun getView(i: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[i] as NoticeItem

        if (item.isSection) {
            val sectionItem = item as NoticeSectionItem
            val noticeSectionText: TextView
            var noticeSection: View? = null
            // convertView is ignored, so a header view is never reused for a detail row or the
            // other way round.
            noticeSection = inflater.inflate(LayoutIds.noticeSectionItem, parent, false)
            noticeSectionText = noticeSection.findViewById(ResourceIds.noticeSectionTitle)
            // Header rows are made non-clickable and non-long-clickable.
            noticeSection.setOnClickListener(null)
            noticeSection.setOnLongClickListener(null)
            noticeSection.isLongClickable = false
            val sdf = SimpleDateFormat(AppConstants.dateFormatDashed, Locale.getDefault())
            val sdf_ = SimpleDateFormat(AppConstants.dayMonthFormat, Locale.getDefault())

            var date: Date? = null
            try {
                // If the title does not parse with dateFormatDashed, date stays null and the
                // header keeps the text from its layout.
                date = sdf.parse(sectionItem.title)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            if (date != null) {
                val displayDate = sdf_.format(date)
                // If the title's first 10 characters match DateUtils.nowLocalizedString(), ignoring
                // case, "today" is shown instead of the date.
                if (DateUtils.nowLocalizedString().equals(sectionItem.title.substring(0, 10), true)) {
                    noticeSectionText.text = context.getString(StringIds.today)
                } else {
                    noticeSectionText.text = displayDate
                }

            }
            return noticeSection
        } else {
            val noticeItemsView: View
            noticeItemsView = inflater.inflate(LayoutIds.noticeDetailsItem, parent, false)
            val noticeItem = item as NoticeDetailsItem
            // The id is appended on the row's first bind only, so the paging list holds each notice once.
            GlobalData.getInstance().idList?.let { ids -> noticeItem.noticeListRes!!.announcementDetailId!!.let { if (it !in ids) ids.add(it) } }

            try {
                // The full id list is written again on every detail bind, so the stored key always
                // matches idList.
                val gson = Gson().toJson(GlobalData.getInstance().idList);
                PreferenceStore.getInstance(baseContext)?.putString(PrefKeys.announcementIdsKey, gson)
            } catch (e: Exception) {
                e.printStackTrace();
            }

            val rootView: ConstraintLayout = noticeItemsView.findViewById(ResourceIds.noticeRoot)
            val title: TextView = noticeItemsView.findViewById(ResourceIds.noticeTitle)
            val content: TextView = noticeItemsView.findViewById(ResourceIds.noticeContent)
            val displayPeriod: TextView = noticeItemsView.findViewById(ResourceIds.noticeDisplayPeriod)

            // The viewed flag decides whether the row gets the read background or the unread one.
            if (noticeItem.noticeListRes!!.viewedStatus!!) {
                rootView.background = ContextCompat.getDrawable(baseContext, DrawableIds.noticeViewedBackground)
            } else {
                rootView.background = ContextCompat.getDrawable(baseContext, DrawableIds.noticeUnreadBackground)
            }

            title.text = noticeItem.noticeListRes!!.title
            // The notice content is parsed as HTML, so its markup is rendered rather than shown as
            // plain text.
            content.text = Html.fromHtml(noticeItem.noticeListRes!!.content)
            try {
                // Only the text after the first space is shown; for example, "A B" shows "B". If
                // there is no space, the index error is caught and the field keeps its layout
                // text.
                displayPeriod.text = noticeItem.noticeListRes!!.displayPeriodFrom!!.split(" ")[1]
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return noticeItemsView
        }
    }


}
