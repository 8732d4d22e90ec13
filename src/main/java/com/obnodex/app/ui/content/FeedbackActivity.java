/*
 * Feedback screen with a five-star rating. onCreate gathers the five star views into starViews and
 * gives each a click listener carrying its zero-based position. It then wires the back and submit
 * buttons and launches FeedbackLoader in the activity's lifecycle scope.
 */
package com.obnodex.app.ui.content;

import android.os.Bundle;
import android.widget.TextView;

import base.BaseActivity;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import com.obnodex.app.databinding.ActivityFeedbackBinding;

import app.ui.adapter.FeedbackClickListener;
import contentactions.FeedbackLoader;
import app.ui.adapter.ActionClickListener;

import java.util.List;

public final class FeedbackActivity extends BaseActivity {
    public ActivityFeedbackBinding binding;
    /**
     * Starts at 0, and nothing in onCreate changes it.
     */
    public int rating;
    /**
     * Raw list holding the star TextViews in order, from star1 to star5.
     */
    public List starViews;
    public String feedbackText = "";
    /** Support WhatsApp number (digits) that FeedbackLoader fills; blank until then. */
    public String whatsappNumber = "";

    public FeedbackActivity() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFeedbackBinding binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        this.binding = binding;
        setContentView(binding.getRoot());
        // The array order fixes each star's index: star1 gets 0 and star5 gets 4.
        TextView[] views = new TextView[5];
        views[0] = binding.star1;
        views[1] = binding.star2;
        views[2] = binding.star3;
        views[3] = binding.star4;
        views[4] = binding.star5;
        // Each star gets a listener carrying its index
        int index = 0;
        // starViews is assigned in the loop header, so the list exists before the first listener
        // is attached. index advances once per star, giving 0 through 4.
        for (Object star : starViews = CollectionsKt.listOf(views)) {
            ((TextView) star).setOnClickListener(new ActionClickListener(this, index, 0));
            index++;
        }
        binding.btnBack.setOnClickListener(new FeedbackClickListener(this, 0));
        binding.btnSubmit.setOnClickListener(new FeedbackClickListener(this, 1));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedbackLoader(this, null));
    }
}
