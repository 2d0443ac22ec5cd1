package app.events

/** Posted under its class name when the user acts on a shown ad; the reward dialogs log it. */
class AdActionEvent
