/*
 * Pairs an initially empty, untyped document list with a nullable room id.
 */
package com.dorrafen.driver.model

class ChatImagePreSignUrl{
    var document  = ArrayList<Any>()
    var roomId: String ?= null
}
