/*
 * Shows the prizes of one draw, passed as a serializable DrawItem under "sk7", checked against the
 * user's stored bonds. If the draw's result update number differs from the one cached under "sk4"
 * plus the draw number, results are requested from the server through DrawResultCallback;
 * otherwise the cached prizes are loaded. The adapter is told which of the two paths was taken. An
 * interstitial may be shown on open, with pause and resume passed on to it, and a back press
 * returns the win count to the caller once per draw.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.velnera.core.ad.InterstitialAd;
import app.database.PrizeBondRepository;
import app.listener.SwitchListener;
import app.model.DrawItem;
import app.model.PrizeResult;
import app.network.ApiClient;
import app.network.ApiService;
import app.ui.adapter.ResultAdapter;
import app.util.Keys;
import app.util.Utils;

import com.ixvenia.easyprizebondchecker.app.Application;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

import java.util.ArrayList;

public class DrawResultActivity extends BaseActivity implements SwitchListener {

    ResultAdapter resultAdapter;
    private RecyclerView recyclerView;

    private DrawItem draw;
    /**
     * Starts empty, and only the cached path replaces it before the adapter is built.
     */
    private ArrayList<PrizeResult> results = new ArrayList<>();

    /**
     * Set only when an interstitial was actually shown, so pause and resume are forwarded only in
     * that case.
     */
    private boolean adShown = false;

    private void setupRecyclerView(boolean isFetchPrize){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(300);
        itemAnimator.setChangeDuration(300);
        itemAnimator.setMoveDuration(300);
        recyclerView.setItemAnimator(itemAnimator);
        // The adapter gets the draw, the current results list, the stored bonds and whether a
        // fetch is in progress.
        resultAdapter = new ResultAdapter(this, draw, results, PrizeBondRepository.getPrizeBonds(false), isFetchPrize);
        recyclerView.setAdapter(resultAdapter);
    }

    private void loadDrawFromIntent() {
        // Requires the starting intent to carry extras with a DrawItem under "sk7"; onCreate uses
        // draw right after this call.
        draw = (DrawItem) getIntent().getExtras().getSerializable("sk7");
    }

    private void bindViews() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void onSwitchChanged(boolean isChecked) {
        // Turning the switch off closes the screen and reports the stop through a result extra.
        // Turning it on stores today's date under "reward_" plus the draw number.
        if (!isChecked) {
            Application.setSkipSplash(true);
            Intent intent = new Intent();
            intent.putExtra(Keys.isShowAdStopedKey, true);
            setResult(RESULT_OK, intent);
            finish();
        }else{
            PrizeBondRepository.getPreferences().putString("reward_" + draw.getDrawNo(), Utils.getCurrentDate());
        }
    }

    @Override
    public void onBackPressed() {
        Application.setSkipSplash(true);
        // The count is returned only the first time wins are seen for a draw. For draw 95 with 2
        // wins and nothing stored under "sk1595", 1 is saved there and 2 is returned with
        // RESULT_OK; any later back press from draw 95 uses the default behavior.
        if(resultAdapter.getTotalWins() > 0 && PrizeBondRepository.getInt("sk15" + draw.getDrawNo(), 0) == 0) {
            PrizeBondRepository.saveInt("sk15" + draw.getDrawNo(), 1);
            Intent intent = new Intent();
            intent.putExtra(Keys.totalWinKey, resultAdapter.getTotalWins());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_draw_result);
        bindViews();
        loadDrawFromIntent();
        // The title is the draw number in Bengali digits followed by a string resource.
        setupToolbar(Utils.toBengaliDigits((draw.getDrawNo() + "").toCharArray()) + getString(R.string.no_draw));
        boolean isFetchPrizes = false;
        // The stored update number defaults to "0". For example, a draw with update number "3" and
        // nothing cached fetches; one whose cached value equals its own update number, ignoring
        // case, loads from storage.
        if(!draw.getResultUpdateNo().equalsIgnoreCase(PrizeBondRepository.getString("sk4" + draw.getDrawNo(), "0"))){
            fetchResults(draw);
            isFetchPrizes = true;
        } else {
            results = PrizeBondRepository.getDrawPrizes(Integer.valueOf(draw.getDrawNo()));
        }
        setupRecyclerView(isFetchPrizes);

        /**
         * Show ads
         */

        if(getIntent().hasExtra(Keys.isShowAdKey) && getIntent().getExtras().getBoolean(Keys.isShowAdKey, false)){
            // Shown only when the caller asked for an ad and one is already loaded; otherwise
            // nothing is shown and adShown stays false.
            if(InterstitialAd.getInstance().isLoaded()){
                InterstitialAd.getInstance().attach(this);
                InterstitialAd.getInstance().show(true, this);
                adShown = true;
            }
        }
    }

    @Override
    public void onPause() {
        if(adShown) {
            InterstitialAd.getInstance().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if(adShown) {
            InterstitialAd.getInstance().onResume();
        }
        super.onResume();
    }

    private void fetchResults(DrawItem draw){
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // The call is asynchronous; DrawResultCallback receives the reply along with this activity
        // and the draw.
        apiService.getSeriesResults(draw.getDrawNo()).enqueue(new DrawResultCallback(this, draw));
    }

}
