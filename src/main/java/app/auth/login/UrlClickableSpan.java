/*
 * Turns a stretch of text into a link that opens a path relative to the configured server address
 * in an external app. It draws the link grey, underlined and bold-looking.
 */
package app.auth.login;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.obnodex.app.ui.auth.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class UrlClickableSpan extends ClickableSpan {
    public final LoginActivity activity;
    public final String url;

    public UrlClickableSpan(LoginActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        LoginActivity loginActivity = this.activity;
        // Trailing slashes are trimmed from the base before exactly one slash is added, so base
        // "x//" with url "terms" gives "x/terms".
        String link = StringsKt.trimEnd(loginActivity.getAppPrefs().getBaseUrl(), '/') + "/" + this.url;
        try {
            // Failures such as no app handling the link are swallowed, so the tap then does
            // nothing.
            loginActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
        } catch (Exception e) {
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        textPaint.setColor(Color.parseColor("#B0B0B0"));
        textPaint.setUnderlineText(true);
        textPaint.setFakeBoldText(true);
    }
}
