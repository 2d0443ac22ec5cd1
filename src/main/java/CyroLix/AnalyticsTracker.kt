/*
 * Sends app events to two consumers. Every method either does this directly or, like the short
 * logEvent entry points, delegates to one that does. First it passes its arguments unchanged to
 * AnalyticsSink.track, adding as the second argument whatever StringDecoder.decode returns for two
 * empty strings. Then it hands the action name and the parameter map to exactly one
 * ActionDispatcher hook. Many method names share a hook; logAdLoad, logLaunch and onScreenCreated,
 * for instance, all end in sendLaunch. The only shared state is the listener reference, which is
 * read at each call, so a listener assigned later sees only later events.
 */
package CyroLix

import reporting.AnalyticsSink
import app.util3.StringDecoder

/**
 * Reports each event to [AnalyticsSink] and forwards it to the registered [listener].
 */
object AnalyticsTracker {
  
  /**
   * Every logging method reads this through a safe call. While it is null, events still reach
   * AnalyticsSink but no dispatcher hook runs. It starts null, so nothing is forwarded until a
   * caller assigns a dispatcher.
   */
  var listener: ActionDispatcher? = null
  
  /**
   * This full form of logEvent is where both shorter entry points end. It forwards to sendSearch,
   * as logAdRequest and trackRequest do. Every method repeats this two-line body instead of
   * sharing a helper, so a change to the track call or its arguments has to be made in each method
   * separately.
   */
  fun logEvent(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    // The sink is called before the listener, so if track throws, the hook for this event never
    // runs. The decode call runs again on every event; its result is not stored.
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    // Only action and customParams reach the listener; takeTime and needReportPrevious go to the
    // sink alone. A null customParams is passed on as null, not replaced with an empty map.
    listener?.sendSearch(action, customParams)
  }
  
  /**
   * When a caller passes just an action and a map, Kotlin picks this overload over the
   * default-argument one because it needs no defaults. A call such as logEvent("open", null) also
   * lands here, because null cannot be a Long takeTime.
   */
  fun logEvent(action: String, customParams: Map<String, Any>?) {
    // The Int literal 0 becomes the Long takeTime, and needReportPrevious falls back to false, so
    // this call is equivalent to the full form with only the map given.
    logEvent(action, 0, customParams)
  }
  
  /**
   * Forwards to sendShare, the hook shared with logAdShow, logView, logAdShown, logWatch and
   * logPageView; any of these can replace another at a call site without the listener seeing a
   * difference.
   */
  fun logScreen(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendShare(action, customParams)
  }
  
  /**
   * Forwards to sendError, a hook that only logWarning shares.
   */
  fun logPurchase(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendError(action, customParams)
  }
  
  /**
   * Forwards to sendRefresh. Seven other methods use the same hook: logAdReport, logReport,
   * logResult, logAdStatus, logAdResult, logAdReported and reportEvent.
   */
  fun logError(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendRefresh(action, customParams)
  }
  
  /**
   * Forwards to sendResume, as onScreenResume, logScreenResume and logResume also do.
   */
  fun logClick(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendResume(action, customParams)
  }
  
  /**
   * Forwards to sendPause, as onScreenPause, logScreenPause and logPause also do.
   */
  fun logImpression(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendPause(action, customParams)
  }
  
  /**
   * The only method that reaches sendLogout, so removing it leaves that hook with no caller here.
   */
  fun logLogin(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendLogout(action, customParams)
  }
  
  /**
   * The only method that reaches sendLogin.
   */
  fun logShare(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendLogin(action, customParams)
  }
  
  /**
   * Forwards to sendStop, shared with logDismiss and logBackPressed.
   */
  fun logSearch(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendStop(action, customParams)
  }
  
  /**
   * Forwards to sendPurchase, shared with logWithdraw, trackReward and logAdReward.
   */
  fun logSignup(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendPurchase(action, customParams)
  }
  
  /**
   * Forwards to sendLaunch, which nine methods here reach, among them logAdLoad, onScreenCreated
   * and logCreate.
   */
  fun logDownload(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendLaunch(action, customParams)
  }
  
  /**
   * Forwards to sendClick, the hook with the most callers: ten methods, from track and logAction
   * to trackAdClick and logConfirm.
   */
  fun logRefresh(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendClick(action, customParams)
  }
  
  /**
   * Same path as logRefresh: sink first, then sendClick. Each body is its own copy, so editing one
   * does not change the other.
   */
  fun track(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendClick(action, customParams)
  }
  
  /**
   * Reaches sendClick, the same hook as track.
   */
  fun logAction(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendClick(action, customParams)
  }
  
  /**
   * Reaches sendRefresh, the same hook as logError.
   */
  fun logAdReport(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendRefresh(action, customParams)
  }
  
  /**
   * Reaches sendPurchase, so the listener sees it exactly as it sees logSignup.
   */
  fun logWithdraw(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendPurchase(action, customParams)
  }
  
  /**
   * Reaches sendLaunch, the same hook as logAdLoaded and trackAdLoaded.
   */
  fun logAdLoad(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendLaunch(action, customParams)
  }
  
  /**
   * Reaches sendClick.
   */
  fun logAdEvent(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendClick(action, customParams)
  }
  
  /**
   * Reaches sendClick, exactly as trackAdClick does; the two calls are indistinguishable to both
   * consumers.
   */
  fun logAdClick(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendClick(action, customParams)
  }
  
  /**
   * Reaches sendClick.
   */
  fun logAdAction(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendClick(action, customParams)
  }
  
