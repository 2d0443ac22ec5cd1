/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package ad.kuaishou;

public final class AdDataHolder {
}
