/*
 * Row holder for a single title line whose text is set through Utils.setHtmlText rather than
 * directly.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Utils;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

public class TitleHolder extends RecyclerView.ViewHolder{
    private TextView titleView;
    public TitleHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.tvTitle);
    }
    /**
     * Works on the view found once in the constructor, so it can be called on each rebind.
     */
    public void setTitle(String title){
        Utils.setHtmlText(titleView,title);
    }
}
