/*
 * Shows one question-and-answer row of a RecyclerView, with the answer in an expandable panel
 * under the question title. The constructor finds the views and makes the whole row clickable.
 * bind styles the row background by its place in the list, fills in the text and restores the
 * panel to match the question's answered flag. A click on the row runs toggleDetails, which
 * expands or collapses the panel, turns the arrow and writes the new state back into the Question,
 * so a recycled holder can restore it.
 */
package app.ui.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Question;

import com.ixvenia.easyprizebondchecker.ui.customView.ExpandableLinearLayout;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

public class AnswerHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private Question item;
    private Context context;
    private LinearLayout layoutParent;
    private TextView titleView, detailsView;
    private ImageView arrowView;
    private ExpandableLinearLayout expandableLayout;
    public AnswerHolder(Context context, View view) {
        super(view);
        this.context = context;
        detailsView = view.findViewById(R.id.expTvDetails);
        titleView = view.findViewById(R.id.tvTitle);
        arrowView = view.findViewById(R.id.ivArrow);
        layoutParent = view.findViewById(R.id.layoutParent);
        expandableLayout = view.findViewById(R.id.expandableLayout);

        layoutParent.setOnClickListener(this);

    }

    /**
     * bind must have run first, since this writes to item; the answered flag mirrors the panel
     * state. The arrow goes from 0 to 180 on expand and from 180 to 360 on collapse, so it keeps
     * turning one way. The next expand first snaps 360 back to 0, which looks the same, before
     * turning to 180 again.
     */
    void toggleDetails(){
        if(expandableLayout.isCollapsed()){
            expandableLayout.expand();
            item.setAnswered(true);
            if(arrowView.getRotation() > 0)
                arrowView.setRotation(0);
            arrowView.animate().setDuration(300).rotation(180);
        } else {
            expandableLayout.collapse();
            item.setAnswered(false);
            arrowView.animate().setDuration(300).rotation(360);
        }
    }
    public void bind(Question item, int position , int count){
        this.item = item;
        // Picks a background by place in the list: with count 3, position 0 gets the top shape, 1
        // the middle one and 2 the round-bottomed last one, while a list of one gets its own
        // shape.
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



        SpannableStringBuilder ans = new SpannableStringBuilder(context.getString(R.string.space_ans_clone_space) + item.getAnswer());
        // Bold and colour cover only the prefix, from 0 to its length, and exclusive-exclusive
        // spans do not grow when text is inserted at either end.
        ans.setSpan(new StyleSpan(Typeface.BOLD), 0, context.getString(R.string.space_ans_clone_space).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ans.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColorAnsBold)),
                0,
                context.getString(R.string.space_ans_clone_space).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        titleView.setText(item.getQuestion());
        detailsView.setText(ans);

        // The views are changed only where the panel disagrees with the flag, by setting
        // visibility and arrow angle directly with no animation.
        if(item.isAnswered()){
            if(expandableLayout.isCollapsed()){
                expandableLayout.setVisibility(View.VISIBLE);
                arrowView.setImageResource(R.drawable.ic_arrow_down);
                arrowView.setRotation(180);
            }
        }else {
            if(expandableLayout.isExpanded()) {
                expandableLayout.setVisibility(View.GONE);
                arrowView.setImageResource(R.drawable.ic_arrow_down);
                arrowView.setRotation(0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layoutParent:
                toggleDetails();
                break;
        }
    }
}
