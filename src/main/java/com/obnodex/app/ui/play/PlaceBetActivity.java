/*
 * Sets up a bet-entry screen from the launching intent. onCreate reads the market name, ids, bet
 * limits, play kind and session, and normalizes them into the public fields. A switch on the play
 * kind then relabels, hints and length-limits the number inputs. A note line with the limits is
 * filled in, and the click listeners plus, for family and cycle, a shared text watcher are
 * attached after the fields and views are set.
 */
package com.obnodex.app.ui.play;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import app.betting.PlaceBetClickListener;
import app.widget.DispatchingTextWatcher;

import kotlin.ranges.RangesKt;
import com.obnodex.app.databinding.ActivityPlaceBetBinding;

import base.OtpHost;

import java.util.Locale;

import androidx.core.view.WindowInsetsControllerCompat;

public final class PlaceBetActivity extends OtpHost {
    public ActivityPlaceBetBinding binding;

    /**
     * Replaced in onCreate by the "play_kind" extra, or "generic" when it is absent; the two half
     * sangam kinds are then collapsed to "half_sangam_a".
     */
    public String playKind = "generic";
    /**
     * Only ever "open" or "close" after onCreate, whatever case or value the "bet_on" extra
     * carries.
     */
    public String session = "open";
    public int gameId;
    public int subId;
    /**
     * Defaults only; onCreate replaces both limits with the intent values after clamping them.
     */
    public double minBet = 10;
    public double maxBet = 100000;
    public String gameName = "Market";
    /**
     * True unless the play kind is "half_sangam_b" or the sub id equals halfSangamBId; it chooses
     * which label set setupHalfSangamLayout shows.
     */
    public boolean halfSangamA = true;

    /* ───── Bid type IDs ───── */
    public final int halfSangamAId = 11;
    /**
     * The values 12 and 13 are fixed sub ids; onCreate compares subId against halfSangamBId and
     * rewrites subId to one of the two half ids.
     */
    public final int halfSangamBId = 12;
    public final int fullSangamId = 13;

