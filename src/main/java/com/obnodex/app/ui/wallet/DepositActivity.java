/*
 * Runs the wallet deposit flow. onCreate wires each button to a numbered DepositClickListener,
 * starts the balance observer and launches DepositMetaLoader for the payment configuration. A
 * payment goes through startPayment, DepositOrderTask and onOrderCreated, then to the gateway
 * screen, a UPI app or the UTR panel; polling and verifyPayment feed DepositStatusTask, whose
 * answer reaches onStatus and, for a final status, showResult. orderId, amount, isFinished and the
 * verification flags are shared across these steps and the helper classes.
 */
package com.obnodex.app.ui.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnodex.app.R;
import com.obnodex.app.databinding.ActivityDepositBinding;

import java.util.LinkedHashMap;
import java.util.Locale;

import app.ui.bid.GameListAdapter;
import base.BaseActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import com.obnodex.app.data.repo.WalletRepository;

/**
 * Add money: quick amounts, UPI apps, the payment gateway page, and QR or bank transfer with a UTR.
 * The buttons share one DepositClickListener each (ids 0 to 16, GPay above 16). The fields are read
 * and written by DepositClickListener, DepositMetaLoader and the coroutine blocks.
 */
public final class DepositActivity extends BaseActivity {
    /** Request code of the UPI app intents started for a result. */
    public static final int REQUEST_CODE = 4101;
    /** DepositClickListener id of the Google Pay button (any id above 16). */
    public static final int GPAY_ID = 17;

    /**
     * Set in onCreate before any listener or coroutine can run; the view helper looks everything
     * up under its root.
     */
    public ActivityDepositBinding binding;
    /**
     * Built with DepositFieldUpdater mode 1 so a tapped chip fills the amount field, and also
     * handed to DepositMetaLoader at launch.
     */
    public GameListAdapter quickAmountsAdapter;

    // Order
    public double amount = 0;
    /**
     * Server order id of the current deposit; empty until onOrderCreated, and verifyPayment does
     * nothing while it is empty.
     */
    public String orderId = "";

    // Payment configuration (DepositMetaLoader)
    public double minAmount = 0;
    /**
     * With these empty and false defaults, the refreshPaymentOptions call in onCreate hides every
     * tab, the gateway button and the BHIM and Other buttons, and selects the UPI panel.
     */
    public String supportNumber = "";
    public String mobileNumber = "";
    public String upiId = "";
    public String qr = "";
    public String bankName = "";
    public String bankAccount = "";
    public String ifscCode = "";
    /**
     * Selected tab, one of "upi", "qr" or "bank"; refreshMethods moves it to an available method.
     */
    public String paymentMode = "upi";
    public boolean gatewayEnabled = false;
    /**
     * upiAvailable only decides the BHIM and Other buttons, while upiActive below decides the UPI
     * tab.
     */
    public boolean upiAvailable = false;
    public boolean upiActive = false;
    public boolean qrAvailable = false;
    public boolean bankAvailable = false;

    // Verification of a UPI payment
    public String pendingRef = "";
    /**
     * onOrderCreated clears this and pendingRef for each new order; in this class only pendingRef
     * is then set, from the UPI app's reply.
     */
    public String fallbackRef = "";
    /**
     * True from a UPI reply that carries a reference until a final SUCCESS or FAILED status.
     */
    public boolean awaitingVerify = false;
    public boolean skipVerify = false;
    /**
     * Set by startPolling before it checks pollJob, so it is true even when a running poller is
     * kept.
     */
    public boolean isPolling = false;
    /**
     * Set by a final status in onStatus and reset by startPayment; checkOrderStatus does nothing
     * while it is true.
     */
    public boolean isFinished = false;
    /**
     * The running OrderStatusPoller job, kept so startPolling does not launch a second one while
     * it is active.
     */
    public Job pollJob;

