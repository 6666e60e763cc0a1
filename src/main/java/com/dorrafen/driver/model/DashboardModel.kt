/*
 * Holds one mutable integer, visibleItem, which defaults to zero.
 */
package com.dorrafen.driver.model

class DashboardModel(var visibleItem: Int = 0)
