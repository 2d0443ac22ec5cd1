/*
 * Receives progress values, from 0 up to LaunchProgress.maxProgress.
 */
package app.launch

interface ProgressListener {
  fun onProgress(progress: Int)
}
