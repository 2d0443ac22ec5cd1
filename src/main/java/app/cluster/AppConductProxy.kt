/*
 * Wraps one lazily created AppConductImpl in a JDK dynamic proxy that passes every interface call
 * straight through, shared process-wide via getInstance.
 */
package app.cluster

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class AppConductProxy(private val appConduct: AppConduct) : InvocationHandler {
    fun createProxy(): Any {
        // Proxies every interface the implementation declares, which includes AppConduct, so the
        // cast in lazyConduct succeeds.
        return Proxy.newProxyInstance(
            appConduct.javaClass.classLoader,
            appConduct.javaClass.interfaces, this
        )
    }

    // 把调用转发给被代理的实例
    override fun invoke(proxy: Any?, method: Method?, args: Array<Any?>?): Any? {
        // Null args, as for no-argument methods, become an empty array; target exceptions come
        // back wrapped by reflection.
        return method?.invoke(appConduct, *(args ?: arrayOf()))
    }

    companion object {
        @JvmStatic
        fun getInstance(): AppConduct {
            return lazyConduct.value
        }

        private val lazyConduct: kotlin.Lazy<AppConduct> =
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
                AppConductProxy(AppConductImpl()).createProxy() as AppConduct
            }
    }
}
