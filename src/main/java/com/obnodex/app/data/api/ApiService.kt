package com.obnodex.app.data.api

import com.obnodex.app.data.model.ApiResponse
import com.obnodex.app.data.model.AppConfigPayload
import com.obnodex.app.data.model.AppUpdatePayload
import com.obnodex.app.data.model.BidModel
import com.obnodex.app.data.model.DepositMeta
import com.obnodex.app.data.model.DepositOrderPayload
import com.obnodex.app.data.model.DepositStatusPayload
import com.obnodex.app.data.model.GaliGamesPayload
import com.obnodex.app.data.model.HistoryPayload
import com.obnodex.app.data.model.JackpotSubgamesPayload
import com.obnodex.app.data.model.LoginPayload
import com.obnodex.app.data.model.NotificationsPayload
import com.obnodex.app.data.model.StarlineSubgamesPayload
import com.obnodex.app.data.model.SubgamesPayload
import com.obnodex.app.data.model.SupportPollData
import com.obnodex.app.data.model.SupportStartData
import com.obnodex.app.data.model.TxPayload
import com.obnodex.app.data.model.UserModel
import com.obnodex.app.data.model.WithdrawMeta

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's PHP-style endpoints (`<module>.php?action=<name>`), relative to prefs.baseUrl.
 * Every answer is the envelope {success, message, data}; business errors come as HTTP 200 with
 * success false.
 */
interface ApiService {

    /** Sign-in: OTP for login/register, then mobile + MPIN. RetrofitClient exempts these from the 401 rule. */
    @FormUrlEncoded
    @POST("auth.php?action=send_otp")
    suspend fun sendOtp(
        @Field("mobile") mobile: String,
        @Field("type") type: String,
    ): Response<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("auth.php?action=verify_otp")
    suspend fun verifyOtp(
        @Field("mobile") mobile: String,
        @Field("otp") otp: String,
        @Field("type") type: String,
    ): Response<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("auth.php?action=login")
    suspend fun login(
        @Field("mobile") mobile: String,
        @Field("mpin") password: String,
    ): Response<ApiResponse<LoginPayload>>

    /** Public bootstrap: app configuration (maintenance, support contacts) and the latest app version. */
    @GET("app_config.php")
    suspend fun appConfig(): Response<ApiResponse<AppConfigPayload>>

    @GET("app_update.php")
    suspend fun appUpdate(): Response<ApiResponse<AppUpdatePayload>>

    /** Wallet: the signed-in user's balance. */
    @GET("wallet.php?action=balance")
    suspend fun walletBalance(): Response<ApiResponse<UserModel>>

    /** Deposits: payment settings, and a UTR for a manual (QR/bank) payment. */
    @GET("deposit.php?action=meta")
    suspend fun depositMeta(): Response<ApiResponse<DepositMeta>>

    @FormUrlEncoded
    @POST("deposit.php?action=submit_utr")
    suspend fun depositSubmitUtr(
        @Field("order_id") orderId: String,
        @Field("utr") utr: String,
        @Field("amount") amount: String,
    ): Response<ApiResponse<Any>>

    /** Main markets: the sub-games of a market, and bets (one, or a JSON array of bids); data carries the new balance. */
    @GET("games.php?action=subgames")
    suspend fun subgames(
        @Query("game_id") gameId: Int,
    ): Response<ApiResponse<SubgamesPayload>>

    @FormUrlEncoded
    @POST("bets.php?action=place")
    suspend fun placeBet(
        @Field("game_id") gameId: Int,
        @Field("category_id") categoryId: Int,
        @Field("value") value: String,
        @Field("number") number: String,
        @Field("amount") amount: String,
        @Field("bet_on") betOn: String,
    ): Response<ApiResponse<Map<String, Any>>>

    @FormUrlEncoded
    @POST("bets.php?action=place_multiple")
    suspend fun placeBetsMultiple(
        @Field("game_id") gameId: Int,
        @Field("category_id") categoryId: Int,
        @Field("bets") betsJson: String,
    ): Response<ApiResponse<Map<String, Any>>>

    /** The user's bids of one day (yyyy-MM-dd), optionally of one category (main, starline, gali). */
    @GET("bets.php?action=list")
    suspend fun bids(
        @Query("date") date: String,
        @Query("category") category: String?,
    ): Response<ApiResponse<List<BidModel>>>

