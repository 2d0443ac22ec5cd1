/*
 * Empty ResourceViewModel subclass that backs CalendarFragment's presenter.
 */
package app.calendar

import android.app.Application
import app.dialog.base.ResourceViewModel

class CalendarViewModel(application: Application): ResourceViewModel(application)
