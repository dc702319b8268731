/*
 * Receives push tokens and messages from either the Huawei or the Google push stack through one
 * wrapper service, and turns them into tracking, background work and notifications. A new token is
 * saved in preferences, handed to Adjust and the event mapper, and uploaded by a network-bound
 * one-time work request. A message whose source is Insider returns early. Otherwise the platform
 * payload is unwrapped and passed to buildNotification, to a push task on the shared executor and
 * to IntentFactory.handle. On the Google path, a message that also carries a notification block is
 * posted by showNotification, which uses a fixed notification id.
 */
package com.app.sefamerve.utils.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.util.AppUtils
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.adjust.sdk.Adjust
import com.app.sefamerve.R
import com.app.sefamerve.activity.splash.SplashActivity
import com.app.sefamerve.utils.SendDataWorker
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils

import messaging.ActionListBuilder
import messaging.IntentFactory
import notifications.MessageStyleAppender
import notifications.RemoteMessageMapper

import org.xms.f.messaging.RemoteMessage

import download.FileDownloader

import pushtask.GmsPushTask
import pushtask.HmsPushTask

import device.DeviceInfo

import utils.PreferenceManager

import graph.AppGraph
import events.EventMapper

/**
 * Each callback picks the Huawei or the Google branch with AppGraph.isHms().
 */
class ExtensionMessagingService : org.xms.f.messaging.ExtensionMessagingService() {
    val tag = "ExtensionMessagingService"

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        LogUtils.d(tag, "PUSH_TOKEN: $token")
        Adjust.setPushToken(token, Utils.getApp())
        // The token is saved under SPPARAM_PUSH_TOKEN before the upload work is enqueued, and
        // showNotification later reads the same key.
        PreferenceManager.getInstance().putString("SPPARAM_PUSH_TOKEN", token)
        // The CONNECTED constraint keeps the work pending until a network is available, so a token
        // received offline is still sent later.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The SEND_TOKEN_WORK tag lets other code find this work; plain enqueue does not replace
        // earlier requests, so each new token adds another one.
        val myWorkRequest = OneTimeWorkRequest.Builder(SendDataWorker::class.java)
            .addTag("SEND_TOKEN_WORK")
            .setConstraints(constraints)
            .build()
        val workManager = WorkManager.getInstance(this)
        workManager.enqueue(mutableListOf(myWorkRequest))

