/*
 * Shows one prize tier of a result: a title with the tier name and amount, an icon when that tier
 * was won, and every number of the tier laid out in a FlexboxLayout. Each number gets a win-styled
 * or a plain view, chosen by whether it matched, so the flex layout is rebuilt on every bind.
 */
package app.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PrizeResult;
import app.util.Utils;

import com.ixvenia.smart_velnera_checker_bangladesh.R;
import com.google.android.flexbox.FlexboxLayout;

public class PrizeNumbersHolder extends RecyclerView.ViewHolder{
    private FlexboxLayout flexLayout;
    private TextView titleView;
    private ImageView iconView;
    private Context context;
    private RelativeLayout layoutParent;
    public PrizeNumbersHolder(Context context , View view) {
        super(view);
        titleView = view.findViewById(R.id.tvTitle);
        flexLayout = view.findViewById(R.id.flexLayout);
        iconView = view.findViewById(R.id.ivIcon);
        layoutParent = view.findViewById(R.id.layoutParent);
        this.context = context;
    }
    public void bind(PrizeResult prize , int position , int count){
        // Same rule as the other list rows: one item gets the single shape, position 0 the top
        // one, position count - 1 the bottom one and the rest the middle one.
        if(count == 1){
            layoutParent.setBackgroundResource(R.drawable.item_bg_list_only_one);
        }else {
            if(position == 0){
                layoutParent.setBackgroundResource(R.drawable.item_bg_list_top);
            }else if(position == count -1){
                layoutParent.setBackgroundResource(R.drawable.item_bg_underline_top_round_bottom);
            }else {
                layoutParent.setBackgroundResource(R.drawable.item_bg_underline_top);
            }
        }

        titleView.setText(context.getString(R.string.d_prize_d_taka , Utils.getPositionName(context,prize.getPrizeNo()) , Utils.toBengaliDigits(Utils.formatNumber(prize.getPrize()).toCharArray())));

        iconView.setVisibility(prize.isWon() ? View.VISIBLE : View.GONE);
        // A recycled holder still carries the previous prize's number views, so they are removed
        // before the new ones are added.
        flexLayout.removeAllViews();
        for (int i = 0; i < prize.getNumbers().length; i++) {
            // Inflated with attachToRoot false so the view is not added on its own. For three
            // numbers with only index 1 matched, one item_number_win and two item_number layouts
            // are inflated.
            View view = prize.isMatched(i) ? LayoutInflater.from(context).inflate(R.layout.item_number_win, flexLayout, false)
                    : LayoutInflater.from(context).inflate(R.layout.item_number, flexLayout, false);
            TextView textView = view.findViewById(R.id.tvBondNumber);
            textView.setText(prize.getNumber(i));
            flexLayout.addView(textView);
        }
    }
}
