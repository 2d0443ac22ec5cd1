/*
 * Lists the ad event actions, each with the integer code sent as its action type.
 */
package app.adactions

/**
 * 广告事件上报的动作类型（typeCode 为上报的 acttype）
 */
enum class ActionType(val typeCode: Int) {
    LOAD(1),
    LOADED(2),
    SHOW(3),
    CLICK(4),
    CLOSE(5)
}
