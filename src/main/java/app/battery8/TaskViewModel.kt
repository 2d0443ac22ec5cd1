/*
 * Supplies fixed display data: seven title strings and four SkillItem entries, each built from two
 * strings obtained through StringDecoder.
 */
package app.battery8

import app.dialog.base.ResourceViewModel
import app.util3.StringDecoder

import android.app.Application

class TaskViewModel(application: Application) : ResourceViewModel(application) {

	/**
	 * A new list is built on every call, so a caller that casts it to a mutable list and changes
	 * it does not affect later calls.
	 */
	fun getTitles(): List<String> {
		return arrayListOf(
			StringDecoder.decode("", ""),
			StringDecoder.decode("", ""),
			StringDecoder.decode("", ""),
			StringDecoder.decode("", ""),
			StringDecoder.decode("", ""),
			StringDecoder.decode("", ""),
			StringDecoder.decode("", "")
		)
	}

	/**
	 * The order of entries here is the order a consumer receives them.
	 */
	fun getItems(): List<SkillItem> {
		return arrayListOf(
			SkillItem(
				StringDecoder.decode("", ""),
				StringDecoder.decode("", "")
			),
			SkillItem(
				StringDecoder.decode("", ""),
				StringDecoder.decode("", "")
			),
			SkillItem(
				StringDecoder.decode("", ""),
				StringDecoder.decode("", "")
			),
			SkillItem(
				StringDecoder.decode("", ""),
				StringDecoder.decode("", "")
			)
		)
	}

}
