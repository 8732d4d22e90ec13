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
    public final Map inputs;
    public List numbers;

    public NumberInputAdapter(LinkedHashMap linkedHashMap) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(linkedHashMap, "selected");
        this.inputs = linkedHashMap;
        this.numbers = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.numbers.size();
            default:
                return this.numbers.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        switch (this.mode) {
            case 0:
                CapsuleViewHolder capsuleViewHolder = (CapsuleViewHolder) baseViewHolder;
                String str3 = (String) this.numbers.get(i);
                Intrinsics.checkNotNullParameter(str3, "num");
                Map map = this.inputs;
                Intrinsics.checkNotNullParameter(map, "inputs");
                ItemJackpotCapsuleBinding itemJackpotCapsuleBinding = capsuleViewHolder.binding;
                itemJackpotCapsuleBinding.tvCapsuleNumber.setText(str3);
                itemJackpotCapsuleBinding.etCapsulePoints.removeTextChangedListener(capsuleViewHolder.watcher);
                TextView textView = itemJackpotCapsuleBinding.etCapsulePoints;
                String str4 = (String) map.get(str3);
                if (str4 == null) {
                    str4 = "";
                }
                textView.setText(str4);
                FieldTextWatcher fieldTextWatcher3 = new FieldTextWatcher(2, map, str3);
                itemJackpotCapsuleBinding.etCapsulePoints.addTextChangedListener(fieldTextWatcher3);
                capsuleViewHolder.watcher = fieldTextWatcher3;
                return;
            default:
                NumberAmountViewHolder2 numberAmountViewHolder2 = (NumberAmountViewHolder2) baseViewHolder;
                String str = (String) this.numbers.get(i);
                Intrinsics.checkNotNullParameter(str, "num");
                numberAmountViewHolder2.numberView.setText(str);
                FieldTextWatcher fieldTextWatcher = numberAmountViewHolder2.watcher;
                EditText editText = numberAmountViewHolder2.amountView;
                if (fieldTextWatcher != null) {
                    editText.removeTextChangedListener(fieldTextWatcher);
                }
                NumberInputAdapter numberInputAdapter = numberAmountViewHolder2.adapter;
                String str2 = (String) numberInputAdapter.inputs.get(str);
                if (str2 == null) {
                    str2 = "";
                }
                editText.setText(str2);
                FieldTextWatcher fieldTextWatcher2 = new FieldTextWatcher(3, numberInputAdapter, str);
                editText.addTextChangedListener(fieldTextWatcher2);
                numberAmountViewHolder2.watcher = fieldTextWatcher2;
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                ItemJackpotCapsuleBinding inflate = ItemJackpotCapsuleBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                return new CapsuleViewHolder(inflate);
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_number_amt, recyclerView, false);
                Intrinsics.checkNotNull(inflate2);
                return new NumberAmountViewHolder2(this, inflate2);
        }
    }

    public NumberInputAdapter(List list, Map map) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(list, "numbers");
        Intrinsics.checkNotNullParameter(map, "inputs");
        this.numbers = list;
        this.inputs = map;
    }
}
