package app.binding2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The battery level text of the battery layouts (a text view the pages colour and fill). */
public class ElectricView extends AppCompatTextView {
    public ElectricView(Context context) {
        super(context);
    }

    public ElectricView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElectricView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
