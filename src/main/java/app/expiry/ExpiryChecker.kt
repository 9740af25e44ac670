package app.expiry

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ExpiryChecker {

    /**
     * Returns true until ten days have passed since a fixed start date.
     */
    fun isTrialActive(): Boolean {
        // The start date is parsed with the device's default locale, and the trial ends ten days
        // after it.
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse("26/11/2019")
        val delayedDate = Calendar.getInstance()
        delayedDate.time = date
        delayedDate.add(Calendar.DATE, 10)
        // This is a strict comparison, so at the exact end moment the trial already counts as
        // inactive.
        return Calendar.getInstance().before(delayedDate)
    }
}
