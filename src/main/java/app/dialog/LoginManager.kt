package app.dialog

import app.dialog2.UserRepository

/** Sign-in state as the home screens ask for it: the user repository's. */
object LoginManager {
    @JvmStatic
    fun isLoggedIn(): Boolean = UserRepository.isLoggedIn()
}
