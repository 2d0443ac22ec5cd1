/*
 * Package marker holding an empty class with no members or behaviour.
 */
package app.splash

class EmptyPlaceholder
