/*
 * Screen listing questions and answers. On creation it shows the questions already held in the
 * repository and attaches an email click handler to the ask view. It requests questions from the
 * server only when the values stored under sk5 and sk6 differ. The request sends the sk5 value,
 * and its reply goes to QuesAnsCallback.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvenia.easyprizebondchecker.app.Application;
import app.database.PrizeBondRepository;
import app.model.Question;
import app.network.ApiClient;
import app.network.ApiService;
import app.ui.adapter.QuestionsAdapter;
import com.ixvenia.smart_velnera_checker_bangladesh.R;

import java.util.ArrayList;

public class QuesAnsActivity extends BaseActivity{

    private RecyclerView recyclerView;
    private TextView askQuestionView;
    QuestionsAdapter adapter;
    private ArrayList<Question> questions;

    private void setAskListener(){
        askQuestionView.setOnClickListener(new QuesAnsEmailClickListener(this));
    }

    private void setupRecyclerView(){
        questions = PrizeBondRepository.getQuestions();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new QuestionsAdapter(this, questions);
        recyclerView.setAdapter(adapter);
    }

    private void findViews(){
        recyclerView = findViewById(R.id.recyclerView);
        askQuestionView = findViewById(R.id.tvAskQuestion);
    }

    @Override
    public void onBackPressed() {
        // Sets the application's skip-splash flag before the normal back handling runs.
        Application.setSkipSplash(true);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ques_ans);
        setupToolbar(getString(R.string.question_ans));
        findViews();
        setAskListener();
        setupRecyclerView();
        // The different defaults (-1 and -2) make missing keys count as unequal, so a run with
        // neither key stored always fetches. If both are stored as 7, the request is skipped.
        if(PrizeBondRepository.getInt("sk5", -1) != PrizeBondRepository.getInt("sk6", -2)){
            askQuestion();
        }
    }

    public void askQuestion(){

        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // When sk5 is absent, the server receives 0 here.
        apiService.getQuestions("demo_user_01", PrizeBondRepository.getInt("sk5", 0)).enqueue(new QuesAnsCallback(this));
    }
}
