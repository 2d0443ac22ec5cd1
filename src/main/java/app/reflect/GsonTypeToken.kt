/*
 * Lets app.reflect code name app.json.GsonTypeToken without importing it.
 */
package app.reflect

typealias GsonTypeToken<T> = app.json.GsonTypeToken<T>
