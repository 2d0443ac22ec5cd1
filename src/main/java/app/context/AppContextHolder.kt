package app.context

import android.content.Context

/**
 * 全局Context持有者
 */
class AppContextHolder {

    private lateinit var context: Context

    /**
     * 获取Context
     */
    fun getContext(): Context = requireContext()

    /**
     * 获取Context
     * @throws UninitializedPropertyAccessException 如果未初始化
     */
    fun requireContext(): Context {
        return context
    }

    /**
     * 设置Context
     * @param applicationContext 要保存的Context
     */
    fun setContext(applicationContext: Context) {
        this.context = applicationContext
    }

    companion object {
        private val holder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppContextHolder() }
        fun getInstance(): AppContextHolder = holder.value
        fun getInstanceLazy(): AppContextHolder = holder.value

        @get:JvmName("instanceLazyValue")
        val instanceLazy: AppContextHolder get() = holder.value
    }
}
