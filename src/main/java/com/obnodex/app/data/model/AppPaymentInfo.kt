package com.obnodex.app.data.model

/**
 * The payment section of app_config.php. No field of it is read by the app; the deposit screen
 * takes its payment settings from DepositMeta.
 */
class AppPaymentInfo
