/*
 * Immutable settings built through a mutable Builder: callers set fields with chained calls,
 * property assignment or set-prefixed aliases, then build copies each field once into read-only
 * vals. Unset fields keep the Builder defaults: empty strings, false flags, a null listener,
 * getter and JSON, and a fresh PrivacyConfig.
 */
package app.cluster

import org.json.JSONObject

class ClusterConfig(builder: Builder) {
    val activityGetter: ActivityProvider?
    val appName: String
    val channel: String

    // 是否是debug
    val isDebug: Boolean

    // 是否使用默认策略
    val defaultStrategy: Boolean

    val privacyConfig: PrivacyConfig

    val trackListener: TrackListener?

    //这个变量用于放差别化的配置
    val customLocalConfig: JSONObject?

    init {
        // Values are read from the builder only here, so later builder changes leave a built
        // config untouched; the JSONObject is held by reference, so edits to it still show
        // through.
        privacyConfig = builder.privacyConfig
        this.isDebug = builder.isDebug
        this.defaultStrategy = builder.defaultStrategy

        this.activityGetter = builder.activityGetter
        this.trackListener = builder.trackListener
        this.customLocalConfig = builder.customLocalConfig

        this.appName = builder.appName
        this.channel = builder.channel
    }

    class Builder {
        var activityGetter: ActivityProvider? = null
        var appName: String = ""
        var channel: String = ""

        var isDebug: Boolean = false
        /**
         * Delegates to isDebug, so setting debugMode or isDebug changes both.
         */
        var debugMode: Boolean by ::isDebug

        var defaultStrategy: Boolean = false

        var trackListener: TrackListener? = null

        /**
         * The default instance returns empty identifiers, zero levels, no location and a null
         * strategy.
         */
        var privacyConfig: PrivacyConfig = PrivacyConfig()

        var customLocalConfig: JSONObject? = null

        fun activityGetter(activityGetter: ActivityProvider): Builder {
            this.activityGetter = activityGetter
            return this
        }

        fun appName(appName: String): Builder {
            this.appName = appName
            return this
        }

        fun channel(channel: String): Builder {
            this.channel = channel
            return this
        }

        fun debug(isDebug: Boolean): Builder {
            this.isDebug = isDebug
            return this
        }

        fun defaultStrategy(defaultStrategy: Boolean): Builder {
            this.defaultStrategy = defaultStrategy
            return this
        }

        fun customLocalConfig(gromoreCustomLocalConfig: JSONObject?): Builder {
            this.customLocalConfig = gromoreCustomLocalConfig
            return this
        }

        fun privacyConfig(privacyConfig: PrivacyConfig): Builder {
            this.privacyConfig = privacyConfig
            return this
        }

        fun trackListener(trackListener: TrackListener): Builder {
            this.trackListener = trackListener
            return this
        }

        /**
         * Aliases of the chained setters; debug, defaultStrategy and customLocalConfig have no
         * set-prefixed form.
         */
        fun setAppName(appName: String): Builder = appName(appName)
        fun setChannel(channel: String): Builder = channel(channel)
        fun setPrivacyConfig(privacyConfig: PrivacyConfig): Builder = privacyConfig(privacyConfig)
        fun setActivityGetter(activityGetter: ActivityProvider): Builder = activityGetter(activityGetter)
        fun setTrackListener(trackListener: TrackListener): Builder = trackListener(trackListener)

        /**
         * Can be called repeatedly; each call yields a separate config from the builder's current
         * state.
         */
        fun build(): ClusterConfig {
            return ClusterConfig(this)
        }
    }
}
