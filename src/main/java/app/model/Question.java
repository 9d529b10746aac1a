package app.model;

import c.b.c.a.c_2;

public class Question {
    @c_2("id")
    private String id;
    @c_2("question")
    private String question;
    @c_2("answer")
    private String answer;

    private boolean answered = false;

    public Question(String id, String question, String answer) {
        this.id = id;
        this.question = question;
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }
}
