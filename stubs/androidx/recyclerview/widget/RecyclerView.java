// Stand-in for AndroidX RecyclerView: a scrolling list that creates and binds one row view per item, laid out by its layout manager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {

    /** Makes the view group that holds the rows. */
    public abstract static class LayoutManager {
        abstract ViewGroup createContainer(Context context);

        void addRow(ViewGroup container, View row) {
            container.addView(row);
        }
    }

    /** Tells the lists that show an adapter that its data changed. */
    public static class AdapterDataObservable {
        final List<RecyclerView> lists = new ArrayList<>();

        /** The data changed: every list rebinds its rows. */
        public void notifyChanged() {
            for (RecyclerView list : new ArrayList<>(lists)) {
                list.populate();
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            // Rebinds at once here; AndroidX only marks the data changed and rebinds on the next
            // layout pass.
            mObservable.notifyChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        boolean recyclable = true;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The position of the item this row is bound to, or -1. */
        public final int getAdapterPosition() {
            return position;
        }

        /** Sets whether this row may be recycled. */
        public final void setIsRecyclable(boolean recyclable) {
            this.recyclable = recyclable;
        }
    }

    private Adapter adapter;
    private LayoutManager layoutManager;
    private ViewGroup container;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        removeAllViews();
        holders.clear();
        container = layoutManager.createContainer(getContext());
        addView(container);
        populate();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.lists.remove(this);
        }
        this.adapter = adapter;
        adapter.mObservable.lists.add(this);
        if (container != null) {
            container.removeAllViews();
        }
        holders.clear();
        populate();
    }

    /** Creates a row for each new item, drops the rows past the end and binds every row. */
    @SuppressWarnings("unchecked")
    void populate() {
        if (adapter == null || layoutManager == null) {
            return;
        }
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            ViewHolder holder = holders.remove(holders.size() - 1);
            holder.position = -1;
            container.removeView(holder.itemView);
        }
        // Every item gets its own row at once, and rows are only dropped, never reused for other
        // items; AndroidX creates rows just for the visible items and recycles the rest.
        for (int i = 0; i < count; i++) {
            if (i == holders.size()) {
                // The view type is always 0 here, where AndroidX passes getItemViewType for the
                // position.
                ViewHolder holder = adapter.onCreateViewHolder(container, 0);
                holders.add(holder);
                layoutManager.addRow(container, holder.itemView);
            }
            holders.get(i).position = i;
            adapter.onBindViewHolder(holders.get(i), i);
        }
    }
}
