package com.dorrafen.driver.model.response

import com.dorrafen.driver.model.NewPreBookingJob

/**
 * An entry of the driver's pending-jobs list (combook/driverapp/get/waiting/drv/response/jobs).
 * The list goes to NewPrebookingJobActivity under "new_pre_booking_job", as ChatActivity sends the
 * same answer parsed as NewPreBookingJob, so both name one class.
 */
typealias PendingJobsResponse = NewPreBookingJob
