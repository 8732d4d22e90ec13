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

public final class NumberInputAdapter extends RecyclerView.Adapter {
    // 0: jackpot capsules, 1: number/amount rows
    public final int mode;
    public final Map inputs;
    public List numbers;

    public NumberInputAdapter(LinkedHashMap linkedHashMap) {
        this.mode = 1;
        b5.f_2.l(linkedHashMap, "selected");
        this.inputs = linkedHashMap;
        this.numbers = s5.o_2.a;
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
                b5.f_2.l(str3, "num");
                Map map = this.inputs;
                b5.f_2.l(map, "inputs");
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
                b5.f_2.l(str, "num");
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
                b5.f_2.l(recyclerView, "parent");
                ItemJackpotCapsuleBinding inflate = ItemJackpotCapsuleBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView, false);
                b5.f_2.k(inflate, "inflate(...)");
                return new CapsuleViewHolder(inflate);
            default:
                b5.f_2.l(recyclerView, "parent");
                View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_number_amt, recyclerView, false);
                b5.f_2.i(inflate2);
                return new NumberAmountViewHolder2(this, inflate2);
        }
    }

    public NumberInputAdapter(List list, Map map) {
        this.mode = 0;
        b5.f_2.l(list, "numbers");
        b5.f_2.l(map, "inputs");
        this.numbers = list;
        this.inputs = map;
    }
}
