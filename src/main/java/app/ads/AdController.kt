package app.ads

// app.ads.AdController as callers name it: the sound-effect player effects.AdController.
typealias AdController = effects.AdController
