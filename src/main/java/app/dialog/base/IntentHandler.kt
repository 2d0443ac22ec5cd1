/*
 * Contract for acting on an Intent received with a Context.
 */
package app.dialog.base

import android.content.Context
import android.content.Intent

interface IntentHandler {
    fun handleIntent(context: Context, intent: Intent)
}
