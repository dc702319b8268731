// Stand-in for the Emarsys SDK's NotificationData (not served): what RemoteMessageMapper reads
// from a push message's data.
package notifications

import android.graphics.Bitmap

data class NotificationData(
    val image: Bitmap?,
    val largeIcon: Bitmap?,
    val style: String?,
    val title: String?,
    val body: String?,
    val channelId: String?,
    val smallIconResourceId: Int,
    val colorResourceId: Int
)
