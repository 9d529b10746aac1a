package com.ixvenia.easyprizebondchecker.ui.activities;

import app.database.PrizeBondRepository;
import app.model.DrawListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the draw list. It refreshes the main list from the database after saving,
 * not from the response itself.
 */
class MainDrawListCallback implements Callback<DrawListResponse> {

    final MainActivity activity;

    MainDrawListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<DrawListResponse> call, Response<DrawListResponse> response) {
        // Retrofit gives a null body for non-2xx responses, so those are ignored like a wrong
        // status.
        DrawListResponse body = response.body();
        // status 101 marks a successful response
        if (body != null && Long.valueOf(101).equals(body.getStatus())) {
            // Draws are saved before getDraws below, so the adapter shows exactly what was stored.
            PrizeBondRepository.saveDraws(body.getDrawList());
            PrizeBondRepository.saveInt("sk2", body.getUpdateNo());
            PrizeBondRepository.saveInt("sk6", body.getQuestionVersion());
            activity.drawAdapter.updateDrawItems(PrizeBondRepository.getDraws());
        }
    }

    /**
     * On failure the list keeps whatever draws it already shows.
     */
    @Override
    public void onFailure(Call<DrawListResponse> call, Throwable t) {
    }
}
