package app.battery4

import app.dialog.base.BaseBindingFragment

/**
 * Tab数据模型
 *
 * 封装每个Tab的功能名、文字资源ID、图标资源ID（正常/选中状态）、关联的Fragment以及装饰标记。
 *
 * @param functionName Tab对应的功能名
 * @param tabTextResId Tab显示文字的资源ID
 * @param tabNormalIconResId Tab处于正常状态（未选中）时显示的图标资源ID
 * @param tabSelectedIconResId Tab处于选中状态时显示的图标资源ID
 * @param tabFragment 与该Tab关联的Fragment
 * @param tabAdorn Tab的装饰标记，可在创建后修改
 */
internal data class TabItem(
    val functionName: String,
    val tabTextResId: Int,
    val tabNormalIconResId: Int,
    val tabSelectedIconResId: Int,
    val tabFragment: BaseBindingFragment<*>,
    var tabAdorn: FunctionTag
)
