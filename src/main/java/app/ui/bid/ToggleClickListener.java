package app.ui.bid;

import android.view.View;

/** A row tap of the filter sheet: runs its FilterToggleListener. */
public final class ToggleClickListener implements View.OnClickListener {
    public final FilterToggleListener toggle;
    public final int kind;

    public ToggleClickListener(FilterToggleListener toggle, int kind) {
        this.toggle = toggle;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        toggle.invoke();
    }
}
