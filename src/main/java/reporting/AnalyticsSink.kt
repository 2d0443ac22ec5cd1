package reporting

// reporting.AnalyticsSink as AnalyticsTracker names it: the analytics sink.
typealias AnalyticsSink = analytics.AnalyticsSink
