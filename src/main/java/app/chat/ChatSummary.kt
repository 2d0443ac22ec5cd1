package app.chat

import app.builder.ClosingAppender
import app.format.NumberFieldAppender
import app.format.StringFieldAppender
import app.util3.StringDecoder

data class ChatSummary(val imageResId:Int,  val name:String, val lastMessage:String) {
	override fun toString(): String {
		return StringBuilder().run {
			append(StringDecoder.decode("",""))
			NumberFieldAppender.appendNumber(this, imageResId,"","")
			StringFieldAppender.appendString(this, name,"","")
			ClosingAppender.appendChar(this, lastMessage,')')
		}
	}
}
