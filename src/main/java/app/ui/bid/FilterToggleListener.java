/*
 * Implements Function0 returning Unit, so Kotlin code can hold and call it as a no-argument
 * function.
 */
package app.ui.bid;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Toggles one game in the sheet's selection (the adapter's payload set) and redraws its row. */
public final class FilterToggleListener implements Function0<Unit> {
    public final GameFilterAdapter adapter;
    public final String name;
    public final int position;
    public final int kind;

    public FilterToggleListener(GameFilterAdapter adapter, String name, int position, int kind) {
        this.adapter = adapter;
        this.name = name;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        Set selected = (Set) adapter.payload;
        // remove returns false only when the name was absent, so one call either unchecks a game
        // or, on false, checks it.
        if (!selected.remove(name)) {
            selected.add(name);
        }
        // Only the row at position is redrawn, so position must still be the row of name.
        adapter.notifyItemChanged(position);
        return Unit.INSTANCE;
    }
}
