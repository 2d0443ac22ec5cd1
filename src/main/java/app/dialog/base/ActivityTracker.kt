package app.dialog.base

/** The screens import the activity tracker from here. */
typealias ActivityTracker = ad.flyweight.ActivityTracker
