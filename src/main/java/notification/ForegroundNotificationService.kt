/*
 * Runs as a started, unbound service that moves itself to the foreground with one ongoing
 * notification; tapping it opens MainActivity. Each start command creates the channel on Android O
 * and later, rebuilds the notification, calls startForeground, and asks the system to restart the
 * service if it is killed.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import neo.android.ctscroge.tjb.R
import neo.android.ctscroge.tjb.main.MainActivity

/**
 * Foreground service that MainActivity starts once the notification permission is granted:
 * keeps an ongoing notification that opens the main screen.
 */
class ForegroundNotificationService : Service() {

    /**
     * A null binder means clients can only start this service, not bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NotificationManager::class.java)
        // Channels exist only from Android O; creating the same id again on a later start command
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager!!.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val open = PendingIntent.getActivity(
            this, 0, Intent(this, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setContentIntent(open)
            .setOngoing(true)
            .build()
        // The same id is used on every start command, so a repeat start replaces the one
        // notification instead of adding another.
        startForeground(NOTIFICATION_ID, notification)
        return START_STICKY
    }

    companion object {
        private const val CHANNEL_ID = "foreground"
        private const val NOTIFICATION_ID = 1
    }
}
