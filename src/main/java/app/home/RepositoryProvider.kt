package app.home

import androidx.fragment.app.Fragment
import app.core.AppContainer
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.data.model.MarketModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The home screen's state: the markets section and the welcome popup message. */
data class HomeState(
    val marketsMode: ScreenState<List<MarketModel>> = ScreenState.Idle,
    val marketsWelcomePopup: ScreenState<String> = ScreenState.Idle,
)

/**
 * Home markets, kept for the whole process so a recreated home tab shows the last list at once
 * while it reloads.
 */
class HomeRepository {

    private val _state = MutableStateFlow(HomeState())
    val state: StateFlow<HomeState> = _state

    suspend fun loadMarkets(showLoader: Boolean) {
        if (showLoader) _state.update { it.copy(marketsMode = ScreenState.Loading) }
        try {
            val response = RetrofitClient.api(AppContainer.get().prefs).markets()
            val body = response.body()
            if (!response.isSuccessful || body?.success != true) {
                _state.update { it.copy(marketsMode = ScreenState.Error(body?.message ?: "Could not load markets (${response.code()})")) }
                return
            }
            val markets = body.data?.markets.orEmpty()
            val welcome = body.data?.welcomePopup
            _state.update {
                it.copy(
                    marketsMode = if (markets.isEmpty()) ScreenState.Empty else ScreenState.Success(markets),
                    marketsWelcomePopup = if (welcome.isNullOrBlank()) it.marketsWelcomePopup else ScreenState.Success(welcome),
                )
            }
        } catch (e: Exception) {
            _state.update { it.copy(marketsMode = ScreenState.Error(e.message)) }
        }
    }

    /** The popup was shown: it is not offered again until the next load brings one. */
    fun consumeWelcomePopup() {
        _state.update { it.copy(marketsWelcomePopup = ScreenState.Idle) }
    }
}

object RepositoryProvider {
    private val repository = HomeRepository()

    @JvmStatic
    fun get(@Suppress("UNUSED_PARAMETER") fragment: Fragment): HomeRepository = repository
}
