/*
 * Shows a titled bottom sheet that lists strings as tappable items laid out by a Flexbox manager,
 * and passes taps to the caller's ItemSelectedListener through a SheetItemAdapter. show toggles:
 * if a sheet is already open it is only closed. The last dialog is kept, so redisplay can bring it
 * back with the same list, title and listener.
 */
package app.ui.sheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvenia.smart_velnera_checker_bangladesh.R;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class ListSheet {

    private BottomSheetDialog dialog;

    public void show(List<String> items, Context context, ItemSelectedListener listener,
                     String title) {

        if (dismissIfShowing()) {
            return;
        }
        // A fresh adapter is made per open, wrapping the caller's list itself rather than a copy.
        SheetItemAdapter adapter = new SheetItemAdapter(items);

        adapter.setItemListener(listener);

        View rootView = LayoutInflater
                .from(context)
                .inflate(R.layout.sheet_main, null, false);

        TextView tvBottomSheetTitle = rootView.findViewById(R.id.tvBottomSheetTitle);
        tvBottomSheetTitle.setText(title);

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);

        // Tells RecyclerView that its own size does not depend on the adapter's contents, so it
        // can skip relayout when items change.
        recyclerView.setHasFixedSize(true);

        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);

        // Items flow left to right and wrap onto new lines, with the free space on each line
        // spread around them.
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.SPACE_AROUND);

        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(adapter);

        dialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        dialog.setContentView(rootView);
        dialog.show();
    }

    /**
     * Returns false if show has never run; otherwise it shows the stored dialog again, even after
     * it was dismissed.
     */
    public boolean redisplay() {
        if (dialog == null) {
            return false;
        }
        dialog.show();
        return true;
    }

    public boolean dismissIfShowing() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
