/*
 * Binds a list of strings to rows inflated from sheet_item_matrix and forwards a tap on a row to
 * an optional ItemSelectedListener with the row's text and position. The list is held by
 * reference, not copied. The inner view holder is non-static and reads the list and the listener
 * from its enclosing adapter when a row is tapped, so nothing is captured at bind time.
 */
package app.ui.sheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

import java.util.List;

public class SheetItemAdapter extends RecyclerView.Adapter<SheetItemAdapter.ItemViewHolder> {
    /**
     * Same list object the caller passed in; row count and texts come straight from it.
     */
    private List<String> items;

    private ItemSelectedListener itemListener;

    public ItemSelectedListener getItemListener() {
        return itemListener;
    }

    public SheetItemAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.sheet_item_matrix, parent, false);
        return new ItemViewHolder(view, this);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView itemText;

        public ItemViewHolder(View itemView, SheetItemAdapter sheetItemAdapter) {
            super(itemView);
            // The whole row is the click target, not only its text view.
            itemView.setOnClickListener(this);
            itemText = itemView.findViewById(R.id.textView);
        }

        public void bind(String item) {
            itemText.setText(item);
        }

        @Override
        public void onClick(View v) {
            // The listener is read at tap time, so one set after binding still applies; with none
            // set, taps do nothing.
            if (getItemListener() != null) {
                // Example: tapping the third row of ["A","B","C"] calls onItemSelected("C", 2).
                getItemListener().onItemSelected(items.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

    public void setItemListener(ItemSelectedListener itemListener) {
        this.itemListener = itemListener;
    }
}
