/*
 * Holds one draw entry as Gson parses it from the draw_list array, with each JSON key mapped to a
 * field through @SerializedName. Every field, including the draw number, is a String. There are no
 * setters, so values come only from the constructor or from Gson's reflection. Implementing
 * Serializable lets instances pass through Java serialization.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DrawItem implements Serializable {
    @SerializedName("draw_no")
    private String drawNo;
    @SerializedName("date")
    private String date;
    @SerializedName("details")
    private String details;
    @SerializedName("accepted_series")
    private String acceptedSeries;
    @SerializedName("result_update_no")
    private String resultUpdateNo;

    public DrawItem(String drawNo, String date, String details, String acceptedSeries, String resultUpdateNo) {
        this.drawNo = drawNo;
        this.date = date;
        this.details = details;
        this.acceptedSeries = acceptedSeries;
        this.resultUpdateNo = resultUpdateNo;
    }

    public String getAcceptedSeries() {
        return acceptedSeries;
    }

    public String getDate() {
        return date;
    }

    public String getDetails() {
        return details;
    }

    public String getDrawNo() {
        return drawNo;
    }

    public String getResultUpdateNo() {
        return resultUpdateNo;
    }
}
