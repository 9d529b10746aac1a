/*
 * Retrofit callback for one draw's results. A response with a body saves the prizes, stores the
 * draw's result update number under a key built from "sk4" plus the draw number, and then reloads
 * that draw's prizes from the repository into the activity's adapter. On failure it only shows a
 * no-internet toast.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import app.database.PrizeBondRepository;
import app.model.DrawItem;
import app.model.ResultsResponse;
import app.util.Utils;
import com.ixvenia.smart_velnera_checker_bangladesh.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DrawResultCallback implements Callback<ResultsResponse> {
    final DrawResultActivity activity;
    final DrawItem draw;
    DrawResultCallback(DrawResultActivity activity, DrawItem draw) {
        this.activity = activity;
        this.draw = draw;
    }
    @Override
    public void onResponse(Call<ResultsResponse> call, Response<ResultsResponse> response) {
        // In Retrofit an unsuccessful status leaves body() null, so such a reply saves nothing and
        // leaves the list as it was.
        if (response.body() == null) {
            return;
        }
        PrizeBondRepository.saveDrawPrizes(response.body().getResults());
        PrizeBondRepository.saveString("sk4"+draw.getDrawNo(), draw.getResultUpdateNo());
        activity.resultAdapter.updateResults(PrizeBondRepository.getDrawPrizes(Integer.valueOf(draw.getDrawNo())));
    }

    @Override
    public void onFailure(Call<ResultsResponse> call, Throwable throwable) {
        Utils.showToast(activity, activity.getString(R.string.no_internet_available), true);
    }
}
