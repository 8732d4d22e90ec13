package app.home;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;

/** Dismisses the dialog on tap. */
public final /* synthetic */ class DismissDialogListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ AlertDialog dialog;

    public /* synthetic */ DismissDialogListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every value of kind takes the same path, so any tap dismisses the dialog whatever kind
        // it was built with.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
        }
    }
}
