// Stand-in for androidx.core's NestedScrollView: a ScrollView; q() is fullScroll().
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Extends ScrollView here, while androidx's NestedScrollView extends FrameLayout and takes part in
 * nested scrolling.
 */
public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean q(int direction) {
        return fullScroll(direction);
    }
}
