// Stand-in for AndroidX LinearLayoutManager: lays the rows out in a LinearLayout, in item order or reversed.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Unlike AndroidX, rows become children of a plain LinearLayout; this manager neither measures,
 * scrolls nor recycles them itself.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    public final int orientation;
    public final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    @Override
    ViewGroup createContainer(Context context) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(orientation);
        return container;
    }

    @Override
    void addRow(ViewGroup container, View row) {
        container.addView(row, reverseLayout ? 0 : container.getChildCount());
    }
}
