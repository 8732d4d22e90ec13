package com.obnodex.app.ui.wallet

/** The passbook's category chips. */
enum class TxFilter { ALL, DEPOSITS, WITHDRAWALS, GAMES, GALI }
