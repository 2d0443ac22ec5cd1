/*
 * Builds the two Room databases and keeps their DAOs in process-wide fields. The object also
 * serves as the Callable passed to createFromInputStream, so Room calls call() to read a bundled
 * asset fully into memory and uses those bytes as the initial file when it first creates a
 * database. Both builders get this same callable, so both start from the same asset content.
 */
package app.dao

import android.content.Context
import androidx.room.Room
import app.assets.loadAsset
import app.context.AppContextHolder
import app.util3.StringDecoder
import com.b.w.mobile.ui.crossword.db.IdiomDatabase
import com.b.w.mobile.ui.crossword.db.WordDatabase
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.Callable

// Supplies the prepackaged database content to Room.
object DatabaseLoader : Callable<InputStream> {
    /**
     * Set only by buildDatabases; reading either before it runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var idiomDao: IdiomDao
    lateinit var wordDao: WordDao

    override fun call(): InputStream {
        val data = loadAsset(AppContextHolder.instanceLazy.requireContext(), StringDecoder.decode("", ""))
        return ByteArrayInputStream(data)
    }

    fun buildDatabases(context: Context) {
        idiomDao = Room.databaseBuilder(
            context,
            IdiomDatabase::class.java,
            StringDecoder.decode("", ""),
        ).createFromInputStream(this)
            .build()
            .idiomDao()

        wordDao = Room.databaseBuilder(
            context,
            WordDatabase::class.java,
            StringDecoder.decode("", "")
        ).createFromInputStream(this)
            .build()
            .wordDao()
    }
}
