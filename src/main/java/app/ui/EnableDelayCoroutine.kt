/*
 * Waits 350 milliseconds without blocking, then turns the activity's bottom navigation back on.
 */
package app.ui

import com.app.sefamerve.MainActivity
import kotlinx.coroutines.delay

class EnableDelayCoroutine(
    private val activity: MainActivity
) {
    suspend fun execute() {
        delay(350)
        activity.setBottomNavigationEnabled(true)
    }
}