    /** Starline: the bet types of a starline game, and one bet per request. */
    @GET("starline.php?action=subgames")
    suspend fun starlineSubgames(
        @Query("game_id") gameId: Int,
    ): Response<ApiResponse<StarlineSubgamesPayload>>

    @FormUrlEncoded
    @POST("starline.php?action=place")
    suspend fun placeStarline(
        @Field("game_id") gameId: Int,
        @Field("bet_type") betType: String,
        @Field("number") number: String,
        @Field("amount") amount: String,
    ): Response<ApiResponse<Map<String, Any>>>

    /** Gali/jackpot: games with rates, the bet types of a game, one bet, or a JSON array of bets. */
    @GET("gali.php?action=games")
    suspend fun galiGames(): Response<ApiResponse<GaliGamesPayload>>

    @GET("gali.php?action=subgames")
    suspend fun jackpotSubgames(
        @Query("game_id") gameId: Int,
    ): Response<ApiResponse<JackpotSubgamesPayload>>

    @FormUrlEncoded
    @POST("gali.php?action=place")
    suspend fun placeGali(
        @Field("game_id") gameId: Int,
        @Field("number") number: String,
        @Field("type") type: String,
        @Field("amount") amount: String,
    ): Response<ApiResponse<Map<String, Any>>>

    @FormUrlEncoded
    @POST("gali.php?action=place_batch")
    suspend fun placeGaliBatch(
        @Field("game_id") gameId: Int,
        @Field("bets") betsJson: String,
    ): Response<ApiResponse<Map<String, Any>>>

    /** Notifications: the unread count behind the bell badge. */
    @GET("notifications.php?action=count")
    suspend fun notifications(): Response<ApiResponse<NotificationsPayload>>

    /** Support chat: open a chat, send a message, and poll for messages after lastId. */
    @POST("support.php?action=start")
    suspend fun supportStart(): Response<ApiResponse<SupportStartData>>

    @FormUrlEncoded
    @POST("support.php?action=send")
    suspend fun supportSend(
        @Field("chat_id") chatId: Int,
        @Field("text") text: String,
    ): Response<ApiResponse<Any>>

    @GET("support.php?action=poll")
    suspend fun supportPoll(
        @Query("chat_id") chatId: Int,
        @Query("last_id") lastId: Int,
    ): Response<ApiResponse<SupportPollData>>

    // --- shell: home markets and the push token ---
    /** The home screen's markets, with an optional welcome message for the popup. */
    @GET("games.php?action=markets")
    suspend fun markets(): Response<ApiResponse<com.obnodex.app.data.model.MarketsPayload>>

    /** Hands the device's push token to the backend. */
    @FormUrlEncoded
    @POST("push.php?action=register")
    suspend fun pushRegister(
        @Field("token") token: String,
        @Field("platform") platform: String,
    ): Response<ApiResponse<Any>>

    // ---- auth area: register, forgot MPIN, change MPIN, profile, push settings, payout UPI / bank ----
    @FormUrlEncoded
    @POST("auth.php?action=register")
    suspend fun register(
        @Field("name") name: String,
        @Field("mobile") mobile: String,
        @Field("mpin") mpin: String,
        @Field("otp") otp: String,
        @Field("referral_code") referralCode: String,
    ): Response<ApiResponse<LoginPayload>>

    @FormUrlEncoded
    @POST("auth.php?action=check_mobile")
    suspend fun checkMobile(@Field("mobile") mobile: String): Response<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("auth.php?action=forgot")
    suspend fun forgot(@Field("mobile") mobile: String): Response<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("auth.php?action=reset")
    suspend fun reset(
        @Field("mobile") mobile: String,
        @Field("otp") otp: String,
        @Field("mpin") mpin: String,
    ): Response<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("profile.php?action=change_mpin")
    suspend fun changeMpin(
        @Field("old_mpin") oldMpin: String,
        @Field("new_mpin") newMpin: String,
        @Field("confirm_mpin") confirmMpin: String,
    ): Response<ApiResponse<Any>>

    @GET("profile.php?action=get")
    suspend fun profile(): Response<ApiResponse<com.obnodex.app.data.model.ProfileData>>

    @FormUrlEncoded
    @POST("profile.php?action=update_email")
    suspend fun updateEmail(@Field("email") email: String): Response<ApiResponse<Any>>

    @GET("profile.php?action=push_settings")
    suspend fun pushSettings(): Response<ApiResponse<com.obnodex.app.data.model.PushSettings>>