    /**
     * Shows the swap button and second input row, and limits both fields to three numeric
     * characters. The labels and hints follow halfSangamA, so that flag must be set before this is
     * called.
     */
    public final void setupHalfSangamLayout() {
        binding.btnSwapHalf.setVisibility(View.VISIBLE);
        binding.rowDigit2.setVisibility(View.VISIBLE);
        binding.etNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.etDigit2.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.etNumber.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(3) });
        binding.etDigit2.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(3) });
        // Variant A expects an open panna plus a close digit, and variant B the reverse; only the
        // texts differ, so both fields keep the same three-character limit.
        if (halfSangamA) {
            binding.tvSubtitle.setText("Half Sangam A · " + session.toUpperCase(Locale.ROOT));
            binding.tvHint.setText("Open panna (3) + Close visit (0–9).\nClose panna: Swap (Open visit + Close panna) or type 3+3 for Full Sangam.");
            binding.tvLabel1.setText("Open panna");
            binding.etNumber.setHint("e.g. 128");
            binding.tvLabel2.setText("Close digit / panna");
            binding.etDigit2.setHint("0–9 or 3-digit panna");
            binding.tvSwapHalfLabel.setText("Swap → Open digit + Close panna");
        } else {
            binding.tvSubtitle.setText("Half Sangam B · " + session.toUpperCase(Locale.ROOT));
            binding.tvHint.setText("Open digit (0–9) + Close panna (3 digit).\nWant Open panna + Close digit? Tap ⇅ Swap.");
            binding.tvLabel1.setText("Open digit");
            binding.etNumber.setHint("0–9");
            binding.tvLabel2.setText("Close panna");
            binding.etDigit2.setHint("3-digit panna");
            binding.tvSwapHalfLabel.setText("Swap → Open panna + Close digit");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar tint with light icons
        getWindow().setStatusBarColor(Color.parseColor("#7A0C1F"));
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);

        // The binding must be inflated and set as content before any binding field is touched
        // below.
        binding = ActivityPlaceBetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        gameName = getIntent().getStringExtra("game_name");
        if (gameName == null) gameName = "Market";
        String subName = getIntent().getStringExtra("sub_name");
        if (subName == null) subName = "Game";
        gameId = getIntent().getIntExtra("game_id", 0);
        subId = getIntent().getIntExtra("sub_id", 0);
        double dMin = getIntent().getDoubleExtra("min_bet", 10.0);
        double dMax = getIntent().getDoubleExtra("max_bet", 100000.0);
        // Clamps the limits so that 1 <= minBet <= maxBet; for example, min 0 and max 5 become min
        // 1 and max 5, while min 20 and max 5 become min 20 and max 20.
        minBet = RangesKt.coerceAtLeast(dMin, 1);
        maxBet = RangesKt.coerceAtLeast(dMax, minBet);
        String pk = getIntent().getStringExtra("play_kind");
        playKind = pk != null ? pk : "generic";
        String s = getIntent().getStringExtra("bet_on");
        if (s == null) s = "open";
        // Any value other than "close", ignoring case, falls back to "open"; for example, "CLOSE"
        // gives "close" and "evening" gives "open".
        session = s.toLowerCase(Locale.ROOT).equals("close") ? "close" : "open";
        // Must run before the normalization below, which overwrites playKind. Example:
        // "half_sangam_b" gives false, so subId becomes 12; "half_sangam_a" with subId 5 gives
        // true, so subId becomes 11.
        halfSangamA = !playKind.equals("half_sangam_b") && subId != halfSangamBId;
        // Both half sangam kinds share one layout; the sub id follows the current variant
        if (playKind.equals("half_sangam_a") || playKind.equals("half_sangam_b")) {
            playKind = "half_sangam_a";
            subId = halfSangamA ? halfSangamAId : halfSangamBId;
        }

        binding.tvTitle.setText(gameName);
        binding.tvSubtitle.setText(subName + " · " + session.toUpperCase(Locale.ROOT));
        binding.tvSessionBadge.setText(session.equals("close") ? "● CLOSE" : "● OPEN");
        binding.btnBack.setOnClickListener(new PlaceBetClickListener(this, 0));
        // Hidden by default; only setupHalfSangamLayout makes it visible again.
        binding.btnSwapHalf.setVisibility(View.GONE);

        // After the normalization above, the half sangam case is entered through "half_sangam_a".
        // Branches that do not mention the second row or the input type leave them as the layout
        // defines them.
        switch (playKind) {
            case "half_sangam_a":
            case "half_sangam_b":
                setupHalfSangamLayout();
                break;

            case "full_sangam":
                // Resets the subtitle to the same text set just above, so full sangam keeps the
                // sub name rather than a variant label.
                binding.tvSubtitle.setText(subName + " · " + session.toUpperCase(Locale.ROOT));
                binding.tvHint.setText("Full Sangam: enter Open panna (3 digit) + Close panna (3 digit).");
                binding.tvLabel1.setText("Open panna");
                binding.etNumber.setHint("e.g. 128");
                binding.etNumber.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(3) });
                binding.rowDigit2.setVisibility(View.VISIBLE);
                binding.tvLabel2.setText("Close panna");
                binding.etDigit2.setHint("e.g. 456");
                binding.etDigit2.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(3) });
                break;

            case "family":
                binding.tvHint.setText(
                    "Pana Family: enter any panel (e.g. 156). Points apply to EACH family member (e.g. 6 panas × ₹10 = ₹60). "
                            + "Same as website Family Panel."
                );
                binding.tvLabel1.setText("Panel number");
                binding.etNumber.setHint("e.g. 156");
                binding.etNumber.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(3) });
                binding.etNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.rowDigit2.setVisibility(View.GONE);
                binding.btnPlace.setText("Place Family Bids");
                break;

            // The cycle key is limited to two characters, whereas the family and full sangam
            // panels use three.
            case "cycle":
                binding.tvHint.setText(
                    "Cycle Patti: enter 2-digit CP key (e.g. 10). Points apply to EACH panna (e.g. 10 panas × ₹10 = ₹100). "
                            + "Same as website / dpboss CP chart."
                );
                binding.tvLabel1.setText("Cycle key (CP)");
                binding.etNumber.setHint("e.g. 10");
                binding.etNumber.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(2) });
                binding.etNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.rowDigit2.setVisibility(View.GONE);
                binding.btnPlace.setText("Place Cycle Bids");
                break;

            // Limited to one character; the input type is not set here, so it stays as the layout
            // defines it.
            case "odd_even":
                binding.tvHint.setText("Odd Even: enter 0 for Even or 1 for Odd (or type ODD / EVEN as number 1 / 0).");
                binding.tvLabel1.setText("Choice (0=Even, 1=Odd)");
                binding.etNumber.setHint("0 or 1");
                binding.etNumber.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(1) });
                binding.rowDigit2.setVisibility(View.GONE);
                break;

            // Keeps the second row visible as an optional group key, with no length limit on
            // either field.
            case "panel":
                binding.tvHint.setText(subName + ": enter the seed / family key or panna number, then points. Same rules as website.");
                binding.tvLabel1.setText("Number / Seed");
                binding.etNumber.setHint("As per game rules");
                binding.rowDigit2.setVisibility(View.VISIBLE);
                binding.tvLabel2.setText("Group key (optional)");
                binding.etDigit2.setHint("Leave blank if not needed");
                break;

            default:
                binding.tvHint.setText("Enter number and points. Same server rules as website.");
                binding.tvLabel1.setText("Number / Digit");
                binding.rowDigit2.setVisibility(View.GONE);
                break;
        }
        // Amounts are cast to int for display, so a limit of 10.5 shows as ₹10. Family and cycle
        // show only the minimum because points apply per panna.
        String noteMain;
        if (playKind.equals("family")) {
            noteMain = "Points are per panna in the family. Session: " + session.toUpperCase(Locale.ROOT) + ". Min ₹" + (int) minBet + ".";
        } else if (playKind.equals("cycle")) {
            noteMain = "Points are per panna in the cycle (~10). Session: " + session.toUpperCase(Locale.ROOT) + ". Min ₹" + (int) minBet + ".";
        } else if (playKind.equals("half_sangam_a") || playKind.equals("half_sangam_b")) {
            noteMain = "Use ⇅ Swap to flip Open/Close types (panna↔digit). Points: ₹" + (int) minBet + " – ₹" + (int) maxBet + ".";
        } else {
            noteMain = "Session from Open/Close tab. Points: ₹" + (int) minBet + " – ₹" + (int) maxBet + " (admin rates).";
        }
        binding.tvBetNote.setText(noteMain);

        // Attached for every play kind, although the button is visible only in the half sangam
        // layout.
        binding.btnSwapHalf.setOnClickListener(new PlaceBetClickListener(this, 1));

        // One watcher instance with argument 2 is shared by the number and points fields, so an
        // edit in either field dispatches to the same handler.
        if (playKind.equals("family") || playKind.equals("cycle")) {
            DispatchingTextWatcher perPannaWatcher = new DispatchingTextWatcher(this, 2);
            binding.etNumber.addTextChangedListener(perPannaWatcher);
            binding.etPoints.addTextChangedListener(perPannaWatcher);
        }
        // The back, swap and place buttons each get a PlaceBetClickListener, with arguments 0, 1
        // and 2 respectively.
        binding.btnPlace.setOnClickListener(new PlaceBetClickListener(this, 2));
    }
}
