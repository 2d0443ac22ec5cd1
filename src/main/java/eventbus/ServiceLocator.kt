package eventbus

import java.util.concurrent.ConcurrentHashMap

/**
 * 服务定位：每个服务类在进程内只有一个实例，首次取用时创建
 */
object ServiceLocator {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    operator fun <T : Any> get(serviceClass: Class<T>): T =
        serviceClass.cast(services.getOrPut(serviceClass) { serviceClass.getDeclaredConstructor().newInstance() })!!

    @JvmStatic
    fun <T : Any> getService(serviceClass: Class<T>): T = get(serviceClass)

    @JvmStatic
    fun <T : Any> getViewModel(serviceClass: Class<T>): T = get(serviceClass)

    val instance: ServiceLocator get() = this
    val serviceLocator: ServiceLocator get() = this
    val TrackerHolder: ServiceLocator get() = this
    @get:JvmName("getServiceLocatorNested")
    val ServiceLocator: ServiceLocator get() = this
}
