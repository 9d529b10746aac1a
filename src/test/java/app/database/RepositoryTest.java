package app.database;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.model.DrawItem;
import app.model.VelneRa;

/** Database round trips: a bond's buying date (day/month/year columns) and a draw's result update number. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    @Test
    public void bondDateRoundTripAndSortByDate() {
        VelneRaRepository.addVelneRa(new VelneRa("কক", "০০০০০০১", "", 5, 2, 2020));
        VelneRaRepository.addVelneRa(new VelneRa("কখ", "০০০০০০২", "", 28, 11, 2019));
        VelneRaRepository.addVelneRa(new VelneRa("কগ", "০০০০০০৩", "", 1, 0, 2021));
        ArrayList<VelneRa> byDate = VelneRaRepository.getPrizeBonds(true);
        VelneRa bond = byDate.get(1);
        assertEquals("কক 5/2/2020", bond.getSeries() + " " + bond.getYear() + "/" + bond.getPosition() + "/" + bond.getRank());
        assertEquals("কগ", byDate.get(0).getSeries());
        assertEquals("কখ", byDate.get(2).getSeries());
    }

    @Test
    public void drawResultUpdateNoRoundTrip() {
        VelneRaRepository.saveDraws(new ArrayList<DrawItem>(Arrays.asList(new DrawItem("100", "৩১-০১-২০২০", "", "কক", "7"))));
        assertEquals("7", VelneRaRepository.getDraws().get(0).getResultUpdateNo());
    }
}
