/*
 * Checks the draw list, a draw's result screen, the questions screen and ResultAdapter's
 * prize-matching rules against the backend AppDriver starts. Lists fill asynchronously, so each
 * test polls with AppDriver.await and a Count condition until an adapter holds the expected rows,
 * and only then reads rows through PrizeBondsTest's row and text helpers. A draw's total win
 * travels back from DrawResultActivity to MainActivity as an activity result under
 * Keys.totalWinKey, and MainActivity then shows it.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import static com.ixvenia.easyprizebondchecker.ui.activities.PrizeBondsTest.row;
import static com.ixvenia.easyprizebondchecker.ui.activities.PrizeBondsTest.screen;
import static com.ixvenia.easyprizebondchecker.ui.activities.PrizeBondsTest.start;
import static com.ixvenia.easyprizebondchecker.ui.activities.PrizeBondsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvenia.easyprizebondchecker.AppDriver;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;
import retrofit2.Response;

import app.database.PrizeBondRepository;
import app.model.DrawItem;
import app.model.PrizeResult;
import app.model.ResultsResponse;
import app.model.PrizeBond;
import app.ui.adapter.ResultAdapter;
import app.util.Keys;

/** J9-J11: the draws, a draw's result, questions and answers; the win count rules. */
@RunWith(RobolectricTestRunner.class)
public class DrawsTest {

    /**
     * Gives every test a fresh process state, so saved draws, prizes and counters from earlier
     * tests do not leak in.
     */
    @Before
    public void newProcess() {
        AppDriver.newProcess();
    }

    @Test
    public void drawsFetchedSavedAndSavedOnesShown() throws Exception {
        // start() brings up the backend and MainActivity, and the draw list fills only once the
        // fetch returns. That is why three rows are awaited before any row is read.
        RecyclerView draws = start().findViewById(R.id.rvDraws);
        assertTrue(AppDriver.await(new Count(draws.getAdapter(), 3)));
        assertEquals("১০২", text(row(draws, 0), R.id.tvDrawNo));
        assertEquals(3, PrizeBondRepository.getDraws().size());
        assertEquals(4, PrizeBondRepository.getInt("sk2", 0));
        // a saved draw is shown at start and stays while the backend has nothing newer
        PrizeBondRepository.saveDraws(new ArrayList<DrawItem>(Arrays.asList(new DrawItem("99", "৩১-১০-২০১৯", "", "কক", "1"))));
        // The count is read straight after setup without awaiting, so the one saved draw must
        // already be in the adapter when the activity starts.
        RecyclerView saved = start().findViewById(R.id.rvDraws);
        assertEquals(1, saved.getAdapter().getItemCount());
        assertEquals("৯৯", text(row(saved, 0), R.id.tvDrawNo));
    }

    @Test
    public void checkDrawResult() throws Exception {
        // This saved bond is what the result screen compares with the draw's winning numbers.
        PrizeBondRepository.addPrizeBond(new PrizeBond("কখ", "০০১২৩৪৫", "", 5, 2, 2020));
        MainActivity main = start();
        RecyclerView draws = main.findViewById(R.id.rvDraws);
        assertTrue(AppDriver.await(new Count(draws.getAdapter(), 3)));
        // Tapping the third draw starts DrawResultActivity for a result. Robolectric does not
        // launch it, so the test builds it from the recorded intent.
        row(draws, 2).performClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        DrawResultActivity result = Robolectric.buildActivity(DrawResultActivity.class, open).setup().get();
        RecyclerView prizes = result.findViewById(R.id.recyclerView);
        assertTrue(AppDriver.await(new Count(prizes.getAdapter(), 7)));
        // Row 1 holds the win summary, and rows 2 and 3 are prize rows.
        String summary = AppDriver.text(row(prizes, 1));
        assertTrue(summary.contains("won ১ prizes, ৬,০০,০০০ Taka in total"));
        assertTrue(summary.contains("কখ ০০১২৩৪৫"));
        View first = row(prizes, 2);
        // A prize row the user won shows the icon and draws the matching number in colour
        // 0xFFD32F2F; a row with no win hides the icon.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivIcon).getVisibility());
        TextView won = (TextView) ((ViewGroup) first.findViewById(R.id.flexLayout)).getChildAt(0);
        assertEquals("০০১২৩৪৫", won.getText().toString());
        assertEquals(0xFFD32F2F, won.getCurrentTextColor());
        assertEquals(View.GONE, row(prizes, 3).findViewById(R.id.ivIcon).getVisibility());
        // Back puts the total, 600000, in the result intent before finishing. receiveResult then
        // hands that intent to MainActivity, which shows the amount.
        result.onBackPressed();
        ShadowActivity shadow = shadowOf(result);
        assertEquals(600000, shadow.getResultIntent().getIntExtra(Keys.totalWinKey, 0));
        shadowOf(main).receiveResult(open, shadow.getResultCode(), shadow.getResultIntent());
        assertTrue(screen(main).contains("You won ৬,০০,০০০ Taka in this draw"));
        // second visit: the saved results (sk4 + draw no equals the result update no), not fetched again
        PrizeBondRepository.saveDrawPrizes(new ArrayList<PrizeResult>(Arrays.asList(new PrizeResult(10001, 100, 1, 700000, "০০১২৩৪৫"))));
        RecyclerView again = Robolectric.buildActivity(DrawResultActivity.class, open).setup().get().findViewById(R.id.recyclerView);
        assertTrue(AppDriver.await(new Count(again.getAdapter(), 3)));
        assertTrue(AppDriver.text(row(again, 1)).contains("৭,০০,০০০ Taka in total"));
    }

