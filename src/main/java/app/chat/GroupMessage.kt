package app.chat

import app.builder.ClosingAppender
import app.format.StringFieldAppender
import app.util3.StringDecoder
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "group_message")
data class GroupMessage(
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "_id")
	val id: Int?,

	val next: Int?,

	var type: Int?,

	val name: String?,

	@ColumnInfo(name = "npc_face")
	val avatar: String?,

	@ColumnInfo(name = "desc_text")
	val message: String?,

	@ColumnInfo(name = "desc_url")
	val messageUrl: String?
) {
	override fun toString(): String {
		return StringBuilder().run {
			append(StringDecoder.decode("",""))
			append(id)
			append(StringDecoder.decode("",""))
			append(next)
			append(StringDecoder.decode("",""))
			append(type)
			append(StringDecoder.decode("",""))
			StringFieldAppender.appendString(this, name,"","")
			StringFieldAppender.appendString(this, avatar,"","")
			StringFieldAppender.appendString(this, message,"","")
			ClosingAppender.appendChar(this, messageUrl,')')
		}
	}
}
