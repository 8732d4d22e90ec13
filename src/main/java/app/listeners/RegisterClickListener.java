/*
 * Handles clicks on the registration screen: action 0 or 1 closes the screen, and any other value
 * runs the screen's registration handler.
 */
package app.listeners;

import android.view.View;

import com.obnodex.app.ui.account.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterClickListener implements View.OnClickListener {
    
    public final RegisterActivity activity;
    public final int action;

    public RegisterClickListener(RegisterActivity hostActivity, int actionType) {
        this.activity = hostActivity;
        this.action = actionType;
    }

    @Override
    public void onClick(View v) {
        
        // Codes 0 and 1 behave the same; only other values reach handleRegister.
        if (this.action == 0) {
            
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            this.activity.finish();
            
        } else if (this.action == 1) {
            
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            this.activity.finish();
            
        } else {
            
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            this.activity.handleRegister();
        }
    }
}
