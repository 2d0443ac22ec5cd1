package app.adcontrol

// app.adcontrol.AdController as callers name it: the sound-effect player effects.AdController.
typealias AdController = effects.AdController
