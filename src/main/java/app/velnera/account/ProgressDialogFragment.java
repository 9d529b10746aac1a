/*
 * Shows a progress bar and a status line in a title-less dialog. Callers may set the maximum, the
 * progress and the message before or after the view exists. Each setter stores its value in a
 * field and also pushes it to the widget once that widget is bound. onViewCreated then copies the
 * stored values into the newly created widgets.
 */
package app.velnera.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

public class ProgressDialogFragment extends DialogFragment {
    private ProgressBar progressBar;
    private TextView statusView;

    private int maxProgress;
    private int progress;
    private String statusMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_progress, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        progressBar = v.findViewById(R.id.progressBar);
        statusView = v.findViewById(R.id.tvStatus);
        // Applies values that were set before the view existed. The maximum is set before the
        // progress because ProgressBar clamps progress to the current maximum: with the default
        // maximum of 100, a stored progress of 250 meant for a maximum of 500 would show as 100.
        progressBar.setMax(maxProgress);
        progressBar.setProgress(progress);
        statusView.setText(statusMessage);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        if (progressBar != null) {
            progressBar.setMax(maxProgress);
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
        if (statusView != null) {
            statusView.setText(statusMessage);
        }
    }

    /**
     * Returns false while there is no dialog or while it is not on screen.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }
}
