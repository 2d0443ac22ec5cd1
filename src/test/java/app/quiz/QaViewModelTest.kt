package app.quiz

import app.quiz.db.QaDatabaseLoader
import app.quiz.db.QuestionAnswer
import app.quiz.db.QuestionAnswerDao
import com.tencent.mmkv.MMKV
import kvstore.KeyValueStore
import kvstore.MmkvStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The in-tree QuestionDaoImpl runs hidden (empty) SQL and can't read; the questions come from a
// table held in this DAO instead.
@RunWith(RobolectricTestRunner::class)
class QaViewModelTest {
    @get:Rule
    val dir = TemporaryFolder()

    private val table = (1..3).associateWith { QuestionAnswer(it, "q$it", "right$it", "wrong$it") }

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), dir.root.absolutePath)
        KeyValueStore.setStore(MmkvStore(MMKV.mmkvWithID("qa", MMKV.MULTI_PROCESS_MODE)))
        QaDatabaseLoader.dao = object : QuestionAnswerDao {
            override fun findById(id: Int) = listOfNotNull(table[id])
        }
    }

    private fun QaViewModel.awaitQuestion(id: Int): QuestionAnswer? {
        val end = System.currentTimeMillis() + 5000
        while (currentQuestion.value?.id != id && System.currentTimeMillis() < end) Thread.sleep(10)
        return currentQuestion.value
    }

    @Test
    fun aRightAnswerAdvancesToTheNextQuestionAndIsKept() {
        val app = RuntimeEnvironment.getApplication()
        val vm = QaViewModel(app)
        vm.loadQuestion()
        assertEquals("q1", vm.awaitQuestion(1)?.question)

        // QuizFragment calls advancePass once the right answer's reward dialog ends
        vm.advancePass()
        assertEquals(2, vm.passCountState.value)
        assertEquals("q2", vm.awaitQuestion(2)?.question)

        // a new screen starts at the question reached
        val again = QaViewModel(app)
        again.loadQuestion()
        assertEquals("q2", again.awaitQuestion(2)?.question)
    }
}
