/*
 * Gson target for the draw list reply, read through getters only. status is a boxed Long, so it is
 * null when the key is absent, whereas the int fields fall back to 0. drawList is null if
 * draw_list is missing.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DrawListResponse {
    @SerializedName("status")
    private Long status;
    @SerializedName("update_no")
    private int updateNo;
    @SerializedName("question_version")
    private int questionVersion;
    @SerializedName("reward_ad")
    private int rewardAd;
    @SerializedName("draw_list")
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
