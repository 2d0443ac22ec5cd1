package app.cluster

import android.content.Context

object InitTasks {

    /**
     * Start-up of a content platform's SDK, registered per platform id (AdRegistry content workshops)
     * and started by the strategy once its platform is in use. Runs once; later starts do nothing.
     */
    abstract class BaseInitTask {
        @Volatile
        private var secondStageDone = false

        fun isSecondStageDone(): Boolean = secondStageDone

        fun start(context: Context) {
            synchronized(this) {
                if (secondStageDone) return
                onStart(context)
                secondStageDone = true
            }
        }

        /** Starts the SDK. */
        protected abstract fun onStart(context: Context)
    }
}
