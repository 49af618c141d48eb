package com.gartara.data.entity.ride.response

/**
 * The wallet object of a trip's payment method. None of its fields is read.
 */
class PaymentMethodWalletResponse
