package app.controller

// app.controller.AdController as callers name it: the sound-effect player effects.AdController.
typealias AdController = effects.AdController
