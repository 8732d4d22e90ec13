package com.obnodex.app.ui.special;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.d_2;
import com.obnodex.app.databinding.ActivityJackpotListBinding;

import e.DecorViewHelper;

import f3.BaseActivity;

import app.view.LegacyStatusBarController;
import app.view.MarshmallowStatusBarController;
import app.view.OreoStatusBarController;
import app.view.R30StatusBarController;

import app.ui.special.JackpotListLoader;
import app.ui.special.JackpotBalanceCallback;

import r3.WalletRepository;

import y4.StatusBarController;

/**
 * Jackpot list screen. SpecialListActivity also redirects its "gali" and "jackpot" kinds here.
 */
public final class JackpotListActivity extends BaseActivity {
    public static final int defaultValue = 0;

    public ActivityJackpotListBinding b;

    @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityJackpotListBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        Window window = getWindow();
        DecorViewHelper helper = new DecorViewHelper(getWindow().getDecorView(), 16);
        // Pick the status bar controller matching the platform version
        int sdk = Build.VERSION.SDK_INT;
        StatusBarController controller;
        // The API 30+ controller is built from the insets controller and needs the window assigned
        // after construction. Older levels are picked at the 26 and 23 thresholds.
        if (sdk >= 30) {
            R30StatusBarController r30 = new R30StatusBarController(window.getInsetsController(), helper);
            controller = r30;
            r30.window = window;
        } else {
            controller = sdk >= 26 ? new OreoStatusBarController(window, helper)
                    : sdk >= 23 ? new MarshmallowStatusBarController(window, helper)
                    : new LegacyStatusBarController(window, helper);
        }
        // false asks for light status bar icons, which suit the dark red bar color set above.
        controller.setLightStatusBars(false);

        b.btnBack.setOnClickListener(v -> finish());
        b.swipeRefresh.setOnRefreshListener(this::loadJackpots);
        b.rvList.setLayoutManager(new LinearLayoutManager(this));

        // The wallet is observed for this activity's lifetime, in addition to the list loads.
        WalletRepository.observe(this, new JackpotBalanceCallback(this));

        loadJackpots();
    }

    public final void loadJackpots() {
        d_2.P(d_2.J(this), null, new JackpotListLoader(this, null), 3);
    }

    /**
     * Reloads every time the screen comes to the front. On first start this runs right after the
     * load in onCreate.
     */
    @Override public final void onResume() {
        super.onResume();
        loadJackpots();
    }

}
