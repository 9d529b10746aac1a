package app.network;

import app.model.DrawListResponse;
import app.model.QuestionsResponse;
import app.model.ResultsResponse;

import i.b.b_2;
import i.b.c_2;
import i.b.d_2;
import i.b.l;

import java.util.HashMap;

public interface ApiService {

    @l("VelneRa/draw_list.php")
    @d_2
    i.b_2<DrawListResponse> getDrawList(@b_2("update_no") int updateNo);

    @l("VelneRa/result_of_a_series.php")
    @d_2
    i.b_2<ResultsResponse> getSeriesResults(@b_2("draw_no") String drawNo);

    @l("VelneRa/questions.php")
    @d_2
    i.b_2<QuestionsResponse> getQuestions(
            @b_2("pass") String pass,
            @b_2("update_no") int updateNo
    );

    @l("Email/sent_velnera_by_ssl.php")
    @d_2
    i.b_2<String> sendEmail(@c_2 HashMap<String, String> map);


}