    @Test
    public void drawResultErrorStatusIsNotSaved() {
        DrawItem draw = new DrawItem("100", "", "", "কখ", "0");
        DrawResultActivity result = Robolectric.buildActivity(DrawResultActivity.class, new Intent().putExtra("sk7", draw)).setup().get();
        // The callback is called directly with a 404 and no call object. Because an error response
        // writes nothing under sk4 plus the draw number, the default "-" comes back.
        new DrawResultCallback(result, draw).onResponse(null, Response.<ResultsResponse>error(404, ResponseBody.create(null, "")));
        assertEquals("-", PrizeBondRepository.getString("sk4100", "-"));
    }

    @Test
    public void questionsAndAnswers() throws Exception {
        // QuesAnsActivity is built directly rather than through start(), so the backend must be
        // started here.
        AppDriver.startBackend();
        QuesAnsActivity questions = Robolectric.buildActivity(QuesAnsActivity.class).setup().get();
        RecyclerView list = questions.findViewById(R.id.recyclerView);
        assertTrue(AppDriver.await(new Count(list.getAdapter(), 3)));
        assertEquals(3, PrizeBondRepository.getQuestions().size());
        assertEquals(3, PrizeBondRepository.getInt("sk5", 0));
        View first = row(list, 0);
        assertEquals("প্রাইজবন্ডের ড্র কখন হয়?", text(first, R.id.tvTitle));
        // Tapping a question expands its row so the answer text becomes visible.
        first.performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.expandableLayout).getVisibility());
        assertTrue(text(first, R.id.expTvDetails).contains("বছরে চারবার"));
        // The ask-question link starts a mail intent instead of a screen inside the app.
        questions.findViewById(R.id.tvAskQuestion).performClick();
        Intent mail = shadowOf(questions).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("contact@ixvenia.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void winCountRules() throws Exception {
        // The first prize lists two seven-character numbers separated by a space; the second holds
        // one six-character number.
        ArrayList<PrizeResult> results = new ArrayList<PrizeResult>(Arrays.asList(
                new PrizeResult(1, 100, 1, 600000, "০০১২৩৪৫ ০১১১১১১"), new PrizeResult(2, 100, 2, 325000, "১২৩৪৫৬")));
        ArrayList<PrizeBond> bonds = new ArrayList<PrizeBond>(Arrays.asList(new PrizeBond("কখ", "০০১২৩৪৫", "", 5, 2, 2020),
                new PrizeBond("গগ", "০১১১১১১", "", 5, 2, 2020), new PrizeBond("কক", "১২৩৪৫৬", "", 5, 2, 2020)));
        // The draw's series field lists only কক and কখ, which decides which saved bonds may match.
        ResultAdapter adapter = new ResultAdapter(RuntimeEnvironment.getApplication(),
                new DrawItem("100", "৩১-০১-২০২০", "", "কক, কখ", "1"), results, bonds, false);
        // The adapter builds its rows asynchronously; with these two prizes it settles at four
        // rows.
        assertTrue(AppDriver.await(new Count(adapter, 4)));
        // Traced: prize 1 matches কখ০০১২৩৪৫ for 600000, গগ০১১১১১১ is rejected by series, and prize
        // 2 is skipped as six characters. That gives 600000 + 0 + 0.
        assertEquals(600000, adapter.getTotalWins());
        assertTrue(results.get(0).isMatched(0));
        assertFalse(results.get(0).isMatched(1)); // series গগ is not accepted in this draw
        assertFalse(results.get(1).isWon()); // a six-character entry is not compared
        // A holder of view type 13 is bound to position 3 and then to position 2. This shows that
        // rebinding replaces the icon and number list instead of keeping the earlier prize's.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 13);
        adapter.bindViewHolder(holder, 3);
        adapter.bindViewHolder(holder, 2); // a holder bound again to another prize
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.ivIcon).getVisibility());
        // Both numbers of the prize appear, one per line, even though only one of them matched.
        assertEquals("০০১২৩৪৫\n০১১১১১১\n", AppDriver.text(holder.itemView.findViewById(R.id.flexLayout)));
    }

    /**
     * Await condition that is true only when the adapter holds exactly count rows; a list that
     * passes the count never matches, so the await times out.
     */
    static final class Count implements Callable<Boolean> {
        final RecyclerView.Adapter<?> adapter;
        final int count;

        Count(RecyclerView.Adapter<?> adapter, int count) {
            this.adapter = adapter;
            this.count = count;
        }

        @Override
        public Boolean call() {
            return adapter.getItemCount() == count;
        }
    }
}
