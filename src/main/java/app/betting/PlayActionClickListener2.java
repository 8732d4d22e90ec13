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

import r3.ApkDownloader;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PlayActionClickListener2 implements View.OnClickListener {
    // 0: toggle a jackpot chip, 1: save the server URL, otherwise: start an app update
    public final int action;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public PlayActionClickListener2(Object obj, Object obj2, Object obj3, int i) {
        this.action = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                JackpotPlayActivity jackpotPlayActivity = (JackpotPlayActivity) this.arg1;
                String str = (String) this.arg2;
                TextView textView = (TextView) this.arg3;
                int i = JackpotPlayActivity.DEFAULT_VALUE;
                b5.f_2.l(jackpotPlayActivity, "this$0");
                b5.f_2.l(str, "$trip");
                b5.f_2.l(textView, "$this_apply");
                if (jackpotPlayActivity.selectedChips.contains(str)) {
                    jackpotPlayActivity.selectedChips.remove(str);
                } else {
                    jackpotPlayActivity.selectedChips.add(str);
                }
                if (jackpotPlayActivity.selectedChips.contains(str)) {
                    textView.setBackgroundResource(R.drawable.bg_jackpot_tab_selected);
                    textView.setTextColor(-1);
                    return;
                } else {
                    textView.setBackgroundResource(R.drawable.bg_jackpot_tab_unselected);
                    textView.setTextColor(Color.parseColor("#7A0C1F"));
                    return;
                }
            case 1:
                ActivityServerConfigBinding activityServerConfigBinding = (ActivityServerConfigBinding) this.arg1;
                ServerConfigActivity serverConfigActivity = (ServerConfigActivity) this.arg2;
                AppPrefs appPrefs = (AppPrefs) this.arg3;
                int i2 = ServerConfigActivity.defaultValue;
                b5.f_2.l(activityServerConfigBinding, "$binding");
                b5.f_2.l(serverConfigActivity, "this$0");
                b5.f_2.l(appPrefs, "$prefs");
                Editable text = activityServerConfigBinding.etBaseUrl.getText();
                String obj = text != null ? text.toString() : null;
                if (obj == null) {
                    obj = "";
                }
                String obj2 = l6.m_2.R0(obj).toString();
                if (l6.m_2.K0(obj2, "http://", false) || l6.m_2.K0(obj2, "https://", false)) {
                    if (!l6.m_2.l0(obj2, "/", false)) {
                        obj2 = obj2.concat("/");
                    }
                    appPrefs.setBaseUrl(obj2);
                    RetrofitClient.INSTANCE.reset();
                    Toast.makeText(serverConfigActivity, "Saved: " + appPrefs.getBaseUrl(), 0).show();
                    serverConfigActivity.finish();
                    return;
                }
                Toast.makeText(serverConfigActivity, "URL must start with http:// or https://", 1).show();
                return;
            default:
                AppUpdatePayload appUpdatePayload = (AppUpdatePayload) this.arg1;
                androidx.appcompat.app.AppCompatDialog dialog = (androidx.appcompat.app.AlertDialog) this.arg2;
                Activity activity = (Activity) this.arg3;
                b5.f_2.l(appUpdatePayload, "$update");
                b5.f_2.l(dialog, "$dialog");
                b5.f_2.l(activity, "$activity");
                String apkUrl = appUpdatePayload.getApkUrl();
                if (apkUrl == null || l6.m_2.v0(apkUrl)) {
                    Toast.makeText(activity, "Invalid update URL", 0).show();
                    return;
                }
                if (!appUpdatePayload.getForceUpdate()) {
                    dialog.dismiss();
                }
                AtomicBoolean isDownloading = ApkDownloader.isDownloading;
                String latestVersionName = appUpdatePayload.getLatestVersionName();
                if (latestVersionName == null) {
                    latestVersionName = "update";
                }
                ApkDownloader.download(activity, apkUrl, latestVersionName);
                return;
        }
    }
}
