package app.model;

import c.b.c.a.c_2;

import java.util.ArrayList;

public class QuestionsResponse {


    @c_2("status")
    private int status;
    @c_2("update_no")
    private int updateNo;
    @c_2("questions")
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
