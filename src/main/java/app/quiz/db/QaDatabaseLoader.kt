/*
 * Builds the Room database for quiz questions, seeded from a packaged asset, and keeps its DAO for
 * callers.
 */
package app.quiz.db

import android.content.Context
import androidx.room.Room
import app.assets.loadAsset
import app.context.AppContextHolder
import app.util3.StringDecoder
import com.b.w.mobile.ui.qa.db.QADatabase
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.Callable

object QaDatabaseLoader : Callable<InputStream> {

    lateinit var dao: QuestionAnswerDao

    /**
     * Room calls this only when first creating the database file; the whole asset is read into
     * memory and wrapped as a stream.
     */
    override fun call(): InputStream = ByteArrayInputStream(
        loadAsset(AppContextHolder.getInstanceLazy().requireContext(), StringDecoder.decode("", ""))
    )

    /**
     * Initialize the QA database with the given context.
     * Must be called before accessing the dao.
     */
    fun initialize(context: Context) {
        dao = Room.databaseBuilder(context, QADatabase::class.java, StringDecoder.decode("", ""))
        .createFromInputStream(this)
        .build()
        .questionAnswerDao()
    }

}
