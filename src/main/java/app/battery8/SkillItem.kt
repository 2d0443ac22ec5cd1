/*
 * Holds a mutable title and content; toString joins both and ends with a closing parenthesis.
 */
package app.battery8

data class SkillItem(var title: String, var content: String) {

    override fun toString(): String {
        return buildString {
            append("")
            append(this@SkillItem.title)
            append("")
            append(this@SkillItem.content)
            append(')')
        }
    }
}
