package imagerequest

import android.graphics.drawable.Drawable

/** A finished load: the drawable shown. */
class SuccessResult(val drawable: Drawable)

/** A failed load: the cause and the error drawable, if any. */
class ErrorResult(val throwable: Throwable, val drawable: Drawable?)
