/*
 * Shows a draw's details text, which can be expanded or collapsed, plus a line about the accepted
 * series. Clicks on the details text and on the toggle label each go to their own listener object
 * built with this holder. toggleDetails flips the text and changes the label with setTextSmoothly.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.DrawItem;
import app.util.Utils;

import com.ixvenia.easyprizebondchecker.ui.customView.ExpandableTextView;
import com.ixvenia.easyprizebondchecker.ui.customView.SmoothTextChangeTextView;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

public class ExpandableDetailsHolder extends RecyclerView.ViewHolder{
    private ExpandableTextView detailsView;
    private SmoothTextChangeTextView toggleView;
    private TextView seriesView;
    private Context context;

    public ExpandableDetailsHolder(View itemView , Context context) {
        super(itemView);
        this.context = context;
        detailsView = itemView.findViewById(R.id.tvDetails);
        toggleView = itemView.findViewById(R.id.tvToggle);
        seriesView = itemView.findViewById(R.id.tvSeries);
        detailsView.setOnClickListener(new DetailsClickListener(this));
        toggleView.setOnClickListener(new ToggleClickListener(this));
    }
    /**
     * The label names the next action: after a collapse it shows the show-details string, and
     * after an expand the hide-details one.
     */
    final void toggleDetails(){
        if(detailsView.isExpanded()) {
            detailsView.collapse();
            toggleView.setTextSmoothly(context.getString(R.string.show_details));
        }else {
            detailsView.expand();
            toggleView.setTextSmoothly(context.getString(R.string.hide_details));
        }

    }
    public void bind(DrawItem item , int count){
        // The count is converted once and reused in both the fallback details and the series line.
        String countS = Utils.toBengaliDigits(String.valueOf(count).toCharArray());
        // getDetails must not be null here. An empty value falls back to the draw_details template
        // filled with the date, draw number and count; otherwise the item's own text is rendered
        // as HTML.
        if(item.getDetails().isEmpty())
            Utils.setHtmlText(detailsView, context.getString(R.string.draw_details, item.getDate(), Utils.toBengaliDigits(item.getDrawNo().toCharArray()), countS));
        else Utils.setHtmlText(detailsView, item.getDetails());
        Utils.setHtmlText(seriesView, context.getString(R.string.series_details, countS, item.getAcceptedSeries()));
    }
}
