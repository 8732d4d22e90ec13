package formatting;

import com.obnodex.app.data.model.TxModel;

import java.text.SimpleDateFormat;

/** How a passbook row shows a transaction: direction, kind label and time. */
public interface TxFormatter {
    boolean isCredit(TxModel tx);

    CharSequence kindLabel(TxModel tx);

    String formatTime(TxModel tx, SimpleDateFormat timeFormat);
}
