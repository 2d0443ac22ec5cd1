/*
 * Turns function codes into TabItem values for the tab pager. Each code is matched in five
 * separate lookups: title string, normal icon, active icon, fragment and tag. An unmatched code
 * gets 0 for every resource id, a PlaceholderFragment and the NORMAL tag. toItems runs all five
 * lookups for each code.
 */
package app.battery4

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.chat.IconFragment
import app.banner.ui.RewardGridFragment
import app.crossword.RewardFragment
import app.dialog.base.BaseBindingFragment
import app.quiz.QuizFragment
import app.util3.StringDecoder
import com.explostrafic.happycharge.R
import CalsaBex.HomeFragment

object FunctionMapper {

    /**
     * Returns one item per code, in input order. A repeated code yields repeated items, and each
     * item has its own newly created fragment.
     */
    fun toItems(functionCodeList: List<String>): List<TabItem> {
        return functionCodeList.map { functionName ->
            TabItem(
                title = functionName,
                getTitleResId(functionName),
                getIconResId(functionName),
                getActiveIconResId(functionName),
                createFragmentFor(functionName),
                tagFor(functionName))
        }
    }

    /**
     * Kotlin checks the when branches from top to bottom and takes the first match. Every call
     * constructs a new fragment instance.
     */
    fun createFragmentFor(functionName: String): BaseBindingFragment<out ViewBinding> {
        return when (functionName) {
            StringDecoder.decode("", "") -> BatteryStatusFragment()
            StringDecoder.decode("", "") -> BatteryFragment()
            StringDecoder.decode("", "") -> RewardFragment()
            // The arguments bundle is attached during construction, so the two int values are in
            // place before the fragment is added to any host.
            StringDecoder.decode("", "") -> IconFragment().apply {
                arguments = Bundle().apply {
                    putInt(StringDecoder.decode("", ""), 2131820769)
                    putInt(StringDecoder.decode("", ""), R.mipmap.ic_launcher)
                }
            }
            StringDecoder.decode("", "") -> RewardGridFragment()
            StringDecoder.decode("", "") -> QuizFragment()
            StringDecoder.decode("", "") -> HomeFragment()
            StringDecoder.decode("", "") -> PlaceholderFragment()
            StringDecoder.decode("", "") -> ShuffleFragment()
            else -> PlaceholderFragment()
        }
    }

    /**
     * Returns 0 for an unmatched code. A caller that loads this id must treat 0 as meaning there
     * is no drawable.
     */
    fun getIconResId(functionName: String): Int {
        return when (functionName) {
            StringDecoder.decode("", "") -> 2131231654
            StringDecoder.decode("", "") -> 2131231637
            StringDecoder.decode("", "") -> 2131231640
            StringDecoder.decode("", "") -> 2131231642
            StringDecoder.decode("", "") -> 2131231652
            StringDecoder.decode("", "") -> 2131231656
            StringDecoder.decode("", "") -> 2131231644
            StringDecoder.decode("", "") -> 2131231646
            StringDecoder.decode("", "") -> 2131231664
            else -> 0
        }
    }

    /**
     * Uses the same matching order as getIconResId, and returns 0 when no code matches.
     */
    fun getActiveIconResId(functionName: String): Int {
        return when (functionName) {
            StringDecoder.decode("", "") -> 2131231655
            StringDecoder.decode("", "") -> 2131231638
            StringDecoder.decode("", "") -> 2131231641
            StringDecoder.decode("", "") -> 2131231643
            StringDecoder.decode("", "") -> 2131231653
            StringDecoder.decode("", "") -> 2131231657
            StringDecoder.decode("", "") -> 2131231645
            StringDecoder.decode("", "") -> 2131231647
            StringDecoder.decode("", "") -> 2131231639
            else -> 0
        }
    }

    /**
     * Returns 0 for an unmatched code, so any code added elsewhere also needs a branch here to get
     * a title.
     */
    fun getTitleResId(functionName: String): Int {
        return when (functionName) {
            StringDecoder.decode("", "") -> 2131821067
            StringDecoder.decode("", "") -> 2131821051
            StringDecoder.decode("", "") -> 2131821055
            StringDecoder.decode("", "") -> 2131821058
            StringDecoder.decode("", "") -> 2131821068
            StringDecoder.decode("", "") -> 2131821069
            StringDecoder.decode("", "") -> 2131821059
            StringDecoder.decode("", "") -> 2131821062
            StringDecoder.decode("", "") -> 2131821052
            else -> 0
        }
    }
    /**
     * Only two codes get a special tag, and every other code is NORMAL.
     */
    fun tagFor(functionName: String): FunctionTag {
        return when (functionName) {
            StringDecoder.decode("", "") -> FunctionTag.HOT
            StringDecoder.decode("", "") -> FunctionTag.NEW
            else                         -> FunctionTag.NORMAL
        }
    }

}
