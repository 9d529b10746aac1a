/*
 * Shows one draw's results against the user's saved prize bonds: a details header, then either a
 * loading row or a summary row followed by one row per prize result. CalculateResultTask runs
 * calculateResults off the main thread. That method splits each result's number string, marks
 * entries equal to a saved bond whose series the draw accepts, and builds the summary text.
 * onPostExecute then flips state and loading, so the row count and view types switch from the
 * loading layout to the results. The constructor starts the calculation at once unless results are
 * still downloading, in which case updateResults starts it later.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.DrawItem;
import app.model.PrizeBond;
import app.model.PrizeResult;
import app.model.ResultCounter;
import app.ui.holder.ExpandableDetailsHolder;
import app.ui.holder.PrizeNumbersHolder;
import app.ui.holder.ResultHolder;
import app.ui.holder.TitleHolder;
import app.util.Utils;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String tag = "ResultAdapter";
    private DrawItem drawItem;
    private ArrayList<PrizeResult> results;
    private ArrayList<PrizeBond> prizeBonds;
    private Context context;
    /**
     * Replaced by each calculation. Until one finishes, it is an empty counter.
     */
    private ResultCounter summary = new ResultCounter();
    /**
     * The draw's accepted series with spaces removed, split on commas. Only bonds in one of these
     * series can win.
     */
    private List<String> seriesList;
    private int seriesCount = 0;
    ResultViewTypes viewTypes = new ResultViewTypes();
    /**
     * state 1 with loading 0 means results are ready. state 0 with loading 1 means only the
     * loading row follows the header.
     */
    private int state = 1, loading = 1;
    private String message;
    private final int headerViewType = 1;

    public ResultAdapter(Context context, DrawItem drawItem, ArrayList<PrizeResult> results, ArrayList<PrizeBond> prizeBonds, boolean isDownloading) {
        this.context = context;
        this.drawItem = drawItem;
        this.results = results;
        this.prizeBonds = prizeBonds;
        this.seriesList = Arrays.asList(drawItem.getAcceptedSeries().replaceAll(" ", "").split(","));
        seriesCount = seriesList.size();

        loading = 1;
        state = 0;
        // Either way the list starts as the header plus the loading row. Only the message differs.
        if (!isDownloading) {
            message = context.getString(R.string.calculating_result);
            new CalculateResultTask().execute("sds");
        } else {
            message = context.getString(R.string.downloading_result);
            loading = 1;
            state = 0;
        }

    }

    private void calculateResults() {

        summary = new ResultCounter();
        String text = "";

        for (int i = 0; i < results.size(); i++) {

            String[] array;
            String cur_prize_bond_numbers = results.get(i).getPrizeBondNumbers();
            // Spaces become separators as well, so "0123456, 0765432" splits into three pieces
            // with an empty middle one, which the length check below skips.
            cur_prize_bond_numbers = cur_prize_bond_numbers.replaceAll(" ", ",");
            array = cur_prize_bond_numbers.split(",");
            // Parallel to array. Entries that are not compared stay false.
            boolean isMatched[] = new boolean[array.length];

            results.get(i).setNumbers(array);

            for (int j = 0; j < array.length; j++) {
                // only seven-character entries are compared with the saved prize bonds
                if (array[j].length() == 7) {
                    boolean winLottery = false;
                    // Every saved bond is checked, so two saved bonds with the same number in
                    // accepted series both count, and each adds the prize.
                    for (int k = 0; k < prizeBonds.size(); k++) {
                        if (prizeBonds.get(k).getNumber().equalsIgnoreCase(array[j])
                                && seriesList.contains(prizeBonds.get(k).getSeries())) {
                            summary.addCount(1);
                            summary.addTotal(results.get(i).getPrize());
                            text += context.getString(R.string.win_a_prize_list,
                                    Utils.toBengaliDigits(String.valueOf(summary.getCount()).toCharArray()),
                                    Utils.getPositionName(context, results.get(i).getPrizeNo()),
                                    Utils.toBengaliDigits(Utils.formatNumber((results.get(i)).getPrize()).toCharArray()),
                                    prizeBonds.get(k).getSeries() + " " + prizeBonds.get(k).getNumber()) + "\n";

                            winLottery = true;
                        }
                    }
                    isMatched[j] = winLottery;
                    if (winLottery)
                        results.get(i).setWon(true);
                }
            }
            results.get(i).setMatches(isMatched);

        }
        // The title and text are built only after all results are scanned, because they need the
        // final count and total.
        if (summary.getCount() > 0) {
            summary.setTitle(context.getString(R.string.you_win_prize_bond,
                    Utils.toBengaliDigits(String.valueOf(summary.getCount()).toCharArray()),
                    Utils.toBengaliDigits(Utils.formatNumber(summary.getTotal()).toCharArray())));
            summary.setText(text + "\n" + context.getString(R.string.how_get_win_money));
        } else {
            summary.setTitle(context.getString(R.string.you_dont_win_any_velnera));
            summary.setText("");
        }

    }


    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    /**
     * Returns the sum of prize amounts won, not the number of wins.
     */
    public int getTotalWins() {
        return summary.getTotal();
    }

    class ResultViewTypes {
        final int headerType = 1;
        final int summaryType = 2;
        final int loadingType = 3;
        final int resultType = 10;
    }


    public class CalculateResultTask extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Boolean doInBackground(String... params) {

            // Runs on a worker thread. The rows that read summary, numbers and matches appear only
            // after onPostExecute switches state.
            calculateResults();
            return true;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Back on the main thread, switching state and loading changes getItemCount and
            // getItemViewType, so everything is redrawn.
            state = 1;
            loading = 0;
            notifyDataSetChanged();
        }
    }

    /**
     * Position 0 is always the header, and position 1 is the loading row while loading. Each
     * result row gets its own type, 10 plus its position, so holders are never shared between
     * result rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return viewTypes.headerType;
        else if (loading == 1) {
            return viewTypes.loadingType;
        } else if (position == 1)
            return viewTypes.summaryType;
        else return viewTypes.resultType + position;


    }

    public void updateResults(ArrayList<PrizeResult> results) {
        this.results = results;
        message = context.getString(R.string.calculating_result);
        // Only the last row is refreshed, which is the loading row while waiting, so it shows the
        // calculating message before the task runs.
        notifyItemChanged(getItemCount() - 1);
        new CalculateResultTask().execute("sds");
    }

    private int lastAnimatedPosition = -1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses >= because result row types grow with position.
        if (viewType >= viewTypes.resultType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_result_of_prize_no, parent, false);
            return new PrizeNumbersHolder(context, view);
        } else if (viewType == viewTypes.summaryType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_result_total_win, parent, false);
            return new ResultHolder(view);
        } else if (viewType == viewTypes.headerType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_result_details, parent, false);
            return new ExpandableDetailsHolder(view, context);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false);
            return new TitleHolder(view);
        }

    }

    /**
     * With 3 results ready this gives 5 rows: header, summary and three results. While loading it
     * gives 2.
     */
    @Override
    public int getItemCount() {
        // header plus either the summary and one row per result, or a single loading row
        return (state == 1 ? results.size() + state : loading) + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof PrizeNumbersHolder) {
            // Once state is 1, result rows start at position 2, so position 2 maps to results
            // index 0.
            int pos = position - (1 + state);
            ((PrizeNumbersHolder) holder).bind(results.get(pos), pos, results.size());
        } else if (holder instanceof ResultHolder) {
            ((ResultHolder) holder).bind(summary);
        } else if (holder instanceof ExpandableDetailsHolder) {
            ((ExpandableDetailsHolder) holder).bind(drawItem, seriesCount);
        } else if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).setTitle(message);
        }


        // Unlike the other adapters, this animation runs for every row type, the header included.
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
            holder.itemView.startAnimation(animation);
            lastAnimatedPosition = position;
        }

    }

}
