/*
 * Holds a nullable list of possibly-null song items for JSON conversion.
 */
package app.audio

class PageList(var items: List<SongItem?>?)
