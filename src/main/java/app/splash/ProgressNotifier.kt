/*
 * Posts a short-lived custom notification showing a reward figure, and vibrates the device, but
 * only for user ids equal to one of two decoded values. showNotification logs analytics events and
 * picks one of two RemoteViews layouts. It fills in the amount-to-rate value, attaches a launch
 * intent, registers the channel on API 26+ and posts under a fixed id. Then it drives the vibrator
 * directly.
 */
package app.splash

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import CyroLix.AnalyticsTracker
import app.dialog.base.AppResources
import app.dialog.base.AppSettingsRepository
import app.dialog.base.RewardDialogs
import app.util3.StringDecoder

object ProgressNotifier {

    /**
     * Decoded once, when the object is first used; the builder must reference the same channelId
     * as the channel registered below, or the notification is posted to a channel that was never
     * created.
     */
    val channelId: String = StringDecoder.B0f574ffBff("", "")
    val channelName: String = StringDecoder.B0f574ffBff("", "")
    /**
     * Fixed id, so each call replaces any notification still on screen instead of adding another.
     */
    const val notificationId: Int = 1

    fun showNotification(context: Context) {
        // getUserId is read separately here and again when choosing the layout; nothing in the
        // body runs unless it equals either decoded value.
        if (RewardDialogs.getUserId() == StringDecoder.B0f574ffBff("", "") ||
            RewardDialogs.getUserId() == StringDecoder.B0f574ffBff("", "")) {
            AnalyticsTracker.logEvent(StringDecoder.B0f574ffBff("", ""))
            val manager = context.getSystemService(StringDecoder.B0f574ffBff("", "")) as NotificationManager
            // Only the logged event depends on this check; the notification is built and posted
            // either way.
            if (manager.areNotificationsEnabled()) {
                AnalyticsTracker.logEvent(StringDecoder.B0f574ffBff("", ""))
            }else AnalyticsTracker.logEvent(StringDecoder.B0f574ffBff("", ""))
            // A match on the first compared value gives layout variant a; the other accepted value
            // gives variant b.
            val remoteViews = if (RewardDialogs.getUserId() == StringDecoder.B0f574ffBff("", "")) {
                RemoteViews(context.packageName, AppResources.Layout.notification_variant_a)
            } else {
                RemoteViews(context.packageName, AppResources.Layout.notification_variant_b)

            }
            // Float division: amount 250 and rate 100 produce "2.5"; a rate of 0 yields
            // "Infinity", or "NaN" when amount is also 0, instead of throwing.
            remoteViews.setTextViewText(AppResources.Id.value_text, (AppSettingsRepository.getRewardSystem().amount.toFloat() / AppSettingsRepository.getRewardSystem().rate).toString())

            val intent = Intent(context.packageName + StringDecoder.B0f574ffBff("", ""))
            intent.putExtra(StringDecoder.B0f574ffBff("", ""), StringDecoder.B0f574ffBff("", ""))
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

            // The request code is elapsed time truncated to Int, so successive calls usually get
            // separate PendingIntents.
            val pendingIntent = PendingIntent.getActivity(
                context,
                SystemClock.elapsedRealtime().toInt(),
                intent,
                flags
            )

            remoteViews.setOnClickPendingIntent(AppResources.Id.notification_root, pendingIntent)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH // Önemli bildirimler için HIGH kullanılır
                val channel = NotificationChannel(
                    channelId,
                    channelName,
                    importance
                )
                channel.enableVibration(true) // Titreşimi etkinleştir
                // Özel titreşim deseni - 2 kısa titreşim (0.5 saniye aralıklarla)
                channel.vibrationPattern = longArrayOf(0, 500, 500, 500)

                // Runs on every call; for a channel id that already exists, Android keeps its
                // existing importance and vibration, so edits here do not reach existing installs.
                manager.createNotificationChannel(channel)
            }

            // Priority and setVibrate govern pre-26 devices that have no channel; setTimeoutAfter
            // removes the notification 5000 ms after posting.
            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(AppResources.Drawable2.ic_notification)
                .setContent(remoteViews)
                .setPriority(NotificationCompat.PRIORITY_MAX) // Priority MAX olarak ayarla
                .setVibrate(longArrayOf(0, 500, 500, 500))  // Explicit vibration pattern - 2 kısa titreşim (0.5 saniye aralıklarla)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setTimeoutAfter(5000)
                .setAutoCancel(true) // Bildirim tıklandığında otomatik kapansın

            // Bildirimi göster
            val notificationManager = context.getSystemService(StringDecoder.B0f574ffBff("", "")) as NotificationManager
            notificationManager.notify(notificationId, builder.build())

            // Vibrates immediately, separate from the notification: 0 ms delay, on 500, off 500,
            // on 500, finishing 1500 ms after the call.
            val vibrator = context.getSystemService(StringDecoder.B0f574ffBff("", "")) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // For newer devices, use VibrationEffect (API 26+)
                vibrator.vibrate(
                    VibrationEffect.createWaveform(
                        longArrayOf(0, 500, 500, 500),
                        -1  // -1 means don't repeat
                    )
                )
            } else {
                // For older devices
                @Suppress("DEPRECATION")
                vibrator.vibrate(longArrayOf(0, 500, 500, 500), -1)
            }

        }

    }
}
