/*
 * OTP delivery channel; key is the name sent with the request, null for DEFAULT.
 */
package app.checkout

enum class OtpProvider(val key: String?) {
    DEFAULT(null),
    WHATSAPP("whatsapp"),
    SMS("sms")
}
