/*
 * Shows one saved prize bond as a list row, with its series and number as the title and a
 * collapsible panel holding the buying date and note. Every clickable view routes to onClick: the
 * row toggles the panel, delete and edit report to the PrizeBondEditListener, copy puts the series
 * and number on the clipboard with a message, and share hands the same text to Utils.shareText.
 * The panel state lives in the bond's selected flag, which bind reads to restore the panel on a
 * recycled holder.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.PrizeBondEditListener;
import app.model.PrizeBond;
import app.util.Utils;

import com.ixvenia.easyprizebondchecker.ui.activities.MainActivity;
import com.ixvenia.easyprizebondchecker.ui.customView.ExpandableLinearLayout;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

public class SavedNumberHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    /**
     * detailsText caches the panel text for the bound item; null means it has not been built yet.
     */
    private String titleText = null;
    private String detailsText = null;
    private PrizeBond item;
    private Context context;
    private LinearLayout layoutParent;
    private TextView titleView;
    private ImageView arrowView;
    private ImageView deleteButton, editButton;
    private ImageView copyButton, shareButton;
    private ExpandableLinearLayout expandableLayout;
    private AppCompatTextView expandedDetailsView;
    private PrizeBondEditListener listener;
    public SavedNumberHolder(Context context , View view, PrizeBondEditListener listener) {
        super(view);
        this.context = context;
        this.listener = listener;
        expandedDetailsView = view.findViewById(R.id.expTvDetails);
        titleView = view.findViewById(R.id.tvTitle);
        arrowView = view.findViewById(R.id.ivArrow);
        deleteButton = view.findViewById(R.id.ivDelete);
        editButton = view.findViewById(R.id.ivEdit);
        copyButton = view.findViewById(R.id.ivCopy);
        shareButton = view.findViewById(R.id.ivShare);
        layoutParent = view.findViewById(R.id.layoutParent);
        expandableLayout = view.findViewById(R.id.expandableLayout);

        layoutParent.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        editButton.setOnClickListener(this);


        copyButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

    }

    public void updateDetails(){
        // The month is shown as getMonth() + 1, so a stored 0 appears as 1. The whole date line
        // passes through Utils.toBengaliDigits before any note is added.
        detailsText = Utils.toBengaliDigits(
                context.getString(
                        R.string.buying_date_sss,
                        item.getDay(),
                        item.getMonth() + 1,
                        item.getYear()).toCharArray()
        );
        // A note line is added only for a label that is non-null and not blank after trimming, so
        // "  " adds nothing.
        if(item.getLabel() != null && item.getLabel().trim().length() > 0)
            detailsText += "\n" + context.getString(R.string.note) +": " + item.getLabel();
        expandedDetailsView.setText(detailsText);
    }
    void toggleDetails(){
        if(expandableLayout.isCollapsed()){
            // Builds the panel text lazily, on the first expand after a bind.
            if(detailsText == null)
                updateDetails();
            expandableLayout.expand();
            item.setSelected(true);
            // Same arrow cycle as the answer rows: a leftover 360 is snapped to 0 so every expand
            // turns the same way to 180.
            if(arrowView.getRotation() > 0)
                arrowView.setRotation(0);
            arrowView.animate().setDuration(300).rotation(180);
        } else {
            expandableLayout.collapse();
            item.setSelected(false);
            arrowView.animate().setDuration(300).rotation(360);
        }
    }
    public void bind(PrizeBond item, int position , int count){
        this.item = item;
        // Cleared so that text built for the previously bound bond is never shown. It is rebuilt
        // here when the bond is selected, or else on the next expand.
        detailsText = null;
        titleText = item.getSeries() + "  " + item.getNumber();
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

        titleView.setText(titleText);

        // Both branches set visibility and arrow angle without animation, since the row is being
        // reset rather than toggled by the user.
        if(item.isSelected()){
            expandableLayout.setVisibility(View.VISIBLE);
            arrowView.setImageResource(R.drawable.ic_arrow_down);
            arrowView.setRotation(180);
            updateDetails();
        }else {
            expandableLayout.setVisibility(View.GONE);
            arrowView.setImageResource(R.drawable.ic_arrow_down);
            arrowView.setRotation(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layoutParent:
                toggleDetails();
                break;
            case R.id.ivDelete:
                // Delete and edit pass the row's current adapter position along with the bond, so
                // the listener works with where the row is now rather than where it was bound.
                listener.onPrizeBondDeleted(getAdapterPosition(), item);
                break;
            case R.id.ivEdit:
                listener.onPrizeBondChanged(getAdapterPosition(), item);
                break;
            case R.id.ivCopy:
                // The copied and shared text joins series and number with no space, unlike the
                // title, which uses two. The confirmation goes through MainActivity.showMessage
                // when the context is one, and otherwise through a toast.
                Utils.copyToClipboard(context, item.getSeries() + item.getNumber());
                if(context instanceof MainActivity){
                    ((MainActivity) context).showMessage(context.getString(R.string.coppied, item.getSeries() + item.getNumber()));
                }else {
                    Utils.showToast(context, context.getString(R.string.coppied, item.getSeries() + item.getNumber()), true);
                }
                break;
            case R.id.ivShare:
                Utils.shareText(context, item.getSeries() + item.getNumber());
                break;

        }
    }
}
