package app.database;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.model.DrawItem;
import app.model.PrizeBond;

/** Database round trips: a bond's buying date (day/month/year columns) and a draw's result update number. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    /**
     * The bonds are added out of date order. getPrizeBonds(true) must return them newest first:
     * 2021, 2020, 2019.
     */
    @Test
    public void bondDateRoundTripAndSortByDate() {
        PrizeBondRepository.addPrizeBond(new PrizeBond("কক", "০০০০০০১", "", 5, 2, 2020));
        PrizeBondRepository.addPrizeBond(new PrizeBond("কখ", "০০০০০০২", "", 28, 11, 2019));
        PrizeBondRepository.addPrizeBond(new PrizeBond("কগ", "০০০০০০৩", "", 1, 0, 2021));
        ArrayList<PrizeBond> byDate = PrizeBondRepository.getPrizeBonds(true);
        PrizeBond bond = byDate.get(1);
        // Day, month and year come back exactly as stored, month included (2 stays 2).
        assertEquals("কক 5/2/2020", bond.getSeries() + " " + bond.getDay() + "/" + bond.getMonth() + "/" + bond.getYear());
        assertEquals("কগ", byDate.get(0).getSeries());
        assertEquals("কখ", byDate.get(2).getSeries());
    }

    @Test
    public void opensAfterUpgradeFromAnOlderVersion() {
        // OPEN_READWRITE without a create flag needs the file to exist already, as the repository
        // created it for this application.
        SQLiteDatabase old = SQLiteDatabase.openDatabase(PrizeBondRepository.getDatabasePath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The file now reports version 1, so initialize opens a database older than the current
        // one.
        old.setVersion(1);
        old.close();
        PrizeBondRepository.initialize(RuntimeEnvironment.getApplication());
        PrizeBondRepository.addPrizeBond(new PrizeBond("কক", "০০০০০০১", "", 5, 2, 2020));
        assertEquals(1, PrizeBondRepository.getPrizeBonds(true).size());
    }

    @Test
    public void drawResultUpdateNoRoundTrip() {
        // The fifth DrawItem argument is the value read back by getResultUpdateNo.
        PrizeBondRepository.saveDraws(new ArrayList<DrawItem>(Arrays.asList(new DrawItem("100", "৩১-০১-২০২০", "", "কক", "7"))));
        assertEquals("7", PrizeBondRepository.getDraws().get(0).getResultUpdateNo());
    }
}
