// Stand-in for stripe-android's SetupIntentResult (not served here): the setup intent a confirmation ended with.
package com.stripe.android

import com.stripe.android.model.SetupIntent

class SetupIntentResult(val intent: SetupIntent)