        EventMapper.getInstance().trackPushToken(token, null)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        LogUtils.d("sametsametsamet-general", remoteMessage)
        val data = remoteMessage.data
        // A missing source key counts as not Insider, so such messages take the normal path.
        val source = data["source"] ?: ""
        // Insider messages stop here on both platforms; on HMS they are only logged first.
        if (source == "Insider") {
            if (AppGraph.isHms()) {
                LogUtils.d("sametsametsamet-isHms", remoteMessage)
            }
            return
        }
        LogUtils.d("sametsametsamet-data", remoteMessage.data)
        // On HMS the wrapped hInstance is cast to the Huawei RemoteMessage, and its dataOfMap
        // feeds all three calls below.
        if (AppGraph.isHms()) {
            // The request code is the current millis modulo Int.MAX_VALUE, which always fits an
            // Int; for example, 5,000,000,000 ms gives 705,032,706. It changes from message to
            // message, so the pending intents built from it usually differ.
            buildNotification(
                (System.currentTimeMillis() % Int.MAX_VALUE).toInt(),
                applicationContext,
                (remoteMessage.hInstance as com.huawei.hms.push.RemoteMessage).dataOfMap,
                AppGraph.get().deviceInfo,
                AppGraph.get().remoteMessageMapper,
                AppGraph.get().fileDownloader
            )
            // The push task is queued on the shared executor, so its work runs apart from this
            // callback.
            AppGraph.get().executor.execute(
                HmsPushTask(
                    applicationContext,
                    remoteMessage.hInstance as com.huawei.hms.push.RemoteMessage,
                    0
                )
            )
            IntentFactory.handle((remoteMessage.hInstance as com.huawei.hms.push.RemoteMessage).dataOfMap)
        } else {
            // The Google branch mirrors the HMS one, using gInstance and its data map.
            buildNotification(
                (System.currentTimeMillis() % Int.MAX_VALUE).toInt(),
                applicationContext,
                (remoteMessage.gInstance as com.google.firebase.messaging.RemoteMessage).data,
                AppGraph.get().deviceInfo,
                AppGraph.get().remoteMessageMapper,
                AppGraph.get().fileDownloader
            )
            AppGraph.get().executor.execute(
                GmsPushTask(
                    applicationContext,
                    remoteMessage.gInstance as com.google.firebase.messaging.RemoteMessage,
                    0
                )
            )
            IntentFactory.handle((remoteMessage.gInstance as com.google.firebase.messaging.RemoteMessage).data)

            // Only the Google branch checks the notification block; when it is present,
            // showNotification posts a second notification on top of the work above.
            val notification = remoteMessage.notification
            if (notification != null) {
                // A non-empty data map is passed on in its toString form as the click payload;
                // otherwise the payload is blank.
                if (((data?.isNotEmpty() == true))) {
                    if (data != null) {
                        LogUtils.d("sdasdaweqwewqe", data.toString())
                        showNotification(
                            notification.title,
                            notification.body,
                            data.toString()
                        )
                    }
                } else {
                    LogUtils.d("sdasdaweqwewqe", notification)
                    showNotification(
                        notification.title,
                        notification.body,
                        ""
                    )
                }
            }
        }
    }

    /**
     * Builds, but does not post, a notification from the raw data map. The mapper parses the
     * title, body, icons, image and style, ActionListBuilder makes the buttons and IntentFactory
     * makes the click intent. The same requestCode is used for the actions and the content intent.
     */
    fun buildNotification(
        requestCode: Int,
        context: Context,
        data: Map<String, String>,
        deviceInfo: DeviceInfo,
        remoteMessageMapper: RemoteMessageMapper,
        fileDownloader: FileDownloader
    ): Notification {
        var message = remoteMessageMapper.parse(data)
        // On Android 8.0+ every message is moved to channel 1, overriding any channel the mapper
        // parsed; creating a channel that already exists only updates it, so doing this for each
        // message still leaves one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel =
                NotificationChannel("1", "SefaMerve", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
            message = message.copy(channelId = channel.id)
        }

        LogUtils.d("sametsametsamet", message.channelId)

        val channelId = message.channelId
        // Below Android 8.0 the mapper's channel may be null, and then the builder without a
        // channel id is used.
        val notificationBuilder =
            if (channelId == null) NotificationCompat.Builder(
                context
            ) else NotificationCompat.Builder(context, channelId)

        // Handle actions defined by the push message.
        val actions = ActionListBuilder.build(context, data, requestCode)

        // Creates an intent which will be fired when the push message is clicked.
        val intent = IntentFactory.create(data, IntentFactory.prepare(fileDownloader, data))

        val pendingIntent = AppUtils.createNotificationIntent(context, intent, requestCode, null)

        notificationBuilder.setContentTitle(message.title)
        notificationBuilder.setContentText(message.body)

        notificationBuilder.setSmallIcon(message.smallIconResourceId)

        // If true, the notification will be automatically dismissed when the user clicks on it.
        notificationBuilder.setAutoCancel(false)

        // Specifies the PendingIntent which will be fired when the push message is clicked.
        notificationBuilder.setContentIntent(pendingIntent)


        for (action in actions) {
            if (action != null) {
                notificationBuilder.addAction(action)
            }
        }
        // Applies the accent color resource, if the message specifies one.
        if (message.colorResourceId != 0) {
            // A 0 id is skipped because resource ids are never 0, and getColor would throw for it.
            notificationBuilder.setColor(ContextCompat.getColor(context, message.colorResourceId))
        }

        // The difference between each style is where in the notification bar the icons and texts are
        // placed.
        when (message.style) {
            "BIG_PICTURE" -> {
                // BIG_PICTURE shows the large icon when collapsed and the image when expanded,
                // with the body as summary text.
                notificationBuilder.setLargeIcon(message.largeIcon)
                val bigPictureStyle = NotificationCompat.BigPictureStyle()
                bigPictureStyle.bigPicture(message.image)
                bigPictureStyle.setBigContentTitle(message.title)
                bigPictureStyle.setSummaryText(message.body)
                notificationBuilder.setStyle(bigPictureStyle)
            }
            "BIG_TEXT" -> {
                val bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.bigText(message.body)
                bigTextStyle.setBigContentTitle(message.title)
                notificationBuilder.setStyle(bigTextStyle)
            }
            "THUMBNAIL" -> {
                notificationBuilder.apply {
                    // THUMBNAIL uses the message image as the large icon and shows the body as
                    // expandable big text, not as a big picture.
                    setLargeIcon(message.image)
                    setContentTitle(message.title)
                    setContentText(message.body)
                    val bigText = NotificationCompat.BigTextStyle()
                        .bigText(message.body)
                        .setBigContentTitle(message.title)
                    setStyle(bigText)
                }
            }
            "MESSAGE" -> MessageStyleAppender.addMessage(notificationBuilder, message)
            else -> {
                // An image is available, so show it as a big picture without a large icon
                // in the expanded view.
                message.image?.let {
                    notificationBuilder.setLargeIcon(it)
                    val bigPictureStyle = NotificationCompat.BigPictureStyle()
                    bigPictureStyle.bigPicture(message.image)
                    // The cast to Bitmap? selects the bitmap overload of bigLargeIcon, since a
                    // bare null would be ambiguous with the Icon overload.
                    bigPictureStyle.bigLargeIcon(null as Bitmap?)
                    bigPictureStyle.setBigContentTitle(message.title)
                    bigPictureStyle.setSummaryText(message.body)
                    notificationBuilder.setStyle(bigPictureStyle)
                } ?: run {
                    // No big images were found
                    val bigTextStyle = NotificationCompat.BigTextStyle()
                    bigTextStyle.bigText(message.body)
                    bigTextStyle.setBigContentTitle(message.title)
                    notificationBuilder.setStyle(bigTextStyle)
                }
            }
        }


        return notificationBuilder.build()
    }


    /**
     * Posts a simple notification that opens SplashActivity with dataJson in the CLICK_PUSH_DATA
     * extra. It uses notification id 0 and request code 0 with FLAG_UPDATE_CURRENT, so each call
     * replaces the previous notification from this method and updates the pending intent's extras
     * to the newest payload.
     */
    fun showNotification(title: String?, body: String?, dataJson: String) {
        LogUtils.d("sdasdaweqwewqe", dataJson)
        val resultIntent = Intent(this, SplashActivity::class.java)
        val pref = PreferenceManager.getInstance()
        val channelId = pref.getString("SPPARAM_PUSH_TOKEN", "")
        resultIntent.putExtra("CLICK_PUSH_DATA", dataJson)
        // CLEAR_TOP finishes any activities above an existing SplashActivity in the task.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_IMMUTABLE is required for pending intents on Android 12+, and FLAG_UPDATE_CURRENT
        // swaps in the new extras.
        val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val resultPendingIntent =
            PendingIntent.getActivity(this, 0 /* Request code */, resultIntent, flag)
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationBuilder.setSmallIcon(R.drawable.notification_icon)
        notificationBuilder.setColor(Color.parseColor("#3D183C"))
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(body)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.setContentIntent(resultPendingIntent)

        // On Android 8.0+ the channel must exist before notify, or the notification is not shown;
        // its description is set to this message's body.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = body
            notificationManager.createNotificationChannel(channel)
        }
        val id = 0
        notificationManager.notify(id, notificationBuilder.build())
    }

}
