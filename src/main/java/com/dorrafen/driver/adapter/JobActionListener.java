/*
 * Callbacks a pending-job list sends to its host: drag start on a row, notice board shown or
 * tapped, a job tapped, and three section taps.
 */
package com.dorrafen.driver.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrafen.driver.model.PendingJobItem;

public interface JobActionListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

    void onNoticeBoardVisible();

    void onNoticeBoardClick();

    void onJobViewClick(PendingJobItem jobItem);

    void onPendingClick();

    void onOfferClick();

    void onCompleteClick();
}
