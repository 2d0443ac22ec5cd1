/*
 * Builds the Room database from an asset read into memory and keeps its DAO in a shared field.
 * Room calls call() for the initial content only when it must create the database file, and
 * initDatabase must run before dao is read.
 */
package SyteTec

import android.content.Context
import androidx.room.Room
import app.assets.loadAsset
import app.context.AppContextHolder
import app.util3.StringDecoder
import com.b.w.mob.ui.noviceaward.db.NoviceAwardDayTaskDatabase
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.Callable

/** Supplies the prepopulated database content to Room and holds the task DAO */
object PrepopulatedDbLoader : Callable<InputStream> {
    @JvmField
    val DATABASE_NAME = StringDecoder.decode("", "")
    /**
     * Reading this before initDatabase throws UninitializedPropertyAccessException.
     */
    lateinit var dao: NoviceAwardDayTaskDao

    override fun call(): InputStream {
        // Returns the whole asset as an in-memory byte stream.
        return ByteArrayInputStream(AppContextHolder.instanceLazy.requireContext().loadAsset(StringDecoder.decode("", "")))
    }

    /** Initializes database */
    fun initDatabase(context: Context) {
        // Passing this object as the Callable lets Room pull the stream only when it needs it.
        dao = Room.databaseBuilder(
            context,
            NoviceAwardDayTaskDatabase::class.java,
            DATABASE_NAME
        ).createFromInputStream(this)
            .build()
            .taskDao()
    }
}
