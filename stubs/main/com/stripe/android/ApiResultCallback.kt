// Stand-in for stripe-android's ApiResultCallback (not served here): the success/error callback of a confirmation result.
package com.stripe.android

interface ApiResultCallback<in ResultType> {
    fun onSuccess(result: ResultType)

    fun onError(e: Exception)
}
