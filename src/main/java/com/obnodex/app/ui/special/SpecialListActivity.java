/*
 * List screen whose title and header depend on the "kind" extra. Gali and jackpot are forwarded to
 * JackpotListActivity, a fixed set of kinds get a plain title, and anything else is shown as the
 * starline screen with a balance line and a rates header. Every kind loads through
 * SpecialListLoader on creation and on swipe, but only starline reloads on resume. The static
 * helpers fill the rates header from a map of rates keyed by game type, falling back to fixed
 * defaults.
 */
package com.obnodex.app.ui.special;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.text.StringsKt;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.obnodex.app.databinding.ActivityListBinding;

import androidx.core.view.WindowInsetsControllerCompat;

import base.BaseActivity;

import java.util.Map;



import app.ui.special.SpecialListLoader;
import app.ui.special.SpecialBalanceCallback;

import com.obnodex.app.data.repo.WalletRepository;


public final class SpecialListActivity extends BaseActivity {
    public ActivityListBinding binding;
    /**
     * Defaults to starline, and onCreate also resets it to starline when the extra is missing.
     */
    public String kind = "starline";

    @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kind = getIntent().getStringExtra("kind");
        if (kind == null) kind = "starline";

        // Gali and jackpot games have their own screen
        if ("gali".equals(kind) || "jackpot".equals(kind)) {
            startActivity(new Intent(this, JackpotListActivity.class));
            finish();
            return;
        }

        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Status bar setup
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);

        // Unknown kinds, including "starline" itself, fall into the default branch and get the
        // starline header.
        switch (kind) {
            case "rates":
                binding.tvTitle.setText("Game Rates");
                binding.tvSubtitle.setVisibility(View.GONE);
                break;
            case "charts":
                binding.tvTitle.setText("Charts");
                binding.tvSubtitle.setVisibility(View.GONE);
                break;
            case "refer":
                binding.tvTitle.setText("Refer & Earn");
                binding.tvSubtitle.setVisibility(View.GONE);
                break;
            case "contact":
                binding.tvTitle.setText("Contact Us");
                binding.tvSubtitle.setVisibility(View.GONE);
                break;
            case "notice":
                binding.tvTitle.setText("Notice Board");
                binding.tvSubtitle.setVisibility(View.GONE);
                break;
            case "language":
                binding.tvTitle.setText("Language");
                binding.tvSubtitle.setVisibility(View.GONE);
                break;
            case "feedback":
                binding.tvTitle.setText("Submit Feedback");
                binding.tvSubtitle.setVisibility(View.GONE);
                break;
            default:
                // Starline - show rich header
                getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
                Window starlineWindow = getWindow();
                new WindowInsetsControllerCompat(starlineWindow, starlineWindow.getDecorView()).setAppearanceLightStatusBars(false);
                binding.tvTitle.setTextColor(Color.WHITE);
                binding.tvTitle.setText("STARLINE GAMES");
                binding.tvSubtitle.setVisibility(View.GONE);
                binding.tvHeaderBal.setVisibility(View.VISIBLE);
                binding.ratesHeader.getRoot().setVisibility(View.VISIBLE);

                // Only the starline view observes the wallet, since only it shows the header
                // balance.
                WalletRepository.observe(this, new SpecialBalanceCallback(this));
                break;
        }

        binding.btnBack.setOnClickListener(v -> finish());
        binding.swipeRefresh.setOnRefreshListener(this::loadResults);
        binding.rvList.setLayoutManager(new LinearLayoutManager(binding.rvList.getContext()));
        loadResults();
    }

    @Override public final void onResume() {
        super.onResume();
        if (binding == null) return; // kind-redirect path: onCreate returned early
        // Refresh starline results when coming back
        if ("starline".equals(kind)) loadResults();
    }

    /**
     * Launches SpecialListLoader in the lifecycle scope; it is the one loading path for creation,
     * swipe and the starline resume.
     */
    public final void loadResults() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpecialListLoader(this, null));
    }

    /**
     * Each line uses the first matching key or a default. With rates {"single_pana": 150.0},
     * SINGLE_PANNA has no match and SINGLE_PANA matches ignoring case, so the text is "Single
     * Pana: 1-150"; an absent single rate gives "Single Digit: 1-10".
     */
    public static final void updateRates(@NonNull SpecialListActivity activity, @Nullable Map<String, Double> rates) {
        activity.binding.ratesHeader.tvRateSingle.setText("Single Digit: " + formatRate(findRate(10.0, rates, "SINGLE", "single")));
        activity.binding.ratesHeader.tvRateSp.setText("Single Pana: " + formatRate(findRate(160.0, rates,
                "SINGLE_PANNA", "SINGLE_PANA", "single_panna")));
        activity.binding.ratesHeader.tvRateDp.setText("Double Pana: " + formatRate(findRate(320.0, rates,
                "DOUBLE_PANNA", "DOUBLE_PANA", "double_panna")));
        activity.binding.ratesHeader.tvRateTp.setText("Triple Pana: " + formatRate(findRate(1000.0, rates,
                "TRIPLE_PANNA", "TRIPLE_PANA", "triple_panna")));
    }

    // Whole rates are shown without a fraction
    public static String formatRate(double rate) {
        // The cast truncates toward zero, and a gap under 0.001 counts as whole: 10.0 gives "1-10"
        // and 9.5 gives "1-9.5".
        long whole = (long) rate;
        return "1-" + (Math.abs(rate - whole) < 0.001 ? String.valueOf(whole) : String.valueOf(rate));
    }

    // Returns the value of the first key found (case-insensitive), else the fallback
    public static double findRate(double fallback, @Nullable Map<String, Double> rates, String... keys) {
        // A null or empty map returns the fallback at once. Keys are tried in the given order, so
        // an earlier key wins even if a later one also exists; for each key the map is scanned in
        // its own iteration order and the first case-insensitive match is taken.
        if (rates != null && !rates.isEmpty()) {
            for (String key : keys) {
                Map.Entry<String, Double> match = null;
                for (Map.Entry<String, Double> entry : rates.entrySet()) {
                    if (StringsKt.equals(entry.getKey(), key, true)) {
                        match = entry;
                        break;
                    }
                }
                if (match != null) {
                    return match.getValue();
                }
            }
        }
        return fallback;
    }

}
