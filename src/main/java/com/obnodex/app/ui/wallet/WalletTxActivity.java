package com.obnodex.app.ui.wallet;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obnodex.app.databinding.ActivityWalletTxBinding;

import app.auth.login.ActionClickListener;
import adapters.WalletTxAdapter;

/**
 * Setup order: inflate the binding and set it as content before wiring its views. The adapter is
 * attached to the list before the load starts and is then passed to that load.
 */
public final class WalletTxActivity extends base.OtpHost {
    public static final int ZERO_CODE;

    static {
        ZERO_CODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWalletTxBinding b = ActivityWalletTxBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        b.btnBack.setOnClickListener(new ActionClickListener(this, 18));

        WalletTxAdapter adapter = new WalletTxAdapter(5);
        b.rvTx.setLayoutManager(new LinearLayoutManager(b.rvTx.getContext()));
        b.rvTx.setAdapter(adapter);

        com.bumptech.glide.d_2.P(com.bumptech.glide.d_2.J(this), null, new LoadTxCoroutine(adapter, null), 3);
    }
}
