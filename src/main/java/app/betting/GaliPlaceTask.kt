package app.betting

import app.core.AppContainer
import app.betting.BetStateCleaner
import app.state.BetTracker
import com.obnodex.app.data.repo.WalletRepository
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.ui.play.GaliPlayActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Places each bet in its own request, in list order. Only the last failure message is kept for the
 * toast, and the bets that failed stay selected.
 */
suspend fun placeGaliBets(
    activity: GaliPlayActivity,
    bets: List<Pair<String, Pair<String, Double>>>
) {
    activity.binding.btnPlace.isEnabled = false
    val api = RetrofitClient.api(AppContainer.instance().prefs)
    var placedCount = 0
    var errMsg = ""
    val failed = ArrayList<Pair<String, Pair<String, Double>>>()
    bets.forEach { entry ->
        val (number, betTypeAmount) = entry
        val (type, amt) = betTypeAmount
        // A failed bet only records its message; the remaining bets are still placed
        try {
            // Amounts are truncated to whole units, so 25.9 is sent as "25".
            val amount = amt.toInt()
            val res = api.placeGali(activity.gameId, number, type, amount.toString())
            val body = res.body()
            // A bet counts only when the HTTP call succeeded and the body reports success.
            if (res.isSuccessful && body != null && body.success) {
                placedCount++
                WalletRepository.updateBalance(res.body()?.data)
            } else { errMsg = res.body()?.message ?: "Failed"; failed += entry }
        } catch (e: Exception) { errMsg = e.localizedMessage ?: "Network error"; failed += entry }
    }
    activity.binding.btnPlace.isEnabled = true
    // Selections are cleared once at least one bet went through; the failed ones are selected again.
    if (placedCount > 0) {
        BetTracker.recordBets(activity)
        BetStateCleaner.clear()
        val failure = if (errMsg.isBlank()) "" else " · $errMsg"
        android.widget.Toast.makeText(activity, "$placedCount bet(s) placed$failure", android.widget.Toast.LENGTH_SHORT).show()
        activity.andarSelections.clear()
        activity.baharSelections.clear()
        activity.jodiSelections.clear()
        for ((number, typeAmount) in failed) {
            val selections = when (typeAmount.first) {
                GaliPlayActivity.TYPE_ANDAR -> activity.andarSelections
                GaliPlayActivity.TYPE_BAHAR -> activity.baharSelections
                else -> activity.jodiSelections
            }
            selections[number] = typeAmount.second
        }
        activity.binding.rvAndar.adapter?.notifyDataSetChanged()
        activity.binding.rvBahar.adapter?.notifyDataSetChanged()
        activity.binding.rvJodi.adapter?.notifyDataSetChanged()
        activity.binding.etCrossDigits.text?.clear()
        activity.binding.etCrossAmount.text?.clear()
        activity.binding.etCopyDigits.text?.clear()
        activity.binding.etCopyAmount.text?.clear()
        activity.refreshSummary()
    } else android.widget.Toast.makeText(activity, if (errMsg.isBlank()) "No bets placed" else errMsg, android.widget.Toast.LENGTH_LONG).show()
}

/** The coroutine block that GaliPlayClickListener launches: places the collected bets. */
class GaliPlaceTask(
    private val activity: GaliPlayActivity,
    private val bets: List<Pair<String, Pair<String, Double>>>,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = placeGaliBets(activity, bets)
}
