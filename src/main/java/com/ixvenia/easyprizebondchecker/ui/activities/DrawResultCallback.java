package com.ixvenia.easyprizebondchecker.ui.activities;

import app.database.VelneRaRepository;
import app.model.DrawItem;
import app.model.ResultsResponse;

class DrawResultCallback implements i.d_2<ResultsResponse> {
    final DrawResultActivity activity;
    final DrawItem drawResult;
    DrawResultCallback(DrawResultActivity activity, DrawItem drawResult) {
        this.activity = activity;
        this.drawResult = drawResult;
    }
    @Override
    public void a(i.b_2<ResultsResponse> call, i.E<ResultsResponse> response) {
        VelneRaRepository.saveDrawPrizes(response.a().getResults());
        VelneRaRepository.saveString("sk4"+drawResult.getDrawNo(), drawResult.getResultUpdateNo());
        activity.resultAdapter.setItems(VelneRaRepository.getDrawPrizes(Integer.valueOf(drawResult.getDrawNo())));
    }

    @Override
    public void a(i.b_2<ResultsResponse> call, Throwable throwable) {

    }
}
