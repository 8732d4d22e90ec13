/*
 * Feeds a RecyclerView one editable row per number, in one of two layouts fixed by the constructor
 * used: jackpot capsules or number-and-amount rows. Typed values live in the shared inputs map
 * keyed by number, and binding fills each field from that map. A FieldTextWatcher built with the
 * row's number is attached at bind time. The holder's previous watcher is removed before the text
 * is set, so a recycled row's old watcher never sees the new text.
 */
package app.betting;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnodex.app.R;
import com.obnodex.app.databinding.ItemJackpotCapsuleBinding;

import app.home.FieldTextWatcher;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NumberInputAdapter extends RecyclerView.Adapter {
    // 0: jackpot capsules, 1: number/amount rows
    public final int mode;
    /**
     * Owned by the caller and kept by reference, so the caller and the row watchers share the same
     * entries.
     */
    public final Map inputs;
    /**
     * Empty for the number-row constructor until a caller assigns a list; a caller that replaces
     * it must notify the adapter so the row count and rows follow the new list.
     */
    public List numbers;

    /**
     * Number-row constructor (mode 1); it starts with no numbers and uses the given map as its
     * inputs.
     */
    public NumberInputAdapter(LinkedHashMap selected) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(selected, "selected");
        this.inputs = selected;
        this.numbers = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same list, one row per number.
        switch (this.mode) {
            case 0:
                return this.numbers.size();
            default:
                return this.numbers.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                CapsuleViewHolder capsuleViewHolder = (CapsuleViewHolder) holder;
                String number = (String) this.numbers.get(position);
                Intrinsics.checkNotNullParameter(number, "num");
                Map inputs = this.inputs;
                Intrinsics.checkNotNullParameter(inputs, "inputs");
                ItemJackpotCapsuleBinding itemJackpotCapsuleBinding = capsuleViewHolder.binding;
                itemJackpotCapsuleBinding.tvCapsuleNumber.setText(number);
                // Removed before setText. Otherwise the old watcher, still holding whatever number
                // this recycled view showed before, would receive the new text.
                itemJackpotCapsuleBinding.etCapsulePoints.removeTextChangedListener(capsuleViewHolder.watcher);
                TextView textView = itemJackpotCapsuleBinding.etCapsulePoints;
                String points = (String) inputs.get(number);
                // A number with no stored text shows an empty field.
                if (points == null) {
                    points = "";
                }
                textView.setText(points);
                // This capsule watcher is built with kind 2, the map and this row's number.
                FieldTextWatcher capsuleWatcher = new FieldTextWatcher(2, inputs, number);
                itemJackpotCapsuleBinding.etCapsulePoints.addTextChangedListener(capsuleWatcher);
                capsuleViewHolder.watcher = capsuleWatcher;
                return;
            default:
                NumberInputViewHolder numberInputViewHolder = (NumberInputViewHolder) holder;
                String num = (String) this.numbers.get(position);
                Intrinsics.checkNotNullParameter(num, "num");
                numberInputViewHolder.numberView.setText(num);
                // A freshly created holder has no watcher yet, hence the null check that the
                // capsule branch does not make.
                FieldTextWatcher oldWatcher = numberInputViewHolder.watcher;
                EditText editText = numberInputViewHolder.amountView;
                if (oldWatcher != null) {
                    editText.removeTextChangedListener(oldWatcher);
                }
                NumberInputAdapter numberInputAdapter = numberInputViewHolder.adapter;
                String amount = (String) numberInputAdapter.inputs.get(num);
                if (amount == null) {
                    amount = "";
                }
                editText.setText(amount);
                // Unlike the capsule branch, this watcher is given the adapter rather than the
                // map, with kind 3.
                FieldTextWatcher newWatcher = new FieldTextWatcher(3, numberInputAdapter, num);
                editText.addTextChangedListener(newWatcher);
                numberInputViewHolder.watcher = newWatcher;
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                ItemJackpotCapsuleBinding inflate = ItemJackpotCapsuleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                return new CapsuleViewHolder(inflate);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_number_amt, parent, false);
                Intrinsics.checkNotNull(rowView);
                return new NumberInputViewHolder(this, rowView);
        }
    }

    /**
     * Capsule constructor (mode 0); both the number list and the inputs map come from the caller.
     */
    public NumberInputAdapter(List numbers, Map inputs) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(numbers, "numbers");
        Intrinsics.checkNotNullParameter(inputs, "inputs");
        this.numbers = numbers;
        this.inputs = inputs;
    }
}
