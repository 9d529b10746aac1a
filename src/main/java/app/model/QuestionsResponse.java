/*
 * Gson target for the questions reply, holding its status, update number and question list. Unlike
 * in DrawListResponse, status is a primitive int here, so a missing key reads as 0.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuestionsResponse {


    @SerializedName("status")
    private int status;
    @SerializedName("update_no")
    private int updateNo;
    @SerializedName("questions")
    private ArrayList<Question> questions;

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public int getStatus() {
        return status;
    }

    public int getUpdateNo() {
        return updateNo;
    }
}
