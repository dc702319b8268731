// Stands in for the Criteo Events SDK's tracker and its event queue. The SDK is not served and
// there is no tracker service here: the queue keeps the events it is given, in order.
package collector

import org.json.JSONObject

object TrackerProvider {

    private val queue = EventQueue()

    @JvmStatic
    fun getEventQueue(): EventQueue = queue

    class EventQueue {
        val events = ArrayList<Pair<JSONObject?, Long>>()

        @Synchronized
        fun enqueue(event: JSONObject?, timestamp: Long) {
            events.add(Pair(event, timestamp))
        }
    }
}
