package app.battery4

import app.util3.StringDecoder as Strings
import textbuild.FieldAppender
import textfinish.BuilderCloser

data class ChargeItem(var title: String, var content: String) {
    // Text form listing title and content, closed with ')'
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(Strings.decode("", ""))
        FieldAppender.appendField(builder, title, "", "")
        return BuilderCloser.appendAndClose(builder, content, ')')
    }
}
