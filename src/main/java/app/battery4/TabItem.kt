package app.battery4

import app.dialog.base.BaseBindingFragment

/**
 * Tab数据模型
 *
 * 封装每个Tab的功能名、文字资源ID、图标资源ID（正常/选中状态）、关联的Fragment以及装饰标记。
 *
 * @param title Tab对应的功能名
 * @param textResId Tab显示文字的资源ID
 * @param normalIconResId Tab处于正常状态（未选中）时显示的图标资源ID
 * @param selectedIconResId Tab处于选中状态时显示的图标资源ID
 * @param fragment 与该Tab关联的Fragment
 * @param adorn Tab的装饰标记，可在创建后修改
 */
data class TabItem(
    val title: String,
    val textResId: Int,
    val normalIconResId: Int,
    val selectedIconResId: Int,
    val fragment: BaseBindingFragment<*>,
    var adorn: FunctionTag
)
