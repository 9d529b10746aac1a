/*
 * Feeds a RecyclerView with question rows, or with a single loading placeholder while the list is
 * empty. getItemCount and getItemViewType agree on the empty case: one item of type 0, which
 * onCreateViewHolder inflates as a TitleHolder and onBindViewHolder fills with the loading string.
 * When questions exist, each row is type 1, an AnswerHolder bound to its Question, and each row
 * slides in the first time it reaches a new highest position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Question;
import app.ui.holder.AnswerHolder;
import app.ui.holder.TitleHolder;

import com.ixvenia.smart_velnera_checker_bangladesh.R;

import java.util.ArrayList;

public class QuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String tag = "QuestionsListAdapter";
    private ArrayList<Question> questions;
    private Context context;


    public QuestionsAdapter(Context context, ArrayList<Question> questions) {
        this.context = context;
        this.questions = questions;
    }

    public void updateQuestions(ArrayList<Question> questions) {
        this.questions = questions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return !questions.isEmpty() ? 1 : 0;
    }

    /**
     * Highest position already animated. updateQuestions does not reset it, so after a new list
     * arrives only positions beyond it slide in.
     */
    private int lastAnimatedPosition = -1;

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running slide so that a recycled view is not left mid-animation.
        holder.itemView.clearAnimation();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_question, parent, false);
            return new AnswerHolder(context, view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_only_text, parent, false);
            return new TitleHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return questions.isEmpty() ? 1 : questions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AnswerHolder) {
            ((AnswerHolder) holder).bind(questions.get(position), position, questions.size());

            // Animating only past the last animated position keeps rows from replaying when
            // scrolled back. Even rows slide in from the left and odd rows from the right, so
            // positions 0, 1 and 2 go left, right, left.
            if (position > lastAnimatedPosition) {
                Animation animation;
                if (position % 2 == 0)
                    animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_left);
                else
                    animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right);
                holder.itemView.startAnimation(animation);
                lastAnimatedPosition = position;
            }
        } else if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).setTitle(context.getString(R.string.loading));
        }
    }
}
