/*
 * Declares an empty holder class with an empty nested class; neither has any members.
 */
package ad.gdt

class AdConstants {
    class Placeholder
}
