/*
 * Draws two words as crossing lines of letter tiles on a square grid: the first word runs down one
 * column and the second across one row, and they meet at the first letter they share. setWords
 * builds the child tiles and records the crossing cell in matchCol and matchRow. onMeasure and
 * onLayout then size and place every tile from that cell, and playAnswer and playMatchAnimation
 * animate the tiles afterwards. All of these read the same crossing position, so setWords must run
 * before layout or either animation.
 */
package app.crossword

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.TextView
import app.animation.ShakeAnimations
import app.dialog.base.AppResources
import app.logging.LogManager as Logger
import app.res.ResourceNames
import ads.feed.Formatting as TextAppender
import app.util3.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * onLayout and playAnswer find children by resource ids looked up by name at run time, so they
 * only reach tiles that carry the ids assigned in setWords.
 */
class WordGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Called once, after the final delay in playAnswer has passed.
     */
    interface AnswerRightListener {
        fun onAnimEnd()
    }

    /**
     * Both sizes are read from resources on each access and are not cached; neighbouring tiles are
     * placed cellSize + cellSpacing apart.
     */
    val cellSpacing: Float
        get() = resources.getDimension(AppResources.DimenIds.cellSpacing)
    val cellSize: Float
        get() = resources.getDimension(AppResources.DimenIds.cellSize)
    /**
     * Both values are -1 until setWords finds a shared letter, and they stay -1 when the words
     * share none.
     */
    private var matchCol = -1
    private var matchRow = -1
    /**
     * Set only when setWords finds a crossing, and setWords does not clear it, so after words with
     * no shared letter it still holds the earlier value.
     */
    var matchChar = ""
        private set

    /**
     * Only one listener is kept, so calling either setter replaces the previous one.
     */
    private var animEndListener: AnswerRightListener? = null

    fun setOnAnswerRightAnimEndListener(onAnswerRightAnimEndListener: AnswerRightListener) {
        animEndListener = onAnswerRightAnimEndListener
    }

    /**
     * Same as setOnAnswerRightAnimEndListener, under a shorter name.
     */
    fun setAnimEndListener(listener: AnswerRightListener) = setOnAnswerRightAnimEndListener(listener)

    /**
     * Each tile is measured to exactly cellSize when it is created, because this view's onMeasure
     * never measures its children and layout relies on this size.
     */
    fun createLetterView(letter: String): TextView {
        return TextView(context).apply {
            gravity = Gravity.CENTER
            text = letter
            setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(AppResources.DimenIds.letterTextSize))
            background = resources.getDrawable(R.drawable.cell_letter, null)
            clipToPadding = false
            clipChildren = false
            includeFontPadding = false
            gravity = Gravity.CENTER
            measure(
                MeasureSpec.makeMeasureSpec(cellSize.toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(cellSize.toInt(), MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * The highlight tile starts with a running ProgressDrawable background, which playAnswer later
     * replaces with the answer drawable.
     */
    fun createHighlightView(): TextView {
        return TextView(context).apply {
            background = ProgressDrawable(context).also {
                it.start()
            }
            setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            clipToPadding = false
            clipChildren = false
            includeFontPadding = false
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(AppResources.DimenIds.letterTextSize)
            )
            gravity = Gravity.CENTER
            measure(
                MeasureSpec.makeMeasureSpec(cellSize.toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(cellSize.toInt(), MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * Requires a highlight tile from setWords, because the !! throws NullPointerException when the
     * words shared no letter.
     */
    fun playAnswer(answer: String, scope: CoroutineScope) {
        val highlightView = findViewById<TextView>(R.id.highlight)!!
        highlightView.background = resources.getDrawable(R.drawable.cell_answer, null)
        highlightView.text = answer
        // These are the distances from the crossing cell to each grid edge, and only the largest
        // is used. For example, with matchCol 2 and matchRow 0 the list [2, 1, 0, 3] sorts to [3,
        // 2, 1, 0], giving four rings, numbered 0 to 3.
        val maxHits = listOf(
            (matchCol - 0),
            abs(matchCol - (WORD_LENGTH - 1)),
            (matchRow - 0),
            abs(matchRow - (WORD_LENGTH - 1))
        ).sortedDescending()

        scope.launch {
            // Each pass animates the ring of tiles at distance hit from the crossing, so the pulse
            // spreads outward from the highlight.
            for (hit in 0..maxHits[0]) {
                val viewsToAnimate = mutableListOf<View>()

                if (hit == 0) {
                    viewsToAnimate.add(findViewById<View>(R.id.highlight)!!)
                } else {
                    // Looks up the four neighbours at distance hit by a name built from an index.
                    // Indices past the grid edge find no view and are skipped by the null-safe
                    // let, so uneven distances to the edges cause no errors.
                    val topId = resources.getIdentifier(
                        StringDecoder.decode("", "") + (matchRow - hit),
                        StringDecoder.decode("", ""),
                        context.packageName
                    )
                    findViewById<View>(topId)?.let { viewsToAnimate.add(it) }

                    val bottomId = resources.getIdentifier(
                        StringDecoder.decode("", "") + (matchRow + hit),
                        StringDecoder.decode("", ""),
                        context.packageName
                    )
                    findViewById<View>(bottomId)?.let { viewsToAnimate.add(it) }

                    val leftId = resources.getIdentifier(
                        StringDecoder.decode("", "") + (matchCol - hit),
                        StringDecoder.decode("", ""),
                        context.packageName
                    )
                    findViewById<View>(leftId)?.let { viewsToAnimate.add(it) }
                    val rightId = resources.getIdentifier(
                        StringDecoder.decode("", "") + (matchCol + hit),
                        StringDecoder.decode("", ""),
                        context.packageName
                    )
                    findViewById<View>(rightId)?.let { viewsToAnimate.add(it) }
                }
                viewsToAnimate.forEach { view ->
                    view.background = resources.getDrawable(R.drawable.cell_answer, null)
                    // Scales each tile from 1 up to 1.2 and back to 1 over 300 ms, with a bounce.
                    ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                        duration = 300
                        interpolator = BounceInterpolator()
                        addUpdateListener {
                            view.scaleX = animatedValue as Float
                            view.scaleY = animatedValue as Float
                        }
                        start()
                    }
                }
                // Each ring starts 150 ms after the one before, halfway through that ring's 300 ms
                // pulse.
                delay(150)
            }
            // Runs after the ring loop has finished. With maxHits[0] = 3 it waits 600 ms more.
            // With 0 the delay is negative, and delay returns at once.
            scope.launch {
                delay((maxHits[0] - 1) * 300L)
                animEndListener?.onAnimEnd()
            }
        }
    }

    /**
     * Example: word0 "CART" and word1 "ARCH" first match at 'C', so matchRow = 0 and matchCol = 2.
     * A and R are added at row 0 before the match, and H after it. The highlight takes the
     * crossing cell, and A, R and T fill the later rows.
     */
    fun setWords(word0: String, word1: String) {
        removeAllViews()
        matchCol = -1
        matchRow = -1
        var set = false
        // Each character of word0 is a row index. The inner loop over word1 runs on every row
        // until a crossing is found.
        word0.forEachIndexed { rowIndex, wordChar ->
            if (matchCol < 0) {
                word1.forEachIndexed { colIndex, crossChar ->
                    when {
                        (wordChar == crossChar && !set) -> {
                            matchChar = "$wordChar"
                            matchCol = colIndex
                            matchRow = rowIndex
                            val highlight = createHighlightView().apply {
                                id = R.id.highlight
                            }
                            val builder = StringBuilder()
                            builder.append(StringDecoder.decode("", ""))
                            builder.append(wordChar)
                            builder.append(StringDecoder.decode("", ""))
                            TextAppender.appendInt(builder, matchCol, "", "")
                            Logger.log(builder.append(matchRow).toString())
                            addView(highlight)
                            // Removes the tile already placed at this column on row 0, so the
                            // highlight takes its cell. When the match is on row 0 itself, that
                            // tile has not been added yet.
                            val letterCol = findViewById<View>(
                                resources.getIdentifier(
                                    ResourceNames.withIndex("", "", StringBuilder(), colIndex),
                                    StringDecoder.decode("", ""),
                                    context.packageName
                                )
                            )
                            removeView(letterCol)
                            set = true
                        }
                        // Only on the first row are the letters of word1 added as tiles, each
                        // identified by its column index.
                        rowIndex == 0 -> {
                            addView(createLetterView("$crossChar").apply {
                                id = resources.getIdentifier(
                                    ResourceNames.withIndex("", "", StringBuilder(), colIndex),
                                    StringDecoder.decode("", ""),
                                    context.packageName
                                )
                            })
                            Logger.log(StringDecoder.decode("", "") + crossChar)
                        }
                    }
                }
            }
            // The letter of word0 at the crossing row is skipped, because the highlight tile shows
            // it.
            if (matchRow != rowIndex) {
                addView(createLetterView("$wordChar").apply {
                    id = resources.getIdentifier(
                        ResourceNames.withIndex("", "", StringBuilder(), rowIndex),
                        StringDecoder.decode("", ""),
                        context.packageName
                    )
                })
                Logger.log(StringDecoder.decode("", "") + wordChar)
            }
        }
        // Tiles were only added or removed, so a new layout pass is requested to position them.
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Letters laid out along the matched row.
        for (colIndex in 0 until WORD_LENGTH) {
            val letterView = findViewById<View>(
                resources.getIdentifier(
                    ResourceNames.withIndex("", "", StringBuilder(), colIndex),
                    StringDecoder.decode("", ""),
                    context.packageName
                )
            )
            // The left and top parameters are ignored, and tiles are placed from this view's own
            // origin. For example, column 2 with cellSize 100 and cellSpacing 10 sits at x = 220.
            val l = colIndex * (cellSize + cellSpacing)
            val t = matchRow * (cellSize + cellSpacing)
            letterView?.layout(
                l.toInt(),
                t.toInt(),
                (l + cellSize).toInt(),
                (t + cellSize).toInt()
            )
        }
        // Letters laid out along the matched column.
        for (rowIndex in 0 until WORD_LENGTH) {
            val letterView = findViewById<View>(
                resources.getIdentifier(
                    ResourceNames.withIndex("", "", StringBuilder(), rowIndex),
                    StringDecoder.decode("", ""),
                    context.packageName
                )
            )
            // Every tile of the vertical word shares the crossing column's x.
            val l = matchCol * (cellSize + cellSpacing)
            val t = rowIndex * (cellSize + cellSpacing)
            letterView?.layout(
                l.toInt(),
                t.toInt(),
                (l + cellSize).toInt(),
                (t + cellSize).toInt()
            )
        }
        // Layout the highlighted tile
        val highlight = findViewById<View>(R.id.highlight)
        // The highlight sits where the crossing row and column meet.
        val l = matchCol * (cellSize + cellSpacing)
        val t = matchRow * (cellSize + cellSpacing)
        highlight?.layout(l.toInt(), t.toInt(), (l + cellSize).toInt(), (t + cellSize).toInt())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is the sum of four cells and three gaps, for example 4 × 100 + 3 × 10 = 430. The
        // measure specs are ignored, and height is made equal to width so the grid is square.
        val desiredWidth =
            (WORD_LENGTH * cellSize + (WORD_LENGTH - 1) * cellSpacing).toInt()
        val desiredHeight = desiredWidth
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    companion object {
        /**
         * Sets the number of cells on each side of the grid, which is used by playAnswer's edge
         * distances and by the loops in onLayout and onMeasure.
         */
        private const val WORD_LENGTH = 4
    }

    /**
     * Shakes the highlight sideways. Like playAnswer, it throws if setWords added no highlight.
     */
    fun playMatchAnimation() {
        val highlight = findViewById<View>(R.id.highlight)!!
        ShakeAnimations.createHorizontalShakeAnimator(highlight).start()
    }
}
