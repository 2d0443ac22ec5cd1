/*
 * Declares an empty final class with no fields or methods.
 */
package app.ad.stub;

public final class AdStub {
}
