/*
 * Runs ExpiryChecker against the real clock and expects the trial to be over.
 */
package app.expiry

import org.junit.Assert.assertFalse
import org.junit.Test

class ExpiryCheckerTest {

    @Test
    fun trialEndedTenDaysAfterItsStartIn2019() {
        assertFalse(ExpiryChecker().isTrialActive())
    }
}
