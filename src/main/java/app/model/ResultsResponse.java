package app.model;

import c.b.c.a.c_2;

import java.util.ArrayList;

public class ResultsResponse {

    @c_2("results")
    private ArrayList<PrizeResult> results;

    public ArrayList<PrizeResult> getResults() {
        return results;
    }
}