    @FormUrlEncoded
    @POST("profile.php?action=save_push_settings")
    suspend fun savePushSettings(
        @Field("results") results: Int,
        @Field("offers") offers: Int,
    ): Response<ApiResponse<Any>>

    @GET("account.php?action=upi")
    suspend fun payoutUpi(): Response<ApiResponse<com.obnodex.app.data.model.PayoutUpi>>

    @FormUrlEncoded
    @POST("account.php?action=save_upi")
    suspend fun savePayoutUpi(@Field("upi_id") upiId: String): Response<ApiResponse<Any>>

    @GET("account.php?action=bank")
    suspend fun bankDetails(): Response<ApiResponse<com.obnodex.app.data.model.BankDetails>>

    @FormUrlEncoded
    @POST("account.php?action=save_bank")
    suspend fun saveBankDetails(
        @Field("holder_name") holderName: String,
        @Field("account_no") accountNo: String,
        @Field("ifsc") ifsc: String,
        @Field("bank_name") bankName: String,
    ): Response<ApiResponse<Any>>

    @GET("account.php?action=ifsc")
    suspend fun ifscLookup(@Query("ifsc") ifsc: String): Response<ApiResponse<com.obnodex.app.data.model.BankDetails>>

    // --- betting-b ---
    /** Starline: the games with their open state and result, and the payout rates by bet code. */
    @GET("starline.php?action=games")
    suspend fun starlineGames(): Response<ApiResponse<GaliGamesPayload>>

    // --- content area: charts, game rates, notices, videos, referral ---

    /** Games with charts for one tab: type is main, starline or gali. */
    @GET("charts.php")
    suspend fun charts(
        @Query("type") type: String,
    ): Response<ApiResponse<List<com.obnodex.app.data.model.ChartGameItem>>>

    @GET("rates.php")
    suspend fun gameRates(): Response<ApiResponse<List<com.obnodex.app.data.model.GameRateSection>>>

    @GET("notices.php")
    suspend fun notices(): Response<ApiResponse<com.obnodex.app.data.model.NoticesPayload>>

    @GET("videos.php")
    suspend fun videos(): Response<ApiResponse<List<com.obnodex.app.data.model.VideoItem>>>

    @GET("referral.php")
    suspend fun referral(): Response<ApiResponse<com.obnodex.app.data.model.ReferralPayload>>

    // ---- wallet area: deposit orders (UPI app, gateway page, QR/bank), histories, statement,
    // passbook day, withdraw ----

    /** A deposit order for mode upi|gateway|qr|bank (app: the UPI app id, for the UPI mode). */
    @FormUrlEncoded
    @POST("deposit.php?action=create_order")
    suspend fun depositCreateOrder(
        @Field("amount") amount: String,
        @Field("mode") mode: String,
        @Field("app") app: String?,
    ): Response<ApiResponse<DepositOrderPayload>>

    /** The status of a deposit order: SUCCESS, FAILED, or pending. */
    @GET("deposit.php?action=status")
    suspend fun depositStatus(@Query("order_id") orderId: String): Response<ApiResponse<DepositStatusPayload>>

    /** The UPI app's reference for the order; answered like depositStatus. */
    @FormUrlEncoded
    @POST("deposit.php?action=verify")
    suspend fun depositVerify(
        @Field("order_id") orderId: String,
        @Field("ref") ref: String,
    ): Response<ApiResponse<DepositStatusPayload>>

    /** Deposit, withdrawal or all-transaction history (type deposit|withdraw|tx). */
    @GET("wallet.php?action=history")
    suspend fun walletHistory(@Query("type") type: String): Response<ApiResponse<HistoryPayload>>

    /** The wallet statement (latest transactions first). */
    @GET("wallet.php?action=statement")
    suspend fun walletStatement(): Response<ApiResponse<TxPayload>>

    /** The transactions of one day (yyyy-MM-dd, Asia/Kolkata). */
    @GET("wallet.php?action=passbook")
    suspend fun passbook(@Query("date") date: String): Response<ApiResponse<TxPayload>>

    /** Withdraw: balance, limits, timing and the payout details on file. */
    @GET("withdraw.php?action=meta")
    suspend fun withdrawMeta(): Response<ApiResponse<WithdrawMeta>>

    /** A withdrawal request to the payout method upi|bank. */
    @FormUrlEncoded
    @POST("withdraw.php?action=submit")
    suspend fun withdrawSubmit(
        @Field("amount") amount: String,
        @Field("method") method: String,
    ): Response<ApiResponse<Any>>
}
