package app.model;

import c.b.c.a.c_2;

import java.io.Serializable;

public class DrawItem implements Serializable {
    @c_2("draw_no")
    private String drawNo;
    @c_2("date")
    private String date;
    @c_2("details")
    private String details;
    @c_2("accepted_series")
    private String acceptedSeries;
    @c_2("result_update_no")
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
