/*
 * Holds one draw row. bind keeps the DrawItem and shows its date and draw number, and a click on
 * the row goes to an ItemClickListener built with this holder and the DrawSelectListener.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.DrawSelectListener;
import app.model.DrawItem;
import app.util.Utils;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

public class DrawHolder extends RecyclerView.ViewHolder{
    private DrawSelectListener callback;
    private TextView drawNoView;
    private TextView dateView;
    private TextView numberView;
    private Context context;
    DrawItem item;
    public DrawHolder(Context context , View itemView, DrawSelectListener callback) {
        super(itemView);
        this.context = context;
        this.callback = callback;
        drawNoView = itemView.findViewById(R.id.tvDrawNo);
        dateView = itemView.findViewById(R.id.tvDate);
        numberView = itemView.findViewById(R.id.tvNo);
        itemView.setOnClickListener(new ItemClickListener(this, callback));
    }
    public void bind(DrawItem item){
        this.item = item;
        dateView.setText(item.getDate());
        // Concatenating with an empty string turns the draw number into text, so 95 becomes "95",
        // whose characters then pass through Utils.toBengaliDigits.
        String drawNo = "" + item.getDrawNo();
        drawNoView.setText(Utils.toBengaliDigits(drawNo.toCharArray()));
    }
}
