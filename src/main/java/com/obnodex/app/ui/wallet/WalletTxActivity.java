/*
 * Shows a vertical list of transactions. It inflates its layout, wires the back button, attaches a
 * BidAdapter built with argument 5, and starts a coroutine that loads rows into that same adapter.
 */
package com.obnodex.app.ui.wallet;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obnodex.app.databinding.ActivityWalletTxBinding;

import app.auth.login.ActionClickListener;
import app.ui.bid.BidAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WalletTxActivity extends base.OtpHost {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWalletTxBinding binding = ActivityWalletTxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(new ActionClickListener(this, 18));

        BidAdapter adapter = new BidAdapter(5);
        // The layout manager and adapter are set before loading starts, so the coroutine can fill
        // a list that is already attached.
        binding.rvTx.setLayoutManager(new LinearLayoutManager(binding.rvTx.getContext()));
        binding.rvTx.setAdapter(adapter);

        // Launched on the activity's lifecycleScope, so loading is cancelled if the screen is
        // destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTxCoroutine(adapter, null));
    }
}
