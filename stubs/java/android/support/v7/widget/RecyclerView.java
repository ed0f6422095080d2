// Stand-in for the support library's RecyclerView (obfuscated names kept): a framework GridView whose tiles
// come from a RecyclerView-style adapter (create a holder, bind it to a position). Nested: t = ViewHolder,
// a = Adapter; ViewHolder and Adapter are the same two under their unobfuscated names.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.HashMap;
import java.util.Map;

public class RecyclerView extends GridView {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The grid gets the layout manager's column count. */
    public void setLayoutManager(GridLayoutManager layout) {
        setNumColumns(layout.spanCount);
    }

    /** Only a performance hint in the support library; nothing to do here. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Shows the adapter's tiles: each tile is a holder's itemView, reused as the grid recycles it. */
    public void setAdapter(final a adapter) {
        setAdapter(new BaseAdapter() {
            private final Map<View, t> holders = new HashMap<View, t>();

            @Override
            public int getCount() {
                return adapter.a();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                t holder = convertView == null ? null : holders.get(convertView);
                if (holder == null) {
                    holder = adapter.a(parent);
                    holders.put(holder.itemView, holder);
                }
                holder.position = position;
                adapter.a(holder, position);
                return holder.itemView;
            }
        });
    }

    /** ViewHolder: one tile's view and the position it shows. */
    public abstract static class t {
        public final View itemView;
        int position = -1;

        public t(View itemView) {
            this.itemView = itemView;
        }

        /** getAdapterPosition: the position last bound, -1 before the first bind. */
        public final int d() {
            return position;
        }
    }

    /** The holder under its unobfuscated name. */
    public abstract static class ViewHolder extends t {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Adapter: a() the item count, a(parent) a new holder, a(holder, position) binds. */
    public abstract static class a {
        public abstract int a();

        public abstract t a(ViewGroup parent);

        public abstract void a(t holder, int position);
    }

    /** The adapter under its unobfuscated name, working with ViewHolder. */
    public abstract static class Adapter extends a {
        @Override
        public abstract ViewHolder a(ViewGroup parent);

        public abstract void a(ViewHolder holder, int position);

        @Override
        public final void a(t holder, int position) {
            a((ViewHolder) holder, position);
        }
    }
}
