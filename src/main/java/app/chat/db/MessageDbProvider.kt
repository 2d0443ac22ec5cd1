/*
 * Provides one lazily built Room GroupMessageDao whose database is first created from a bundled
 * asset, with this object itself serving as the stream source.
 */
package app.chat.db

import androidx.room.Room
import app.assets.loadAsset
import app.context.AppContextHolder
import app.util3.StringDecoder
import com.b.w.mobile.ui.gchat.simple.db.MessageDatabase
import java.io.InputStream
import java.util.concurrent.Callable

object MessageDbProvider : Callable<InputStream> {

    override fun call(): InputStream {
        return AppContextHolder.getInstance().requireContext().loadAsset(StringDecoder.decode("", "")).inputStream()
    }

    /**
     * Built on the first dao access; Room reads the stream from call() only when it has to create
     * the database file.
     */
    private val lazyDao = lazy {
        Room.databaseBuilder(
            AppContextHolder.getInstance().requireContext(),
            MessageDatabase::class.java,
            StringDecoder.decode("", "")
        )
            .createFromInputStream(MessageDbProvider)
            .build()
            .groupMessageDao()
    }

    val dao get() = lazyDao.value
}
