/*
 * RecyclerView adapter that shows StarlineType entries as sub-game tiles. It inflates
 * ItemSubgameBinding rows, can force every row to a fixed pixel height, and picks an icon and
 * accent color from each item's type key. Both the whole row and its llGame area forward clicks
 * with the item to the same callback. One selected flag sets the alpha for all rows together.
 */
package app.betting;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;
import androidx.recyclerview.widget.RecyclerView;

import com.obnodex.app.R;
import com.obnodex.app.data.model.StarlineType;
import com.obnodex.app.databinding.ItemSubgameBinding;
import com.obnodex.app.ui.play.JackpotSubgamesActivity;

import kotlin.text.Regex;

import androidx.core.graphics.ColorUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class SubgameAdapter extends RecyclerView.Adapter {
    /**
     * Row height in pixels, set from outside before binding. At 0 or below, rows keep their
     * inflated height. A change shows only on rows bound after it.
     */
    public int itemHeight;
    public final List items;
    public final Function1 onClick;
    public final boolean selected;

    public SubgameAdapter(List items, Function1 onClick, boolean selected) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubgameViewHolder subgameViewHolder = (SubgameViewHolder) holder;
        StarlineType starlineType = (StarlineType) this.items.get(position);
        int height = this.itemHeight;
        Intrinsics.checkNotNullParameter(starlineType, "t");
        Function1 onClick = this.onClick;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        ItemSubgameBinding itemSubgameBinding = subgameViewHolder.binding;
        Intrinsics.checkNotNullParameter(itemSubgameBinding, "b");
        // The forced-height block runs only for a positive height, so a fresh adapter leaves the
        // layout untouched.
        if (height > 0) {
            ViewGroup.LayoutParams layoutParams = itemSubgameBinding.getRoot().getLayoutParams();
            if (layoutParams == null) {
                // A root with no params gets new full-width params. The check below then applies
                // the height, because the new params already carry it but are not yet set on the
                // view.
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            // Params are set again only when the height differs, which avoids a layout request on
            // each bind of an already sized row.
            if (layoutParams.height != height) {
                layoutParams.height = height;
                itemSubgameBinding.getRoot().setLayoutParams(layoutParams);
            }
            ViewGroup.LayoutParams layoutParams2 = itemSubgameBinding.llGame.getLayoutParams();
            // llGame fills the forced row height.
            if (layoutParams2 != null && layoutParams2.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                itemSubgameBinding.llGame.setLayoutParams(layoutParams2);
            }
            View view = itemSubgameBinding.llSubRow;
            Intrinsics.checkNotNullExpressionValue(view, "llSubRow");
            ViewGroup.LayoutParams layoutParams3 = view.getLayoutParams();
            LinearLayout.LayoutParams layoutParams4 = layoutParams3 instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams3 : null;
            // Height 0 with weight 1 makes llSubRow take the space left in its LinearLayout
            // parent. For example, in a 300 px row, a 100 px sibling leaves it 200 px. If the
            // parent params are not LinearLayout params, this step is skipped.
            if (layoutParams4 != null && (layoutParams4.height != 0 || Float.compare(layoutParams4.weight, 1.0f) != 0)) {
                layoutParams4.height = 0;
                layoutParams4.weight = 1.0f;
                view.setLayoutParams(layoutParams4);
            }
        }
        Regex subgamesConstants = JackpotSubgamesActivity.timePattern;
        itemSubgameBinding.tvSubName.setText(starlineType.getName());
        ImageView imageView = itemSubgameBinding.ivSubIcon;
        String typeKey = starlineType.getTypeKey();
        int iHashCode = typeKey.hashCode();
        int iconRes = R.drawable.ic_game_single_digit;
        // The switch matches the key's hash and then confirms with equals, because different
        // strings can share a hash. single_digit and every key that does not match keep the
        // default single-digit icon.
        switch (iHashCode) {
            case 883899107:
                if (typeKey.equals("triple_panel")) {
                    iconRes = R.drawable.ic_game_triple_pana;
                }
                break;
            case 1385826326:
                if (typeKey.equals("double_panel")) {
                    iconRes = R.drawable.ic_game_double_pana;
                }
                break;
            case 2136279670:
                typeKey.equals("single_digit");
                break;
            case 2147130189:
                if (typeKey.equals("single_panel")) {
                    iconRes = R.drawable.ic_game_single_pana;
                }
                break;
        }
        imageView.setImageResource(iconRes);
        // A color filter left from an earlier bind is cleared so that only the tint below colors
        // the icon.
        itemSubgameBinding.ivSubIcon.clearColorFilter();
        String colorKey = starlineType.getTypeKey();
        // Each known key has its own hex color. Any other key, including an unknown one, falls
        // back to the last color in the chain.
        int color = Color.parseColor(Intrinsics.areEqual(colorKey, "triple_panel") ? "#00897B" : Intrinsics.areEqual(colorKey, "double_panel") ? "#3949AB" : Intrinsics.areEqual(colorKey, "single_digit") ? "#E91E8C" : Intrinsics.areEqual(colorKey, "single_panel") ? "#8E24AA" : "#C2183A");
        itemSubgameBinding.ivSubIcon.setImageTintList(ColorStateList.valueOf(color));
        itemSubgameBinding.flSubCircle.setVisibility(View.VISIBLE);
        itemSubgameBinding.flSubCircle.setBackgroundResource(R.drawable.bg_sub_icon_circle);
        // The circle behind the icon uses the same color at alpha 32 of 255, which is about 12.5%
        // opacity, so it stays a pale wash of the accent.
        itemSubgameBinding.flSubCircle.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, 32)));
        // Visibility is reset on every bind because recycled holders keep their previous state.
        itemSubgameBinding.tvSubIcon.setVisibility(View.GONE);
        itemSubgameBinding.ivSubIcon.setVisibility(View.VISIBLE);
        itemSubgameBinding.vSubUnderline.setVisibility(View.VISIBLE);
        itemSubgameBinding.vSubUnderline.setBackgroundColor(color);
        float alpha = this.selected ? 1.0f : 0.5f;
        View row = subgameViewHolder.itemView;
        row.setAlpha(alpha);
        // Rows are re-enabled on every bind, so a recycled row never stays disabled from an
        // earlier state.
        row.setEnabled(true);
        // Both the row and llGame get a listener, so a tap that llGame consumes still reaches the
        // callback with the same item. Kinds 0 and 1 behave alike.
        row.setOnClickListener(new StarlineClickListener(onClick, starlineType, 0));
        itemSubgameBinding.llGame.setOnClickListener(new StarlineClickListener(onClick, starlineType, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemSubgameBinding itemSubgameBindingInflate = ItemSubgameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemSubgameBindingInflate, "inflate(...)");
        return new SubgameViewHolder(itemSubgameBindingInflate);
    }
}
