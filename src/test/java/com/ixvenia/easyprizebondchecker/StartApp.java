package com.ixvenia.easyprizebondchecker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvenia.easyprizebondchecker.ui.activities.MainActivity;
import com.ixvenia.easyprizebondchecker.ui.activities.SplashActivity;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/**
 * The app's start in its host (Robolectric): backend stand-in, SplashActivity as the launcher starts it,
 * then MainActivity; prints what the main screen shows. Not a test: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // a tall phone: the whole screen at once
public class StartApp {

    /**
     * Prints rather than asserts. The output is whatever the main screen shows at the end.
     */
    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + AppDriver.startBackend());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper clock on 2 s so the splash's posted work runs. If it has not
        // started MainActivity by then, next is null.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // MainActivity is built from the splash's own intent so it gets the same extras.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        final RecyclerView draws = main.findViewById(R.id.rvDraws);
        // The await result is not checked. After at most 10 s whatever is shown gets printed.
        AppDriver.await(new DrawsShown(draws));
        Toolbar toolbar = main.findViewById(R.id.activity_toolbar);
        System.out.println("== " + toolbar.getTitle() + " ==");
        System.out.println("-- draws --\n" + AppDriver.text(draws));
        System.out.println("-- saved prize bonds --\n" + AppDriver.text(main.findViewById(R.id.rvPrizeBonds)));
    }

    static final class DrawsShown implements Callable<Boolean> {
        final RecyclerView draws;
        DrawsShown(RecyclerView draws) {
            this.draws = draws;
        }
        @Override
        public Boolean call() {
            // True once the draw adapter holds at least two items.
            return draws.getAdapter().getItemCount() > 1;
        }
    }
}
