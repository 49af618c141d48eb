package com.gartara.data.entity.ride.response

/**
 * The "wallet" object of a trip's payment method. Nothing reads its fields, so none are mapped.
 */
internal class PaymentMethodWalletResponse
