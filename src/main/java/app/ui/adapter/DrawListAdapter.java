/*
 * Feeds a RecyclerView with draw items. Each item is bound by a DrawHolder that receives the
 * shared DrawSelectListener. When the list is empty, a single text row shows the constructor's
 * message instead. getItemViewType and getItemCount both switch on emptiness, so an empty list
 * yields exactly one row of the empty type. A row slides up the first time a position further down
 * than any bound before it is shown, and its animation is cleared when it is detached.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.DrawSelectListener;
import app.model.DrawItem;
import app.ui.holder.DrawHolder;
import app.ui.holder.TitleHolder;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

import java.util.ArrayList;

public class DrawListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String tag = "DrawListAdapter";
    private ArrayList<DrawItem> drawItems;
    private Context context;

    private DrawSelectListener listener;
    /**
     * Two view types: a draw item, or the lone empty-text row.
     */
    ViewTypes viewTypes = new ViewTypes();

    private String message;

    public DrawListAdapter(Context context, ArrayList<DrawItem> drawItems, DrawSelectListener listener, String message) {
        this.context = context;
        this.drawItems = drawItems;
        this.message = message;
        this.listener = listener;
    }

    /**
     * Replaces the list reference and redraws everything. lastAnimatedPosition is kept, so
     * positions that were already animated do not animate again.
     */
    public void updateDrawItems(ArrayList<DrawItem> drawItems) {
        this.drawItems = drawItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // All positions share one type. With an empty list the only position, 0, is the text row.
        return drawItems.isEmpty() ? viewTypes.emptyViewType : viewTypes.itemViewType;
    }

    class ViewTypes {
        final int itemViewType = 1;
        final int emptyViewType = 2;
    }

    /**
     * Highest position animated so far. The value -1 means none, so position 0 animates on its
     * first bind.
     */
    private int lastAnimatedPosition = -1;

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears any running slide-up before the view is detached and later reused.
        holder.itemView.clearAnimation();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == viewTypes.itemViewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_draw_list, parent, false);
            return new DrawHolder(context, view, listener);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_only_text, parent, false);
            return new TitleHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // Reports one row for an empty list, so the message row has a place.
        return drawItems.isEmpty() ? 1 : drawItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DrawHolder) {
            ((DrawHolder) holder).bind(drawItems.get(position));

            // Scrolling back up binds lower positions, and these are not animated again.
            if (position > lastAnimatedPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
                holder.itemView.startAnimation(animation);
                lastAnimatedPosition = position;
            }
        } else if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).setTitle(message);
        }
    }
}
