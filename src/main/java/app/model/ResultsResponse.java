/*
 * Gson target whose results key becomes a list of PrizeResult entries.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResultsResponse {

    @SerializedName("results")
    private ArrayList<PrizeResult> results;

    public ArrayList<PrizeResult> getResults() {
        return results;
    }
}
