package CyroLix

import reporting.AnalyticsSink
import app.util3.StringDecoder

/**
 * Reports each event to [AnalyticsSink] and forwards it to the registered [listener].
 */
object AnalyticsTracker {
  
  var listener: ActionDispatcher? = null
  
  fun logEvent(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendSearch(action, customParams)
  }
  
  fun logScreen(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendShare(action, customParams)
  }
  
  fun logPurchase(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendError(action, customParams)
  }
  
  fun logError(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendRefresh(action, customParams)
  }
  
  fun logClick(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendResume(action, customParams)
  }
  
  fun logImpression(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendPause(action, customParams)
  }
  
  fun logLogin(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendLogout(action, customParams)
  }
  
  fun logShare(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendLogin(action, customParams)
  }
  
  fun logSearch(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendStop(action, customParams)
  }
  
  fun logSignup(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendPurchase(action, customParams)
  }
  
  fun logDownload(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendLaunch(action, customParams)
  }
  
  fun logRefresh(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendClick(action, customParams)
  }
}
