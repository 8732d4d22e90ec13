/*
 * One click listener serves three screens, and the action code decides which one. The constructor
 * stores three untyped arguments, and each branch of onClick casts them to the types that branch
 * needs. Action 0 toggles a string in the jackpot screen's selectedChips and restyles the tapped
 * TextView to match. Action 1 validates the typed base URL, saves it to prefs, resets the Retrofit
 * client and closes the server screen. Any other code starts an APK download from an update
 * payload.
 */
package app.betting;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obnodex.app.R;
import com.obnodex.app.data.api.RetrofitClient;
import com.obnodex.app.data.model.AppUpdatePayload;
import com.obnodex.app.data.prefs.AppPrefs;
import com.obnodex.app.databinding.ActivityServerConfigBinding;
import com.obnodex.app.ui.play.JackpotPlayActivity;
import com.obnodex.app.ui.server.ServerConfigActivity;

import com.obnodex.app.ui.system.ApkDownloader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChipUrlUpdateClickListener implements View.OnClickListener {
    // 0: toggle a jackpot str, 1: save the server URL, otherwise: start an app update
    public final int action;
    /**
     * What arg1 to arg3 hold depends on the action. The casts in onClick would throw
     * ClassCastException at click time if the constructor were given the wrong types for that
     * action.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Arguments are stored in the order given, with the action code passed last.
     */
    public ChipUrlUpdateClickListener(Object first, Object second, Object third, int action) {
        this.action = action;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                JackpotPlayActivity jackpotPlayActivity = (JackpotPlayActivity) this.arg1;
                String str = (String) this.arg2;
                TextView textView = (TextView) this.arg3;
                // Each check throws if its argument is null, so a null argument fails before any
                // selection or view is changed.
                Intrinsics.checkNotNullParameter(jackpotPlayActivity, "this$0");
                Intrinsics.checkNotNullParameter(str, "$trip");
                Intrinsics.checkNotNullParameter(textView, "$this_apply");
                // The second contains check reads the set after the toggle. A chip that was
                // selected gets the unselected style, and the reverse.
                if (jackpotPlayActivity.selectedChips.contains(str)) {
                    jackpotPlayActivity.selectedChips.remove(str);
                } else {
                    jackpotPlayActivity.selectedChips.add(str);
                }
                if (jackpotPlayActivity.selectedChips.contains(str)) {
                    textView.setBackgroundResource(R.drawable.bg_jackpot_tab_selected);
                    textView.setTextColor(Color.WHITE);
                    return;
                } else {
                    textView.setBackgroundResource(R.drawable.bg_jackpot_tab_unselected);
                    textView.setTextColor(Color.parseColor("#7A0C1F"));
                    return;
                }
            case 1:
                ActivityServerConfigBinding binding = (ActivityServerConfigBinding) this.arg1;
                ServerConfigActivity serverConfigActivity = (ServerConfigActivity) this.arg2;
                AppPrefs appPrefs = (AppPrefs) this.arg3;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(serverConfigActivity, "this$0");
                Intrinsics.checkNotNullParameter(appPrefs, "$prefs");
                // Null text becomes an empty string, which fails the scheme check below and shows
                // the error toast.
                Editable text = binding.etBaseUrl.getText();
                String typed = text != null ? text.toString() : null;
                if (typed == null) {
                    typed = "";
                }
                String url = StringsKt.trim(typed).toString();
                // The prefix match is case sensitive, so an uppercase scheme is rejected. A URL
                // without a trailing slash gets one appended before it is saved.
                if (StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false)) {
                    if (!StringsKt.endsWith(url, "/", false)) {
                        url = url.concat("/");
                    }
                    appPrefs.setBaseUrl(url);
                    RetrofitClient.INSTANCE.reset();
                    // The toast reads the URL back from prefs instead of using the local value.
                    Toast.makeText(serverConfigActivity, "Saved: " + appPrefs.getBaseUrl(), Toast.LENGTH_SHORT).show();
                    serverConfigActivity.finish();
                    return;
                }
                Toast.makeText(serverConfigActivity, "URL must start with http:// or https://", Toast.LENGTH_LONG).show();
                return;
            default:
                AppUpdatePayload appUpdatePayload = (AppUpdatePayload) this.arg1;
                androidx.appcompat.app.AppCompatDialog dialog = (androidx.appcompat.app.AlertDialog) this.arg2;
                Activity activity = (Activity) this.arg3;
                Intrinsics.checkNotNullParameter(appUpdatePayload, "$update");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                String apkUrl = appUpdatePayload.getApkUrl();
                // A null or blank APK URL returns before the dismiss step, so the update dialog
                // stays open.
                if (apkUrl == null || StringsKt.isBlank(apkUrl)) {
                    Toast.makeText(activity, "Invalid update URL", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A forced update leaves the dialog showing while the download starts. Otherwise
                // the dialog is dismissed first.
                if (!appUpdatePayload.getForceUpdate()) {
                    dialog.dismiss();
                }
                String latestVersionName = appUpdatePayload.getLatestVersionName();
                if (latestVersionName == null) {
                    // A missing version name is passed to the download as "update".
                    latestVersionName = "update";
                }
                ApkDownloader.download(activity, apkUrl, latestVersionName);
                return;
        }
    }
}
