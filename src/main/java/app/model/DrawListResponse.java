package app.model;

import c.b.c.a.c_2;

import java.util.ArrayList;

public class DrawListResponse {
    @c_2("status")
    private Long status;
    @c_2("update_no")
    private int updateNo;
    @c_2("question_version")
    private int questionVersion;
    @c_2("reward_ad")
    private int rewardAd;
    @c_2("draw_list")
    private ArrayList<DrawItem> drawList;

    public ArrayList<DrawItem> getDrawList() {
        return drawList;
    }

    public int getQuestionVersion() {
        return questionVersion;
    }

    public int getRewardAd() {
        return rewardAd;
    }

    public Long getStatus() {
        return status;
    }

    public int getUpdateNo() {
        return updateNo;
    }
}
