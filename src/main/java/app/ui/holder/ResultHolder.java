/*
 * Row holder that shows one result counter as a title plus either a loss icon alone or a win icon
 * with details text. The choice depends on whether the count is zero. View lookups happen once in
 * the constructor, so bind can run again each time the row is reused.
 */
package app.ui.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ResultCounter;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

public class ResultHolder extends RecyclerView.ViewHolder{
    private TextView titleView;
    private AppCompatTextView detailsView;
    private ImageView winIcon , lossIcon;
    public ResultHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tvTitle);
        detailsView = itemView.findViewById(R.id.tvDetails);
        winIcon = itemView.findViewById(R.id.ivIconWin);
        lossIcon = itemView.findViewById(R.id.ivIconLoss);
    }
    public void bind(ResultCounter resultCounter){
        titleView.setText(resultCounter.getTitle());
        // Both branches set the visibility of all three toggled views and the title gravity. That
        // way a reused row keeps nothing from its previous binding; a count of 0 shows only the
        // loss icon with a centred title.
        if(resultCounter.getCount() == 0){
            lossIcon.setVisibility(View.VISIBLE);
            winIcon.setVisibility(View.GONE);
            detailsView.setVisibility(View.GONE);
            titleView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        }else {
            detailsView.setVisibility(View.VISIBLE);
            detailsView.setText(resultCounter.getText());
            lossIcon.setVisibility(View.GONE);
            winIcon.setVisibility(View.VISIBLE);
            // Resets the alignment that an earlier zero-count binding may have centred.
            titleView.setGravity(Gravity.LEFT);
        }
    }
}
