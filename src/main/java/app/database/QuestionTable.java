/*
 * Describes an SQLite table of questions and answers keyed by an integer id. It builds a
 * ContentValues row from a Question.
 */
package app.database;

import android.content.ContentValues;

import app.model.Question;

public class QuestionTable {

    final String tableName = "question_list_table";
    final String idColumn = "id";
    final String questionColumn = "question";
    final String answerColumn = "answer";

    /**
     * Only the id is constrained, so question and answer may be stored as null.
     */
    final String createTableSql = "CREATE TABLE " + tableName + " ( " + idColumn + " INTEGER PRIMARY KEY, " +
            questionColumn + " TEXT, " + answerColumn + " TEXT )";


    ContentValues toContentValues(Question input) {
        ContentValues values = new ContentValues();
        values.put(idColumn, Integer.valueOf(input.getId()));
        values.put(questionColumn, input.getQuestion());
        values.put(answerColumn, input.getAnswer());
        return values;
    }

    /**
     * Builds a new array on each call, so a caller can change it without affecting later calls.
     */
    String[] getColumns() {
        return new String[]{idColumn, questionColumn, answerColumn};
    }
}
