/*
 * Empty view model that serves as the player screen's presenter.
 */
package app.home

import android.app.Application
import app.dialog.base.ResourceViewModel

class PlayerViewModel(application: Application) : ResourceViewModel(application)
