/*
 * Holds the views of one row in the login FAQ list and lets the row expand or collapse in place.
 * The constructor has Butter Knife fill the four public view fields from the row layout. It then
 * attaches a click handler to the question area that flips the answer's visibility and swaps the
 * expand icon to match.
 */
package com.veltevia.bioscope.login.view.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;

/**
 * Viewholder for Faq list of login screen
 */
public class LoginFaqHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_question)
    public TextView tvQuestion;

    @BindView(R.id.tv_answer)
    public TextView tvAnswer;

    @BindView(R.id.rl_question)
    public RelativeLayout rlQuestion;

    @BindView(R.id.iv_expand)
    public ImageView ivExpand;

    public LoginFaqHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        /**
         * To show hide answers of the clicked question
         */
        rlQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only VISIBLE counts as open, so an answer that starts INVISIBLE or GONE is shown
                // on the first tap.
                if (tvAnswer.getVisibility() == View.VISIBLE) {
                    tvAnswer.setVisibility(View.GONE);
                    ivExpand.setBackgroundResource(R.drawable.expand_button);
                } else {
                    tvAnswer.setVisibility(View.VISIBLE);
                    ivExpand.setBackgroundResource(R.drawable.collapse_button);
                }
            }
        });
    }
}
