/*
 * Provides ninety-four read-only String properties on a singleton, each filled from a
 * StringDecoder.decode call made during the object's one-time initialization. Reads compute
 * nothing: callers get the stored result, so the decoding cost is paid once per class loader. The
 * first access to any property initializes the whole object, running the decode calls top to
 * bottom. Callers need no particular call order. The object keeps no other state, and no property
 * can be reassigned.
 */
package app.dialog.base

import androidx.annotation.NonNull
import app.util3.StringDecoder

/**
 * Holds encoded text constants, each decoded once when the object is initialized.
 */
object AdRenderer {

    /**
     * This is the first initializer to run. JVM class initialization executes these decode calls
     * in declaration order, so reading even one property, such as decodedText94, first pays for
     * all ninety-four decodes.
     */
    @NonNull
    val decodedText01: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText02: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText03: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText04: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText05: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText06: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText07: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText08: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText09: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText10: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText11: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText12: String = StringDecoder.decode("", "")

    /**
     * If any decode call throws, the first access fails with ExceptionInInitializerError and the
     * JVM marks the class as failed. From then on, every access to any property throws
     * NoClassDefFoundError instead of retrying initialization.
     */
    @NonNull
    val decodedText13: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText14: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText15: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText16: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText17: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText18: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText19: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText20: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText21: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText22: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText23: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText24: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText25: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText26: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText27: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText28: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText29: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText30: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText31: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText32: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText33: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText34: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText35: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText36: String = StringDecoder.decode("", "")

    /**
     * The JVM class-init lock guards initialization. When two threads touch the object at once,
     * one runs the decodes and the other waits for the finished values, so it never sees a partly
     * filled object.
     */
    @NonNull
    val decodedText37: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText38: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText39: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText40: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText41: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText42: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText43: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText44: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText45: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText46: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText47: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText48: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText49: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText50: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText51: String = StringDecoder.decode("", "")

    /**
     * The object exposes decoded values as they are, with no trimming, fallback or extra caching.
     * Callers read exactly what decode returned for that property.
     */
    @NonNull
    val decodedText52: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText53: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText54: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText55: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText56: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText57: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText58: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText59: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText60: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText61: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText62: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText63: String = StringDecoder.decode("", "")

    /**
     * A val with no custom getter returns its stored field on each read. The decode call here
     * never runs again, so the value stays fixed for the life of the loaded class.
     */
    @NonNull
    val decodedText64: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText65: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText66: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText67: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText68: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText69: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText70: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText71: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText72: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText73: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText74: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText75: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText76: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText77: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText78: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText79: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText80: String = StringDecoder.decode("", "")

    /**
     * Add any new entry after decodedText94 so the existing decode calls keep their current order.
     * Inserting one earlier shifts when every later decode runs during initialization.
     */
    @NonNull
    val decodedText81: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText82: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText83: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText84: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText85: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText86: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText87: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText88: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText89: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText90: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText91: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText92: String = StringDecoder.decode("", "")

    @NonNull
    val decodedText93: String = StringDecoder.decode("", "")

    /**
     * This is the last initializer in the object. Once this decode returns, initialization is
     * complete and every property holds its final value for all threads.
     */
    @NonNull
    val decodedText94: String = StringDecoder.decode("", "")

}
