/*
 * Retrofit interface declaring four form-encoded POST endpoints, resolved against the base URL set
 * in ApiClient. Each method returns a Call that must be executed or enqueued before anything is
 * sent.
 */
package app.network;

import app.model.DrawListResponse;
import app.model.QuestionsResponse;
import app.model.ResultsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.HashMap;

public interface ApiService {

    @POST("VelneRa/draw_list.php")
    @FormUrlEncoded
    Call<DrawListResponse> getDrawList(@Field("update_no") int updateNo);

    @POST("VelneRa/result_of_a_series.php")
    @FormUrlEncoded
    Call<ResultsResponse> getSeriesResults(@Field("draw_no") String drawNo);

    @POST("VelneRa/questions.php")
    @FormUrlEncoded
    Call<QuestionsResponse> getQuestions(
            @Field("pass") String pass,
            @Field("update_no") int updateNo
    );

    /**
     * The map entries become the form fields, and Call<String> relies on the scalars converter in
     * ApiClient to return the raw response body.
     */
    @POST("Email/sent_velnera_by_ssl.php")
    @FormUrlEncoded
    Call<String> sendEmail(@FieldMap HashMap<String, String> map);


}
