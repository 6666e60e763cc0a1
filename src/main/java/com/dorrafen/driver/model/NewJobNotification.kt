/*
 * Holds notify and remove flags together with the request ids they concern.
 */
package com.dorrafen.driver.model

class NewJobNotification(var isNotify: Boolean = false, var isRemove: Boolean = false,
                         var tripReservationDriverRequestId: Long = 0,
                         var tripRequestId: Long = 0)
