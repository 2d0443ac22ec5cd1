package Prefs2

// Prefs2.KeyValueStore / Prefs2.KeyValueStore2 as callers name them: the app's key-value store.
typealias KeyValueStore = kvstore.KeyValueStore
typealias KeyValueStore2 = kvstore.KeyValueStore
