/*
 * Shows the jackpot game types for one game in a two-column grid, with the game's display time as
 * the title and a badge for whether it is open. onCreate reads the extras, sets up the grid and
 * starts a load task in the activity's lifecycle scope. bindTypes puts a list of types into an
 * adapter and sizes its cells to fit the grid's height. Tapping a type goes through openPlay,
 * which starts the matching play screen with this screen's game id and display time.
 */
package com.obnodex.app.ui.play;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import kotlin.jvm.functions.Function1;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import app.betting.GameTypeMapper;
import app.betting.JackpotSubgamesLoadTask;
import app.betting.SubgameAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.obnodex.app.R;
import com.obnodex.app.data.model.StarlineType;
import com.obnodex.app.databinding.ActivityJackpotSubgamesBinding;

import common.GridLayoutListener;
import com.obnodex.app.data.repo.WalletRepository;

import androidx.core.view.WindowInsetsControllerCompat;


import java.util.List;
import java.util.Locale;

import app.auth.login.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;


import kotlin.text.RegexOption;
import kotlin.text.Regex;

public final class JackpotSubgamesActivity extends BaseActivity {
    public ActivityJackpotSubgamesBinding binding;
    /**
     * Game id from the extras, 0 when absent; passed on to each play screen.
     */
    public int gameId;
    /**
     * Passed to the adapter and read by showOpenBadge; false until set.
     */
    public boolean isOpen;
    public String displayTime = "Jackpot";
    /**
     * Four built-in types, from single digit to triple panel, each with its mode and its bet code
     * in lowercase and uppercase forms.
     */
    public static final List gameTypes = CollectionsKt.listOf(new StarlineType[]{new StarlineType("single_digit", "Single Digit", null, "SINGLE_DIGIT", "single_digit", false, "single_digit"), new StarlineType("single_panel", "Single Panel", null, "SINGLE_PANEL", "single_panel", false, "single_panel"), new StarlineType("double_panel", "Double Panel", null, "DOUBLE_PANEL", "double_panel", false, "double_panel"), new StarlineType("triple_panel", "Triple Panel", null, "TRIPLE_PANEL", "triple_panel", false, "triple_panel")});
    public static final List typeKeys = CollectionsKt.listOf(new String[]{"single_digit", "single_panel", "double_panel", "triple_panel"});
    /**
     * Matches a clock time in any case, such as "9:30 PM" or "10:05am".
     */
    public static final Regex timePattern = new Regex("\\d{1,2}:\\d{2}\\s*(AM|PM)", RegexOption.IGNORE_CASE);

    /**
     * Binds a list of types to rvTypes; isOpen is read at this moment, so the adapter keeps the
     * value it had when the list arrived.
     */
    public static final void bindTypes(JackpotSubgamesActivity activity, List list) {
        boolean isOpen = activity.isOpen;
        Function1<StarlineType, kotlin.Unit> onTypeClick = type -> { openPlay(activity, type); return kotlin.Unit.INSTANCE; };
        SubgameAdapter adapter = new SubgameAdapter(list, onTypeClick, isOpen);
        activity.binding.rvTypes.setAdapter(adapter);
        RecyclerView rvTypes = activity.binding.rvTypes;
        int size = list.size();
        // Applies the computed cell height to the adapter and redraws all cells.
        Function1<Integer, kotlin.Unit> onSized = px -> { adapter.itemHeight = px; adapter.notifyDataSetChanged(); return kotlin.Unit.INSTANCE; };
        // An empty list gets the adapter but no sizing.
        if (size > 0) {
            // Size the grid cells once the list has been laid out and has a height
            if (rvTypes.getHeight() > 0) {
                // The 2 is the same column count as the GridLayoutManager set in onCreate.
                GridLayoutListener.fit(rvTypes, size, 2, 74, 104, onSized);
            } else {
                rvTypes.getViewTreeObserver().addOnGlobalLayoutListener(new GridLayoutListener(rvTypes, size, 2, 74, 104, onSized));
            }
        }
    }

    /**
     * A tapped type opens its play screen with the extras it reads: the game, the type's mode and
     * bet code, its name and the display time shown here. The gali type (GameTypeMapper) plays on
     * GaliPlayActivity, every other type on JackpotPlayActivity.
     */
    public static final void openPlay(JackpotSubgamesActivity activity, StarlineType type) {
        Class<?> screen = GameTypeMapper.GALI.equals(type.getMode()) ? GaliPlayActivity.class : JackpotPlayActivity.class;
        activity.startActivity(new Intent(activity, screen)
                .putExtra("game_id", activity.gameId)
                .putExtra("mode", type.getMode())
                .putExtra("bet_type", type.getBetType())
                .putExtra("type_name", type.getName())
                .putExtra("display_time", activity.displayTime));
    }

    /**
     * Always makes the badge visible: "OPEN" in the header colour on the open background,
     * otherwise "CLOSED" in another colour on the closed background.
     */
    public static final void showOpenBadge(JackpotSubgamesActivity activity) {
        activity.binding.tvOpenBadge.setVisibility(View.VISIBLE);
        activity.binding.tvOpenBadge.setText(activity.isOpen ? "OPEN" : "CLOSED");
        activity.binding.tvOpenBadge.setTextColor(Color.parseColor(activity.isOpen ? "#7A0C1F" : "#E20600"));
        activity.binding.tvOpenBadge.setBackgroundResource(activity.isOpen ? R.drawable.bg_open_badge : R.drawable.bg_sara_status_closed);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        // Light status bar icons off, matching the dark header colour
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);
        ActivityJackpotSubgamesBinding inflate = ActivityJackpotSubgamesBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        this.gameId = getIntent().getIntExtra("game_id", 0);
        String displayTimeExtra = getIntent().getStringExtra("display_time");
        // A missing display time falls back to "Jackpot", which showTitle uppercases.
        this.displayTime = displayTimeExtra == null ? "Jackpot" : displayTimeExtra;
        showTitle(this.displayTime);
        this.binding.btnBack.setOnClickListener(new ActionClickListener(this, 11));
        WalletRepository.bindBalance(this, this.binding.tvBal);
        // Two columns, matching the column count bindTypes uses when it sizes the cells.
        this.binding.rvTypes.setLayoutManager(new GridLayoutManager(this.binding.rvTypes.getContext(), 2));
        this.binding.rvTypes.setNestedScrollingEnabled(false);
        // The binding and layout manager are in place before the task starts; the lifecycle scope
        // cancels the task when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JackpotSubgamesLoadTask(this, null));
    }

    /**
     * Trims and uppercases the name, e.g. " 11:00 am " shows "11:00 AM"; a blank name shows
     * "JACKPOT". The right-hand time view is hidden either way.
     */
    public final void showTitle(String gameName) {
        String name = StringsKt.trim(gameName).toString();
        String title;
        if (!StringsKt.isBlank(name)) {
            title = name.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(title, "toUpperCase(...)");
        } else {
            title = "JACKPOT";
        }
        this.binding.tvTitle.setText(title);
        this.binding.tvRightTime.setVisibility(View.GONE);
    }
}
