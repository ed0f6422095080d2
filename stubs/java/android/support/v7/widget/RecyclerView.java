// Stand-in for the support library's RecyclerView: a framework GridView whose tiles
// come from a RecyclerView-style adapter (create a holder, bind it to a position).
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
    public void setAdapter(final Adapter adapter) {
        setAdapter(new BaseAdapter() {
            private final Map<View, ViewHolder> holders = new HashMap<View, ViewHolder>();

            @Override
            public int getCount() {
                return adapter.getItemCount();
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
                ViewHolder holder = convertView == null ? null : holders.get(convertView);
                if (holder == null) {
                    // Every holder is made with view type 0, while RecyclerView asks the adapter's
                    // getItemViewType.
                    holder = adapter.onCreateViewHolder(parent, 0);
                    holders.put(holder.itemView, holder);
                }
                holder.position = position;
                adapter.onBindViewHolder(holder, position);
                return holder.itemView;
            }
        });
    }

    /** One tile's view and the position it shows. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The position last bound, -1 before the first bind. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }
}
