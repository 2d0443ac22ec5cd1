package app.ad.stub

object PlatformCodes {
    const val CODE_1 = 1
    const val CODE_2 = 2
    const val CODE_3 = 3
    const val CODE_4 = 4
    const val CODE_5 = 5
    const val CODE_6 = 6
    const val CODE_7 = 7
    const val CODE_8 = 8
    const val CODE_9 = 9

    const val CODE_1000 = 1000
    const val CODE_1001 = 1001
    const val CODE_1002 = 1002

    /**
     * True when the code is above 1000; a null code counts as 0.
     */
    fun isExtendedCode(platformCode: Int?): Boolean {
        val code = platformCode ?: 0
        return code > CODE_1000
    }
}