  /**
   * Reaches sendRefresh.
   */
  fun logReport(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendRefresh(action, customParams)
  }
  
  /**
   * Reaches sendShare, matching logAdShown.
   */
  fun logAdShow(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendShare(action, customParams)
  }
  
  /**
   * Reaches sendSearch, so the listener sees it exactly as it sees trackRequest and the full
   * logEvent.
   */
  fun logAdRequest(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendSearch(action, customParams)
  }
  
  fun logView(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendShare(action, customParams)
  }
  
  /**
   * params defaults to null, so logEventDefaults("x") reports "x" with a null map, takeTime 0 and
   * needReportPrevious false.
   */
  fun logEventDefaults(
    action: String,
    params: Map<String, Any>? = null
  ) {
    // Both logEvent overloads accept this call, and Kotlin prefers the one that leaves no defaults
    // unfilled. It therefore goes through the two-parameter overload, which supplies takeTime 0
    // before reaching the full form.
    logEvent(action, customParams = params)
  }
  
  /**
   * Reaches sendSearch, with the same effect as logAdRequest.
   */
  fun trackRequest(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendSearch(action, customParams)
  }
  
  /**
   * Reaches sendClick.
   */
  fun trackEvent(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendClick(action, customParams)
  }
  
  /**
   * Reaches sendClick.
   */
  fun trackClick(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendClick(action, customParams)
  }
  
  /**
   * Reaches sendRefresh.
   */
  fun logResult(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendRefresh(action, customParams)
  }
  
  /**
   * Reaches sendLaunch.
   */
  fun logLoaded(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendLaunch(action, customParams)
  }
  
  /**
   * Reaches sendStop, the same hook as logSearch.
   */
  fun logDismiss(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendStop(action, customParams)
  }
  
  /**
   * Reaches sendRefresh.
   */
  fun logAdStatus(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendRefresh(action, customParams)
  }
  
  /**
   * Reaches sendShare, matching logAdShow.
   */
  fun logAdShown(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendShare(action, customParams)
  }
  
  /**
   * Reaches sendRefresh.
   */
  fun logAdResult(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendRefresh(action, customParams)
  }
  
  /**
   * Reaches sendRefresh, exactly as logAdReport does.
   */
  fun logAdReported(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendRefresh(action, customParams)
  }
  
  /**
   * Reaches sendLaunch.
   */
  fun logAdLoaded(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendLaunch(action, customParams)
  }
  
  /**
   * Reaches sendPurchase, the same hook as logAdReward.
   */
  fun trackReward(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendPurchase(action, customParams)
  }
  
  /**
   * Reaches sendLaunch, identical in effect to logAdLoaded.
   */
  fun trackAdLoaded(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendLaunch(action, customParams)
  }
  
  /**
   * Reaches sendClick.
   */
  fun trackAdClick(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendClick(action, customParams)
  }
  
  /**
   * Reaches sendRefresh.
   */
  fun reportEvent(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendRefresh(action, customParams)
  }
  
  /**
   * Reaches sendResume; onScreenResume, logScreenResume and logResume behave the same, so callers
   * may use any of them.
   */
  fun onScreenResume(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendResume(action, customParams)
  }
  
  /**
   * Reaches sendPause; this matches logScreenPause and logPause.
   */
  fun onScreenPause(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendPause(action, customParams)
  }
  
  /**
   * Reaches sendLaunch, matching logScreenCreated and logCreate.
   */
  fun onScreenCreated(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendLaunch(action, customParams)
  }
  
  /**
   * Reaches sendShare.
   */
  fun logWatch(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendShare(action, customParams)
  }
  
  /**
   * Reaches sendError, the same hook as logPurchase.
   */
  fun logWarning(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendError(action, customParams)
  }
  
  /**
   * Reaches sendResume.
   */
  fun logScreenResume(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendResume(action, customParams)
  }
  
  /**
   * Reaches sendPause.
   */
  fun logScreenPause(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendPause(action, customParams)
  }
  
  /**
   * Reaches sendLaunch.
   */
  fun logScreenCreated(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendLaunch(action, customParams)
  }
  
  /**
   * Reaches sendResume.
   */
  fun logResume(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendResume(action, customParams)
  }
  
  /**
   * Reaches sendPause.
   */
  fun logPause(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendPause(action, customParams)
  }
  
  /**
   * Reaches sendShare, the same hook as logView.
   */
  fun logPageView(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendShare(action, customParams)
  }
  
  /**
   * Reaches sendLaunch.
   */
  fun logLaunch(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendLaunch(action, customParams)
  }
  
  /**
   * Reaches sendLaunch.
   */
  fun logCreate(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendLaunch(action, customParams)
  }
  
  /**
   * Reaches sendStop, like logDismiss.
   */
  fun logBackPressed(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendStop(action, customParams)
  }
  
  /**
   * Reaches sendPurchase.
   */
  fun logAdReward(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendPurchase(action, customParams)
  }
  
  /**
   * Reaches sendClick, the tenth method on that hook. A new method added here needs both the track
   * call and a listener call, or one of the two consumers will miss the event.
   */
  fun logConfirm(
    action: String,
    takeTime: Long = 0,
    customParams: Map<String, Any>? = null,
    needReportPrevious: Boolean = false
  ) {
    AnalyticsSink.track(action, StringDecoder.decode("", ""),takeTime, customParams, needReportPrevious)
    listener?.sendClick(action, customParams)
  }
}
