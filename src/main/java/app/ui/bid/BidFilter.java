package app.ui.bid;

import com.obnodex.app.data.model.BidModel;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The bid history's filter. An unchecked group (no session, no status, no game) lets every bid
 * through; checked boxes keep only the bids that match one of them.
 */
public final class BidFilter {
    public boolean typeOpen;
    public boolean typeClose;
    public boolean statusWin;
    public boolean statusLoose;
    public boolean statusPending;
    public Set<String> games = new LinkedHashSet<>();

    public boolean matches(BidModel bid) {
        String session = bid.getBetOn().trim().toLowerCase(Locale.ROOT);
        if ((typeOpen || typeClose) && !(typeOpen && session.equals("open") || typeClose && session.equals("close"))) {
            return false;
        }
        // The same status words as the bid cards (BidAdapter type 0)
        String s = bid.getStatus().toLowerCase(Locale.ROOT);
        boolean win = s.contains("won") || s.contains("win");
        boolean loss = !win && (s.contains("lost") || s.contains("loss"));
        boolean pending = !win && !loss;
        if ((statusWin || statusLoose || statusPending)
                && !(statusWin && win || statusLoose && loss || statusPending && pending)) {
            return false;
        }
        if (games.isEmpty()) return true;
        String name = bid.getGameName().trim();
        for (String g : games) {
            if (g.equalsIgnoreCase(name)) return true;
        }
        return false;
    }
}
