/*
 * Handles the server's questions reply for QuesAnsActivity: on success it refreshes the activity's
 * adapter and stores the questions with their update number.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import app.database.PrizeBondRepository;
import app.model.QuestionsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class QuesAnsCallback implements Callback<QuestionsResponse> {

    final QuesAnsActivity activity;

    QuesAnsCallback(QuesAnsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<QuestionsResponse> call, Response<QuestionsResponse> response) {
        // status 101 marks a successful response
        if(response.body() != null && response.body().getStatus() == 101){
            activity.adapter.updateQuestions(response.body().getQuestions());
            PrizeBondRepository.saveQuestions(response.body().getQuestions());
            // The update number is saved under "sk5" together with the questions, so the two
            // change as a pair.
            PrizeBondRepository.saveInt("sk5", response.body().getUpdateNo());
        }
    }

    /**
     * Failures are ignored, and the adapter keeps whatever it already shows.
     */
    @Override
    public void onFailure(Call<QuestionsResponse> call, Throwable t) {
    }
}
