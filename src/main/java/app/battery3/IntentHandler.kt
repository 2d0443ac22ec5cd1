/*
 * Contract for code that consumes an Intent and returns nothing.
 */
package app.battery3

import android.content.Intent

interface IntentHandler {
    fun handle(intent: Intent): Unit
}
