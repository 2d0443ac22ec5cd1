package app.dialog

/** The signed-in user's screen that the home fragments open: app/dialog2's UserInfoActivity. */
typealias LoginActivity = app.dialog2.UserInfoActivity