    /** The gateway page comes back here; DepositResultAction(0) re-checks the order. */
    public final ActivityResultLauncher<Intent> gatewayLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> new DepositResultAction(0, this).invoke());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDepositBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));

        // Each button gets its own id, 0 to 16, plus GPAY_ID for Google Pay; DepositClickListener
        // chooses the action from that id.
        view(R.id.btnBack).setOnClickListener(new DepositClickListener(this, 0));
        binding.btnUpiPhonepe.setOnClickListener(new DepositClickListener(this, 1));
        binding.btnUpiPaytm.setOnClickListener(new DepositClickListener(this, 2));
        view(R.id.btnUpiBhim).setOnClickListener(new DepositClickListener(this, 3));
        view(R.id.btnUpiOther).setOnClickListener(new DepositClickListener(this, 4));
        view(R.id.btnGateway).setOnClickListener(new DepositClickListener(this, 5));
        view(R.id.btnWhatsapp).setOnClickListener(new DepositClickListener(this, 6));
        view(R.id.btnChat).setOnClickListener(new DepositClickListener(this, 7));
        view(R.id.btnCall).setOnClickListener(new DepositClickListener(this, 8));
        view(R.id.tabUpi).setOnClickListener(new DepositClickListener(this, 9));
        view(R.id.tabQr).setOnClickListener(new DepositClickListener(this, 10));
        view(R.id.tabBank).setOnClickListener(new DepositClickListener(this, 11));
        view(R.id.btnInfoUpi).setOnClickListener(new DepositClickListener(this, 12));
        view(R.id.btnInfoQr).setOnClickListener(new DepositClickListener(this, 13));
        view(R.id.btnInfoBank).setOnClickListener(new DepositClickListener(this, 14));
        binding.btnSubmitUtr.setOnClickListener(new DepositClickListener(this, 15));
        view(R.id.btnVerify).setOnClickListener(new DepositClickListener(this, 16));
        binding.btnUpiGpay.setOnClickListener(new DepositClickListener(this, GPAY_ID));
        // The QR and bank paid buttons bypass DepositClickListener and go through confirmTransfer,
        // mode 0 for QR and 1 for bank.
        view(R.id.btnPayQr).setOnClickListener(v -> confirmTransfer(0));
        view(R.id.btnPayBank).setOnClickListener(v -> confirmTransfer(1));

        // Quick amounts: a chip fills the amount field (DepositFieldUpdater mode 1)
        quickAmountsAdapter = new GameListAdapter(new DepositFieldUpdater(1, this), 7);
        RecyclerView chips = (RecyclerView) view(R.id.rvQuickAmounts);
        chips.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        chips.setAdapter(quickAmountsAdapter);

        // The balance line follows the wallet store (DepositFieldUpdater mode 0)
        WalletRepository.observe(this, new DepositFieldUpdater(0, this));

        // Applied with the default configuration before the loader is launched, so the screen
        // starts in a consistent state.
        refreshPaymentOptions(this);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DepositMetaLoader(this, quickAmountsAdapter, null));
    }

    private View view(int id) {
        return binding.getRoot().findViewById(id);
    }

    /** The amount typed in etAmount, or -1 when it is empty or not a number. */
    public final double readAmount() {
        Editable text = binding.etAmount.getText();
        String raw = text == null ? "" : text.toString().trim();
        try {
            // "500" gives 500.0, while a blank field or text such as "5o0" gives -1.
            return raw.isEmpty() ? -1 : Double.parseDouble(raw);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private boolean checkAmount(double value) {
        // Rejects zero, negatives, the -1 of readAmount and anything below minAmount: with
        // minAmount 100, 99.5 fails and 100 passes. The toast prints minAmount as a double, e.g.
        // 100.0.
        if (value <= 0 || value < minAmount) {
            Toast.makeText(this, "Please enter a valid amount (minimum ₹" + minAmount + ")", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** A UPI app button: checks the amount, then creates an order and hands its link to the app. */
    public final void launchApp(UpiApp app) {
        double value = readAmount();
        if (!checkAmount(value)) return;
        startPayment(value, "upi", app, false);
    }

    /** The QR and bank "paid" buttons ask first; TransferPayAction then creates the order. */
    private void confirmTransfer(int mode) {
        double value = readAmount();
        if (!checkAmount(value)) return;
        // The dialog shows the amount cut to whole rupees, so 250.75 reads as 250, while
        // TransferPayAction still receives the full value.
        String target = mode == 0 ? "the QR code" : "A/C " + bankAccount;
        new AlertDialog.Builder(this)
                .setTitle("Confirm deposit")
                .setMessage("Pay ₹" + (int) value + " to " + target + ", then enter the UTR / Transaction ID.")
                .setPositiveButton("Continue", (d, w) -> new TransferPayAction(mode, this, value).invoke())
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Static entry for callers that hold the activity: no UPI app and no gateway override.
     */
    public static final void startPayment(DepositActivity activity, double amount, String mode) {
        activity.startPayment(amount, mode, null, false);
    }

    /**
     * Creates a deposit order on the server for the mode ("upi", "gateway", "qr" or "bank"); the
     * answer is handled in {@link #onOrderCreated}.
     */
    public final void startPayment(double value, String mode, UpiApp app, boolean viaGateway) {
        // amount is kept before the order exists because onOrderCreated, the gateway extras and
        // onStatus read it later; isFinished is reset so status checks for the new order are not
        // skipped.
        amount = value;
        isFinished = false;
        // With viaGateway the mode sent is "gateway" whatever mode was passed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DepositOrderTask(this, value, viaGateway ? "gateway" : mode, app, null));
    }

    /** Called by DepositOrderTask with the new order. */
    public final void onOrderCreated(String mode, UpiApp app, String newOrderId, String paymentUrl, String upiIntent) {
        // A new order drops any reference or pending verification left from the previous one.
        orderId = newOrderId;
        pendingRef = "";
        fallbackRef = "";
        awaitingVerify = false;
        if ("gateway".equals(mode)) {
            Intent intent = new Intent(this, GatewayPaymentActivity.class);
            intent.putExtra("extra_order_id", orderId);
            intent.putExtra("extra_amount", amount);
            intent.putExtra("extra_payment_url", paymentUrl == null ? "" : paymentUrl);
            intent.putExtra("extra_upi_intent", upiIntent == null ? "" : upiIntent);
            // Polling starts before the gateway screen opens, so the order keeps being checked
            // while the user is there; null URLs travel as empty strings.
            startPolling();
            gatewayLauncher.launch(intent);
        } else if ("upi".equals(mode)) {
            openUpiApp(app, upiIntent);
        } else {
            // QR and bank: the UTR panel shows the order
            new DepositResultAction(1, this).invoke();
        }
    }

    /** Hands the order's upi:// link to the chosen app (or any UPI app), for a result. */
    private void openUpiApp(UpiApp app, String upiIntent) {
        String link = UpiIntentHelper.extractUpiUri(upiIntent == null ? "" : upiIntent);
        // When extractUpiUri returns null nothing is launched and no polling starts.
        if (link == null) {
            Toast.makeText(this, "UPI payment is not available. Try another method.", Toast.LENGTH_SHORT).show();
            return;
        }
        startPolling();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Launch order: an installed package for the chosen app gets the intent directly; no app,
        // or an app with no package name, gets a chooser; otherwise launchUpiUrl is tried with the
        // app's package name, and a false result toasts that the app is missing.
        String pkg = app == null ? null : UpiIntentHelper.findInstalledPackage(this, app);
        try {
            if (pkg != null) {
                intent.setPackage(pkg);
                startActivityForResult(intent, REQUEST_CODE);
            } else if (app == null || app.packageName == null) {
                startActivityForResult(Intent.createChooser(intent, "Pay with UPI"), REQUEST_CODE);
            } else if (!UpiIntentHelper.launchUpiUrl(this, link, app.packageName)) {
                Toast.makeText(this, app.label + " is not installed", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // If starting the activity throws, launchUpiUrl gets one more try with the resolved
            // package, which can be null.
            if (!UpiIntentHelper.launchUpiUrl(this, link, pkg)) {
                Toast.makeText(this, "No UPI app found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Watches the open order: OrderStatusPoller checks it every 3 s until it is final. */
    private void startPolling() {
        isPolling = true;
        // An active poller is kept, so a second call while it runs launches nothing new.
        if (pollJob != null && pollJob.isActive()) return;
        pollJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrderStatusPoller(this, null));
    }

    /**
     * A UPI app returns the NPCI response ("txnId=…&responseCode=…&Status=…&txnRef=…"); its
     * reference is verified with the server, which alone decides whether the order is paid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE) return;
        Bundle extras = data == null ? null : data.getExtras();
        LinkedHashMap<String, String> response = new LinkedHashMap<>();
        String raw = data == null ? null : data.getStringExtra("response");
        if (raw != null) {
            // Each part is split at its first '=', keys lower-cased and values URL-decoded; a part
            // with no key, such as "=x" or "flag", is dropped. Example: "txnId=A1&Status=SUCCESS"
            // gives txnid=A1 and status=SUCCESS.
            for (String part : raw.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    response.put(part.substring(0, eq).trim().toLowerCase(Locale.ROOT), Uri.decode(part.substring(eq + 1).trim()));
                }
            }
        }
        // The reference is looked up under ApprovalRefNo, txnRef and txnId in both the intent
        // extras and the parsed map; an empty result is handled as no reply.
        String ref = UpiIntentHelper.getFirstNonBlankExtra(extras, response, "ApprovalRefNo", "txnRef", "txnId");
        if (ref.isEmpty()) {
            // Nothing came back (the app was closed): ask the server once
            if (!orderId.isEmpty()) checkOrderStatus(orderId, true);
            return;
        }
        // The app's reply is not used as the outcome: the reference is sent to the server and
        // onStatus acts on its answer.
        pendingRef = ref;
        awaitingVerify = true;
        verifyPayment(pendingRef, false);
    }

    /**
     * Redraws the tab row before the panels, because refreshMethods can change the paymentMode
     * that refreshPanels reads.
     */
    public static final void refreshPaymentOptions(DepositActivity activity) {
        activity.refreshMethods();
        activity.refreshPanels();
    }

    /** Shows the tabs of the available methods and marks the selected one. */
    public final void refreshMethods() {
        boolean upiOk = upiActive;
        // An unavailable selection falls back to UPI, then QR, then bank, and stays "upi" when
        // none is available. Example: "bank" selected, bank unavailable, UPI inactive and QR
        // available becomes "qr".
        if ("qr".equals(paymentMode) && !qrAvailable || "bank".equals(paymentMode) && !bankAvailable
                || !"qr".equals(paymentMode) && !"bank".equals(paymentMode) && !upiOk) {
            paymentMode = upiOk ? "upi" : qrAvailable ? "qr" : bankAvailable ? "bank" : "upi";
        }
        showTab((TextView) view(R.id.tabUpi), upiOk, "upi");
        showTab((TextView) view(R.id.tabQr), qrAvailable, "qr");
        showTab((TextView) view(R.id.tabBank), bankAvailable, "bank");
        view(R.id.btnGateway).setVisibility(gatewayEnabled ? View.VISIBLE : View.GONE);
        int apps = upiAvailable ? View.VISIBLE : View.GONE;
        view(R.id.btnUpiBhim).setVisibility(apps);
        view(R.id.btnUpiOther).setVisibility(apps);
    }

    private void showTab(TextView tab, boolean available, String mode) {
        tab.setVisibility(available ? View.VISIBLE : View.GONE);
        PassbookFragment.styleChip(tab, mode.equals(paymentMode));
    }

    /** Shows the panel of the selected method with its details. */
    public final void refreshPanels() {
        view(R.id.panelUpi).setVisibility("upi".equals(paymentMode) ? View.VISIBLE : View.GONE);
        view(R.id.panelQr).setVisibility("qr".equals(paymentMode) ? View.VISIBLE : View.GONE);
        view(R.id.panelBank).setVisibility("bank".equals(paymentMode) ? View.VISIBLE : View.GONE);
        ((TextView) view(R.id.tvUpiId)).setText(upiId.isEmpty() ? "" : "Pay to UPI: " + upiId);
        ((TextView) view(R.id.tvQrInfo)).setText(qr);
        // Bank and IFSC lines appear only when set, while the account line is always written, e.g.
        // "Bank: X", then "A/C: 123" when IFSC is empty.
        StringBuilder bank = new StringBuilder();
        if (!bankName.isEmpty()) bank.append("Bank: ").append(bankName).append('\n');
        bank.append("A/C: ").append(bankAccount);
        if (!ifscCode.isEmpty()) bank.append("\nIFSC: ").append(ifscCode);
        ((TextView) view(R.id.tvBankInfo)).setText(bank);
    }

    /**
     * Help text for the info buttons; any mode other than "qr" or "bank" gets the UPI
     * instructions.
     */
    public final void showInfo(String mode) {
        String message;
        if ("qr".equals(mode)) {
            message = "Scan the QR code with any UPI app and pay the amount. Then tap Paid and enter the UTR / Transaction ID of the payment.";
        } else if ("bank".equals(mode)) {
            message = "Transfer the amount to the bank account shown (IMPS/NEFT). Then tap Paid and enter the UTR / Transaction ID of the transfer.";
        } else {
            message = "Enter the amount and pick your UPI app. Approve the payment in the app; your wallet is credited once the payment is confirmed.";
        }
        new AlertDialog.Builder(this).setTitle("How to pay").setMessage(message).setPositiveButton("OK", null).show();
    }

    /** Sends the UPI reference of the order to the server; the answer goes to {@link #onStatus}. */
    public final void verifyPayment(String ref, boolean silent) {
        // Without an order there is nothing to verify, so the call is dropped.
        if (orderId.isEmpty()) return;
        // The reference goes with the order id; silent reaches onStatus, where it only suppresses
        // the pending toast.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DepositStatusTask(this, orderId, ref, silent, null));
    }

    public final void checkOrderStatus(String id, boolean silent) {
        // Null or empty ids and finished orders are ignored; unlike verifyPayment, no reference is
        // sent.
        if (id == null || id.isEmpty() || isFinished) return;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DepositStatusTask(this, id, null, silent, null));
    }

    /** The server's status of the order: SUCCESS and FAILED end it; anything else is pending. */
    public final void onStatus(String status, String formattedBalance, double paidAmount, String utr, boolean silent) {
        // The status is compared upper-cased, so "success" counts, and a null status is handled as
        // pending.
        String s = status == null ? "" : status.toUpperCase(Locale.ROOT);
        if (formattedBalance != null && !formattedBalance.isEmpty()) {
            // A non-empty balance from the server updates the wallet store even while the order is
            // still pending.
            WalletRepository.updateBalance(formattedBalance);
        }
        if (s.equals("SUCCESS")) {
            isFinished = true;
            awaitingVerify = false;
            // Shows the server's paidAmount when positive, else the requested amount, cut to whole
            // rupees: paidAmount 0 with amount 499.9 shows 499.
            showResult("SUCCESS", orderId, String.valueOf((int) (paidAmount > 0 ? paidAmount : amount)), utr == null ? "" : utr, true);
        } else if (s.equals("FAILED")) {
            isFinished = true;
            awaitingVerify = false;
            // A failed order shows the requested amount and leaves the screen open after OK.
            showResult("FAILED", orderId, String.valueOf((int) amount), utr == null ? "" : utr, false);
        } else if (!silent) {
            Toast.makeText(this, "Payment pending. Your wallet is credited once the payment is confirmed.", Toast.LENGTH_LONG).show();
        }
    }

    /** A dialog with the outcome; with closeOnOk, OK closes the screen (DepositResultAction 2). */
    public final void showResult(String status, String order, String paidAmount, String utr, boolean closeOnOk) {
        boolean ok = "SUCCESS".equals(status);
        StringBuilder message = new StringBuilder(ok ? "Your deposit was received." : "The payment did not go through.");
        if (order != null && !order.isEmpty()) message.append("\nOrder: ").append(order);
        if (paidAmount != null && !paidAmount.isEmpty()) message.append("\nAmount: ₹").append(paidAmount);
        if (utr != null && !utr.isEmpty()) message.append("\nUTR: ").append(utr);
        // The dialog cannot be cancelled, so OK is the only way out, and only with closeOnOk does
        // OK run DepositResultAction 2.
        new AlertDialog.Builder(this)
                .setTitle(ok ? "Payment successful" : "Payment failed")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (d, w) -> {
                    if (closeOnOk) new DepositResultAction(2, this).invoke();
                })
                .show();
    }
}
