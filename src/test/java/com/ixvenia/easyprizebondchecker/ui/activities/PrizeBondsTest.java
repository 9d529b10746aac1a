/*
 * Drives adding, listing, sorting, searching, copying, sharing, editing and deleting prize bonds
 * on MainActivity. It also checks the add dialog's number parsing and PrizeBondAdapter's search
 * filter. The static helpers are also used by DrawsTest. start brings up the backend and the
 * activity, row scrolls a list so a holder exists at a position, idle lets the main looper run
 * briefly, and text and screen read what is shown. Dialogs are found by fragment tag or as the
 * latest dialog once idle has run.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvenia.easyprizebondchecker.AppDriver;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import app.database.PrizeBondRepository;
import app.model.PrizeBond;
import app.ui.adapter.PrizeBondAdapter;

/** J5-J8: add, see, edit and delete prize bonds on the main screen; the add and search rules. */
@RunWith(RobolectricTestRunner.class)
public class PrizeBondsTest {

    @Before
    public void newProcess() {
        AppDriver.newProcess();
    }

    @Test
    public void addPrizeBondsWithChosenSeries() throws Exception {
        MainActivity main = start();
        View add = openAdd(main);
        // A series has two letter slots, and tvSerialCh2 opens a picker dialog for the second
        // letter.
        add.findViewById(R.id.tvSerialCh2).performClick();
        idle();
        row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 1).performClick(); // খ
        ((EditText) add.findViewById(R.id.etVelneRaNo)).setText("0000005-0000007,0000005");
        // "0000005-0000007,0000005" parses as the range 5 to 7 plus a single 5, giving four
        // entries with the repeat kept. The series is the unchanged first letter ক followed by the
        // chosen খ.
        assertEquals("4 Prize Bond to Add:\nকখ0000005, কখ0000006, কখ0000007, কখ0000005",
                text(add, R.id.tvVelneRaPreview));
        // Saving shows a progress dialog, then closes it together with the add dialog. The
        // repeated 0000005 counts as already existing, so three bonds are added.
        add.findViewById(R.id.bSave).performClick();
        FragmentManager fm = main.getSupportFragmentManager();
        fm.executePendingTransactions();
        assertNotNull(fm.findFragmentByTag("Progress Dialog"));
        assertTrue(AppDriver.await(new Closed(fm, "Add_prize_bond")));
        assertNull(fm.findFragmentByTag("Progress Dialog"));
        assertTrue(screen(main).contains("1 prize bonds already exist, 3 added"));
        RecyclerView list = main.findViewById(R.id.rvPrizeBonds);
        assertEquals(3, list.getAdapter().getItemCount());
        // A list row shows series and number separated by two spaces, with the number in Bengali
        // digits.
        assertTrue(AppDriver.text(list).contains("কখ  ০০০০০০৭"));
    }

    @Test
    public void seeSortSearchCopyAndShareSavedBonds() throws Exception {
        PrizeBondRepository.addPrizeBond(new PrizeBond("কখ", "০০০০০০৯", "gift", 5, 2, 2020));
        PrizeBondRepository.addPrizeBond(new PrizeBond("কগ", "০০০০০০২", "", 1, 0, 2021));
        MainActivity main = start();
        RecyclerView list = main.findViewById(R.id.rvPrizeBonds);
        assertEquals("কগ  ০০০০০০২", text(row(list, 0), R.id.tvTitle));
        shadowOf(main).clickMenuItem(R.id.action_sort);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.rbByNumber).performClick();
        View bond = row(list, 0);
        assertEquals("কখ  ০০০০০০৯", text(bond, R.id.tvTitle));
        bond.performClick();
        // Day 5, month 2 and year 2020 appear as ৫/৩/২০২০, so the month given to PrizeBond is
        // zero-based and shown plus one.
        assertEquals("Buying date: ৫/৩/২০২০\nNote: gift", text(bond, R.id.expTvDetails));
        bond.findViewById(R.id.ivCopy).performClick();
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        // Copy and share both use the series and number joined with no space.
        assertEquals("কখ০০০০০০৯", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        bond.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("কখ০০০০০০৯", share.getStringExtra(Intent.EXTRA_TEXT));
        ((EditText) main.findViewById(R.id.etSearch)).setText("2");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("কগ  ০০০০০০২", text(row(list, 0), R.id.tvTitle));
    }

    @Test
    public void editPrizeBond() throws Exception {
        PrizeBondRepository.addPrizeBond(new PrizeBond("কখ", "০০১২৩৪৫", "", 5, 2, 2020));
        MainActivity main = start();
        RecyclerView list = main.findViewById(R.id.rvPrizeBonds);
        row(list, 0).findViewById(R.id.ivEdit).performClick();
        idle();
        // The edit icon opens the update dialog with the number shown in Latin digits.
        View edit = main.getSupportFragmentManager().findFragmentByTag("Update_prize_bond").requireView();
        EditText number = edit.findViewById(R.id.etVelneRaNo);
        assertEquals("0012345", number.getText().toString());
        number.setText("0054321");
        edit.findViewById(R.id.tvSerialCh1).performClick();
        idle();
        row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 33).performClick(); // ড়
        // Saving updates both the stored bond and its list row; the list's position 0 is still
        // this bond because it is the only one.
        edit.findViewById(R.id.bSave).performClick();
        PrizeBond saved = PrizeBondRepository.getPrizeBonds(true).get(0);
        assertEquals("ড়খ০০৫৪৩২১", saved.getSeries() + saved.getNumber());
        assertEquals("ড়খ  ০০৫৪৩২১", text(row(list, 0), R.id.tvTitle));
        assertTrue(screen(main).contains("Prize bond updated"));
        // Reopening the dialog shows the stored series split back into its two letter slots.
        row(list, 0).findViewById(R.id.ivEdit).performClick();
        idle();
        View again = main.getSupportFragmentManager().findFragmentByTag("Update_prize_bond").requireView();
        assertEquals("ড়", text(again, R.id.tvSerialCh1));
        assertEquals("খ", text(again, R.id.tvSerialCh2));
    }

    @Test
    public void deletePrizeBond() throws Exception {
        PrizeBondRepository.addPrizeBond(new PrizeBond("লশ", "৩৩৩৩৩৩৩", "", 1, 0, 2020));
        PrizeBondRepository.addPrizeBond(new PrizeBond("লশ", "৩৪৩৪৩৪৩", "", 1, 0, 2021));
        PrizeBondRepository.addPrizeBond(new PrizeBond("কক", "১২৩৪৫৬৭", "", 1, 0, 2022));
        MainActivity main = start();
        RecyclerView list = main.findViewById(R.id.rvPrizeBonds);
        ((EditText) main.findViewById(R.id.etSearch)).setText("লশ");
        // Inside the filter, the bond bought in 2021 comes before the 2020 one, the same order as
        // without a filter.
        assertEquals("লশ  ৩৪৩৪৩৪৩", text(row(list, 0), R.id.tvTitle));
        // Deleting from a filtered list removes the bond from the store (three to two) and from
        // the shown rows, while the filter stays applied.
        row(list, 0).findViewById(R.id.ivDelete).performClick();
        assertEquals(2, PrizeBondRepository.getPrizeBonds(true).size());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("লশ  ৩৩৩৩৩৩৩", text(row(list, 0), R.id.tvTitle));
        assertTrue(screen(main).contains("লশ৩৪৩৪৩৪৩ deleted"));
    }

    @Test
    public void parseSerialsRules() throws Exception {
        View add = openAdd(start());
        EditText input = add.findViewById(R.id.etVelneRaNo);
        add.findViewById(R.id.tvSerialCh1).performClick();
        idle();
        row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 32).performClick(); // য়
        // Spaces around the comma and the dash are ignored.
        input.setText("0000001, 0000005 - 0000006");
        assertEquals("3 Prize Bond to Add:\nয়ক0000001, য়ক0000005, য়ক0000006", text(add, R.id.tvVelneRaPreview));
        add.findViewById(R.id.tvSerialCh1).performClick();
        idle();
        row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0).performClick(); // ক
        input.setText("0000001");
        assertEquals("1 Prize Bond to Add:\nকক0000001", text(add, R.id.tvVelneRaPreview));
        assertNull(input.getError());
        input.setText("0000001, 0000009");
        assertEquals("2 Prize Bond to Add:\nকক0000001, কক0000009", text(add, R.id.tvVelneRaPreview));
        input.setText("0000001-0000300");
        // A lone range of 300 is previewed by its two ends instead of one entry per number.
        assertEquals("300 Prize Bond to Add:\nকক0000001 to কক0000300", text(add, R.id.tvVelneRaPreview));
        input.setText("0000003-0000001");
        // Every error case clears the preview and sets an error on the field: a descending range,
        // a 60000-number range that is too large, and an eight-digit number whose text the message
        // repeats.
        assertEquals("", text(add, R.id.tvVelneRaPreview));
        assertTrue(input.getError().toString().contains("first number must be smaller"));
        input.setText("0000001-0060000");
        assertEquals("", text(add, R.id.tvVelneRaPreview));
        assertTrue(input.getError().toString().contains("fewer than 50000"));
        input.setText("00000012");
        assertEquals("", text(add, R.id.tvVelneRaPreview));
        assertTrue(input.getError().toString().contains("00000012"));
    }

    @Test
    public void filterPrizeBondsRules() {
        PrizeBondAdapter adapter = new PrizeBondAdapter(RuntimeEnvironment.getApplication(), new ArrayList<PrizeBond>(Arrays.asList(
                new PrizeBond("কখ", "০০১২৩৪৫", "", 5, 2, 2020), new PrizeBond("কগ", "০০১২৩৪৬", "", 5, 2, 2020))), null);
        // "খ 0012 345" keeps only কখ০০১২৩৪৫. The other bond also contains 0012 but ends in ৩৪৬.
        adapter.filterPrizeBonds("খ 0012 345");
        assertEquals(1, adapter.getItemCount());
        assertEquals("কখ  ০০১২৩৪৫", text(shown(adapter), R.id.tvTitle));
        adapter.filterPrizeBonds("0012");
        assertEquals(2, adapter.getItemCount());
        adapter.filterPrizeBonds("999");
        // With no match, the adapter shows a single message row, which is why shown can bind
        // position 0 even then.
        assertEquals("No prize bond matches your search\n", AppDriver.text(shown(adapter)));
    }

    /**
     * Starts AppDriver's backend before building MainActivity, because setup runs create, start
     * and resume, and the activity fetches draws as it starts. Calling it again builds a second
     * activity over the same repository.
     */
    static MainActivity start() throws Exception {
        AppDriver.startBackend();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Opens the add dialog from the menu. The idle lets the fragment transaction run so the tagged
     * fragment has a view.
     */
    static View openAdd(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_add);
        idle();
        return main.getSupportFragmentManager().findFragmentByTag("Add_prize_bond").requireView();
    }

    /**
     * Runs main-looper tasks due within the next 50 ms, enough here for dialogs, fragment
     * transactions and layout. Tasks delayed longer stay queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Scrolling and idling make the RecyclerView lay out a holder at the position. Otherwise
     * findViewHolderForAdapterPosition returns null for an off-screen row and this throws.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Binds position 0 into a fresh holder with a throwaway FrameLayout parent, so an adapter
     * attached to no RecyclerView can be read.
     */
    static View shown(PrizeBondAdapter adapter) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    /**
     * Throws if the id is missing or does not name a TextView.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Idles first so posted updates and snackbars are in the view tree before its text is
     * gathered.
     */
    static String screen(MainActivity main) {
        idle();
        return AppDriver.text(main.getWindow().getDecorView());
    }

    /**
     * Await condition that becomes true once no fragment with the tag remains in the manager.
     */
    static final class Closed implements Callable<Boolean> {
        final FragmentManager fm;
        final String tag;

        Closed(FragmentManager fm, String tag) {
            this.fm = fm;
            this.tag = tag;
        }

        @Override
        public Boolean call() {
            return fm.findFragmentByTag(tag) == null;
        }
    }
}
