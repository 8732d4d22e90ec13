package base

import androidx.appcompat.app.AppCompatActivity

/**
 * The plain AppCompatActivity base that the sign-in, lock, splash and play screens extend (the
 * OTP countdown timer takes any of them).
 */
abstract class OtpHost : AppCompatActivity()
