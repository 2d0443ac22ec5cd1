package ad.flyweight

/** The show listener [AdInstance.show2] takes: the app's [AdStatusListener]. */
typealias AdEventListener = AdStatusListener
