/*
 * Opens a market's screen when its view is clicked, and the constructor used fixes which screen.
 * Kind 0 opens ChartDetailActivity with type "main" and the market's id and name. Kind 1 opens
 * SubgamesActivity with the id, the name and a default_bet_on value. Both start the activity from
 * the fragment using the stored context.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obnodex.app.data.model.MarketModel;
import com.obnodex.app.ui.content.ChartDetailActivity;
import com.obnodex.app.ui.play.SubgamesActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/** Opens the market's chart or its subgames. */
public final class MarketClickListener implements View.OnClickListener {
    /**
     * 0 for the chart and 1 for subgames. Only the constructors set it, and they differ just in
     * parameter order.
     */
    public final int kind;
    public final MarketModel market;
    public final HomeMarketsFragment fragment;
    public final Context context;

    /**
     * The parameter order (fragment, context, market) selects kind 0.
     */
    public MarketClickListener(HomeMarketsFragment homeMarketsFragment, Context context, MarketModel marketModel) {
        this.kind = 0;
        this.fragment = homeMarketsFragment;
        this.context = context;
        this.market = marketModel;
    }

    /**
     * The parameter order (market, fragment, context) selects kind 1.
     */
    public MarketClickListener(MarketModel marketModel, HomeMarketsFragment homeMarketsFragment, Context context) {
        this.kind = 1;
        this.market = marketModel;
        this.fragment = homeMarketsFragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HomeMarketsFragment fragment = this.fragment;
                Context ctx = this.context;
                MarketModel market = this.market;
                // Each check throws if its captured value is null, before any intent is built.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(ctx, "$ctx");
                Intrinsics.checkNotNullParameter(market, "$m");
                fragment.startActivity(new Intent(ctx, ChartDetailActivity.class).putExtra("type", "main").putExtra("game_id", market.getId()).putExtra("game_name", market.getName()));
                return;
            }
            default: {
                MarketModel market = this.market;
                Intrinsics.checkNotNullParameter(market, "$m");
                HomeMarketsFragment fragment = this.fragment;
                Context ctx = this.context;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(ctx, "$ctx");
                // A null or blank value is sent as "open", so
                // default_bet_on is never null.
                String defaultBetOn = market.getDefaultBetOn();
                if (defaultBetOn == null) {
                    defaultBetOn = "open";
                }
                // This runs after the null case, so isBlank never sees null; "" and "  " both
                // become "open".
                if (StringsKt.isBlank(defaultBetOn)) {
                    defaultBetOn = "open";
                }
                fragment.startActivity(new Intent(ctx, SubgamesActivity.class).putExtra("game_id", market.getId()).putExtra("game_name", market.getName()).putExtra("default_bet_on", defaultBetOn));
                return;
            }
        }
    }
}
