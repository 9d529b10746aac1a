/*
 * Lists saved prize bonds in a RecyclerView through SavedNumberHolder rows that call back to a
 * PrizeBondEditListener, with a text filter and in-place removal and replacement. Two references
 * are kept: prizeBonds is the full list and filteredPrizeBonds is what is shown. With no filter
 * they point to the same list object, and removePrizeBond checks for this by identity. When the
 * shown list is empty, a single text row says either that nothing is saved or that nothing
 * matches. New positions further down slide up on their first bind.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.PrizeBondEditListener;
import app.model.PrizeBond;
import app.ui.holder.SavedNumberHolder;
import app.ui.holder.TitleHolder;
import app.util.Utils;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

import java.util.ArrayList;

public class PrizeBondAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String tag = "PrizeBondListAdapter";
    private ArrayList<PrizeBond> prizeBonds;
    private ArrayList<PrizeBond> filteredPrizeBonds;
    private Context context;
    private PrizeBondEditListener listener;
    PrizeBondViewTypes viewTypes = new PrizeBondViewTypes();


    public PrizeBondAdapter(Context context, ArrayList<PrizeBond> prizeBonds, PrizeBondEditListener listener) {
        this.context = context;
        this.prizeBonds = prizeBonds;
        // Shares the same list object until a filter is applied, so a change to one is a change to
        // the other.
        this.filteredPrizeBonds = prizeBonds;
        this.listener = listener;

    }

    /**
     * Clears any filter by pointing both references at the new list.
     */
    public void updatePrizeBonds(ArrayList<PrizeBond> formattedPrizeBonds) {
        this.prizeBonds = formattedPrizeBonds;
        this.filteredPrizeBonds = formattedPrizeBonds;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty shown list makes position 0 the message row. Otherwise every row is a saved
        // bond.
        return filteredPrizeBonds.isEmpty() ? viewTypes.emptyViewType : viewTypes.itemViewType;
    }

    class PrizeBondViewTypes {
        final int itemViewType = 1;
        final int emptyViewType = 2;
    }


    private int lastAnimatedPosition = -1;

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == viewTypes.itemViewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_prize_bond_list, parent, false);
            return new SavedNumberHolder(context, view, listener);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_only_text, parent, false);
            return new TitleHolder(view);
        }
    }

    public void filterPrizeBonds(String query) {

        // Spaces are stripped first, so a query typed with or without spaces between series and
        // number searches alike.
        query = query.replaceAll(" ", "");

        // An empty query restores the full list by reference, which also restores the shared-list
        // case in removePrizeBond.
        if (query == null || query.length() == 0) {
            filteredPrizeBonds = prizeBonds;
        } else {
            // The query's digits pass through Utils.toBengaliDigits before matching, so it only
            // matches series and number text held in that form.
            query = Utils.toBengaliDigits(query.toCharArray());
            Log.i("key", query);
            // A new list object, so later removals and replacements must touch both lists
            // separately.
            filteredPrizeBonds = new ArrayList<>();
            for (PrizeBond prizeBond : prizeBonds) {
                // The query is matched anywhere in the series followed directly by the number, so
                // one query can span both parts.
                if ((prizeBond.getSeries() + prizeBond.getNumber()).contains(query)) {
                    filteredPrizeBonds.add(prizeBond);
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Besides the bond, the holder gets its position and the number of shown bonds.
        if (holder instanceof SavedNumberHolder) {
            ((SavedNumberHolder) holder)
                    .bind(filteredPrizeBonds.get(position), position, filteredPrizeBonds.size());

            if (position > lastAnimatedPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
                holder.itemView.startAnimation(animation);
                lastAnimatedPosition = position;
            }
        } else if (holder instanceof TitleHolder) {
            // An empty full list means nothing has been saved. Otherwise the filter left no entry.
            if (prizeBonds.size() == 0)
                ((TitleHolder) holder).setTitle(context.getString(R.string.no_prize_bond_added));
            else
                ((TitleHolder) holder).setTitle(context.getString(R.string.no_prize_bond_match));
        }
    }

    @Override
    public int getItemCount() {
        // One row even when nothing is shown, for the message.
        return filteredPrizeBonds.isEmpty() ? 1 : filteredPrizeBonds.size();
    }

    public void removePrizeBond(PrizeBond prizeBond) {
        // position in the shown list (the full list when no search is shown), or -1 when the prize bond is not shown
        int removedPosition = -1;
        // Removes the bond from the full list first. With no filter this is also the shown list,
        // so the second loop no longer finds the bond and the index from this loop is used.
        for (int i = 0; i < prizeBonds.size(); i++)
            if (prizeBonds.get(i).getId() == prizeBond.getId()) {
                prizeBonds.remove(i);
                if (filteredPrizeBonds == prizeBonds)
                    removedPosition = i;
                break;
            }

        // With a filter active, the shown list is a separate object and needs its own removal at
        // its own index.
        for (int i = 0; i < filteredPrizeBonds.size(); i++)
            if (filteredPrizeBonds.get(i).getId() == prizeBond.getId()) {
                filteredPrizeBonds.remove(i);
                removedPosition = i;
                break;
            }

        // The row count stays at one when the list empties, so that row is changed rather than
        // removed.
        if (filteredPrizeBonds.isEmpty())
            notifyItemChanged(0); // the last row gives way to the empty-list text
        else if (removedPosition >= 0)
            notifyItemRemoved(removedPosition);

    }


    public void updatePrizeBond(PrizeBond prizeBond) {

        // Replaces by id in both lists. When they are the same object, the second loop sets the
        // same slot again.
        for (int i = 0; i < prizeBonds.size(); i++)
            if (prizeBonds.get(i).getId() == prizeBond.getId()) {
                prizeBonds.set(i, prizeBond);
                break;
            }

        for (int i = 0; i < filteredPrizeBonds.size(); i++)
            if (filteredPrizeBonds.get(i).getId() == prizeBond.getId()) {
                filteredPrizeBonds.set(i, prizeBond);
                break;
            }

        // Redraws everything, since the replaced bond's shown position is not tracked here.
        notifyDataSetChanged();
    }
}
