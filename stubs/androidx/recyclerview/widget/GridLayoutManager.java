// Stand-in for AndroidX GridLayoutManager: lays the rows out in a GridLayout with this many columns.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    ViewGroup createContainer(Context context) {
        // A GridLayout does the layout here; AndroidX places the row views itself and recycles
        // them.
        GridLayout container = new GridLayout(context);
        container.setColumnCount(spanCount);
        return container;
    }

    /** Each row takes an equal share of the width of its column. */
    @Override
    void addRow(ViewGroup container, View row) {
        ViewGroup.LayoutParams given = row.getLayoutParams();
        GridLayout.LayoutParams params = given instanceof ViewGroup.MarginLayoutParams
                ? new GridLayout.LayoutParams((ViewGroup.MarginLayoutParams) given) : new GridLayout.LayoutParams();
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        params.width = 0;
        container.addView(row, params);
    }
}
