/*
 * Turns a Retrofit instance into typed HTTP clients, one provider method per API interface. Every
 * method hands its interface class to retrofit.create, which returns a proxy whose calls go out
 * through that Retrofit's base URL, converters and HTTP client. The module picks none of those
 * itself, so whichever Retrofit the caller passes decides which server each API reaches. There are
 * no fields and no cache, so whether an API object is shared is left to whoever calls these
 * methods.
 */
package app.di2

import com.gartara.data.repository.account.AccountApi
import com.gartara.data.repository.atlax.data.AtlaxApi
import com.gartara.data.repository.communication.data.MessageApi
import com.gartara.data.repository.configuration.data.AppSettingsApi
import com.gartara.data.repository.configuration.data.ConfigurationApi
import com.gartara.data.repository.food.data.FoodApi
import com.gartara.data.repository.generalride.data.GeneralRideApi
import com.gartara.data.repository.info.data.InfoApi
import com.gartara.data.repository.login.data.AuthApi
import com.gartara.data.repository.normedor.data.NormeDorApi
import com.gartara.data.repository.news.data.NewsApi
import com.gartara.data.repository.order.data.OrderApi
import com.gartara.data.repository.order.data.OrderCobraApi
import com.gartara.data.repository.order.data.TripRequestApi
import com.gartara.data.repository.rating_service.data.RatingServiceApi
import com.gartara.data.repository.realtimestatus.data.RealTimeStatusApi
import com.gartara.data.repository.ride.data.RejectRideApi
import com.gartara.data.repository.transaction.data.TransactionApi
import com.gartara.data.repository.transfer.data.TransferApi
import com.gartara.data.repository.user.data.BeneficiaryApi
import com.gartara.data.repository.wallet.data.DenariusWalletApi
import com.gartara.data.repository.withdraw.data.TrackableApi
import com.gartara.data.repository.withdraw.data.WithdrawApi
import retrofit2.Retrofit

/**
 * Retrofit.create throws IllegalArgumentException when the class it gets is not an interface, so a
 * wrong API type fails when its provider is called, not at compile time; errors in single endpoint
 * declarations show up on their first call unless the Retrofit was built with eager validation.
 */
class ApiModule {
    /**
     * The return type is inferred from retrofit.create, so it is the interface type itself and not
     * nullable; the same holds for every provider below.
     */
    fun provideAccountApi(
        retrofit: Retrofit
    ) = retrofit.create(AccountApi::class.java)

    fun provideAppSettingsApi(
        retrofit: Retrofit
    ) = retrofit.create(AppSettingsApi::class.java)

    fun provideAtlaxApi(
        retrofit: Retrofit
    ) = retrofit.create(AtlaxApi::class.java)

    fun provideAuthApi(
        retrofit: Retrofit
    ) = retrofit.create(AuthApi::class.java)

    fun provideBeneficiaryApi(
        retrofit: Retrofit
    ) = retrofit.create(BeneficiaryApi::class.java)

    fun provideMessageApi(
        retrofit: Retrofit
    ) = retrofit.create(MessageApi::class.java)


    fun provideConfigurationApi(
        retrofit: Retrofit
    ) = retrofit.create(ConfigurationApi::class.java)

    fun provideDenariusWalletApi(
        retrofit: Retrofit
    ) = retrofit.create(DenariusWalletApi::class.java)

    fun provideFoodApi(
        retrofit: Retrofit
    ) = retrofit.create(FoodApi::class.java)

    fun provideGeneralRideApi(
        retrofit: Retrofit
    ) = retrofit.create(GeneralRideApi::class.java)

    fun provideInfoApi(
        retrofit: Retrofit
    ) = retrofit.create(InfoApi::class.java)



    fun provideRealTimeStatusApi(
        retrofit: Retrofit
    ) = retrofit.create(RealTimeStatusApi::class.java)


    fun provideNormeDorApi(
        retrofit: Retrofit
    ) = retrofit.create(NormeDorApi::class.java)


    fun provideNewsApi(
        retrofit: Retrofit
    ) = retrofit.create(NewsApi::class.java)


    /**
     * OrderApi, OrderCobraApi and TripRequestApi share one package but have separate providers, so
     * each can be built on a different Retrofit.
     */
    fun provideOrderApi(
        retrofit: Retrofit
    ) = retrofit.create(OrderApi::class.java)

    fun provideOrderCobraApi(
        retrofit: Retrofit
    ) = retrofit.create(OrderCobraApi::class.java)


    fun provideRatingServiceApi(
        retrofit: Retrofit
    ) = retrofit.create(RatingServiceApi::class.java)

    fun provideRejectRideApi(
        retrofit: Retrofit
    ) = retrofit.create(RejectRideApi::class.java)

    fun provideTrackableApi(
        retrofit: Retrofit) =
        retrofit.create(TrackableApi::class.java)

    fun provideTransactionApi(
        retrofit: Retrofit
    ) = retrofit.create(TransactionApi::class.java)


    fun provideTransferApi(
        retrofit: Retrofit
    ) = retrofit.create(TransferApi::class.java)

    fun provideTripRequestApi(
        retrofit: Retrofit
    ) = retrofit.create(TripRequestApi::class.java)

    fun provideWithdrawApi(
        retrofit: Retrofit
    ) = retrofit.create(WithdrawApi::class.java)
}
