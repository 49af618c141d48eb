/*
 * Supplies paginated history rows for either orders or trip requests, chosen by ListSourceType,
 * and keeps the raw entries of the loaded pages so a row can be looked up by trip id. loadOrders
 * builds the page Single, drives per-page loading flags and posts a Triple of page, last-page flag
 * and refresh flag. Order pages are combined with a points-system flag that is fetched until it is
 * cached in pointsEnabledData. fetchServices merges one update stream per KnownServiceTypes value;
 * any update reloads page one as a refresh. Supported vehicle types are fetched once at
 * construction.
 */
package app.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BasePaginatedViewModel
import app.normedor.NormeDorVehicleRepository
import app.order.usecase.GetOrdersWithPerformancesUseCase
import app.order.usecase.GetTripRequestsUseCase
import app.order.usecase.pageIndex
import app.ridestatus2.ServiceTypesObserver
import app.ridestatus2.KnownServiceTypesObserverParams
import app.startup.PerformanceBonusFeatureUseCase
import vehicletype.GetSupportedVehicleTypeUseCase
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.normedor.resolveSubtypeDisplayName
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.performance.Performance
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import order.history.HistoryItem
import order.history.ListSourceType
import order.history.OrderHistoryMapper

class OrdersViewModel constructor(
    private val ordersWithCompletionRateUseCase: GetOrdersWithPerformancesUseCase,
    private val finishedServiceUpdateUseCase: ServiceTypesObserver,
    private val supportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase,
    private val pointsSystemEnabledUseCase: PerformanceBonusFeatureUseCase,
    private val tripRequestsUseCase: GetTripRequestsUseCase,
    private val normeDorRepository: NormeDorVehicleRepository,
) : BasePaginatedViewModel<HistoryItem>() {
    private val orderHistoryData = MutableLiveData<Order.OrderHistory>()
    val orderHistory: LiveData<Order.OrderHistory> = orderHistoryData

    private val vehicleTypeData = MutableLiveData<VehicleType>()
    val vehicleTypes: LiveData<VehicleType> get() = vehicleTypeData

    private val pointsEnabledData = MutableLiveData<Boolean>()
    /**
     * Written in the map step, upstream of observeOn, and read from selectOrderByTripId, hence the
     * locks around every access.
     */
    private val orders: MutableList<Order> = mutableListOf()

    override fun isSessionObservable() = false

    init {
        subscribeVehicleTypes()
    }

    /**
     * Holds the current fetchServices subscription so that a new call can dispose the old one
     * before subscribing again.
     */
    private var disposable: Disposable? = null

    /**
     * Matches only OrderTrip entries by uuid and posts only when that match is also an
     * OrderHistory; with no match, orderHistory stays unchanged. It sets value directly, so it
     * must be called on the main thread.
     */
    fun selectOrderByTripId(tripId: String) {
        val selectedHistory = synchronized(orders) {
            orders.firstOrNull { it is Order.OrderTrip && it.uuid == tripId }
        }
        if (selectedHistory is Order.OrderHistory) orderHistoryData.value = selectedHistory
    }

    /**
     * showLoading and hideLoading run for every page, including refreshes. doAfterTerminate clears
     * the flag after both success and error, and a failure posts a retry that repeats the same
     * page request.
     */
    fun loadOrders(listSourceType: ListSourceType, page: Int, isRefreshingList: Boolean) {
        val single = if (listSourceType == ListSourceType.ORDER) {
            fetchOrdersPage(page, isRefreshingList)
        } else {
            fetchTripRequestsPage(page, isRefreshingList)
        }
        single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable -> showLoading(page, disposable) }
            .doAfterTerminate { hideLoading(page) }
            .subscribe(
                { orders -> postOrdersResult(page, isRefreshingList, orders) },
                { error -> handleOrdersError(page, listSourceType, isRefreshingList, error) }
            )
            .addTo(disposables)
    }

    private fun fetchOrdersPage(
        page: Int,
        isRefreshingList: Boolean,
    ): Single<PaginationObject<HistoryItem>> =
        ordersWithCompletionRateUseCase.execute(pageIndex(page))
            .flatMap { input -> combinePointsEnabled(input) }
            .map { ordersAndPointsFlag ->
                mapOrdersPage(isRefreshingList, ordersAndPointsFlag)
            }

    /**
     * Trip requests skip the points flag, and their use case receives the raw page number, while
     * orders go through pageIndex.
     */
    private fun fetchTripRequestsPage(
        page: Int,
        isRefreshingList: Boolean,
    ): Single<PaginationObject<HistoryItem>> =
        tripRequestsUseCase.execute(
            GetTripRequestsUseCase.Parameters(page)
        ).map { tripRequests ->
            mapTripRequestsPage(isRefreshingList, tripRequests)
        }

    /**
     * The first successful order page caches the flag through postValue. That lands
     * asynchronously, so requests started before it arrives still call the use case.
     */
    private fun combinePointsEnabled(
        paginatedOrdersAndRates: Pair<PaginationObject<Order.OrderHistory>, List<Performance>>,
    ): Single<Pair<Pair<PaginationObject<Order.OrderHistory>, List<Performance>>, Boolean>> {
        val pointsEnabled = pointsEnabledData.value
        return if (pointsEnabled != null) {
            Single.just(paginatedOrdersAndRates to pointsEnabled)
        } else {
            pointsSystemEnabledUseCase(Unit)
                .map { isPointsSystemEnabled ->
                    paginatedOrdersAndRates to isPointsSystemEnabled
                }
        }
    }

    private fun mapOrdersPage(
        isRefreshingList: Boolean,
        ordersAndPointsFlag: Pair<Pair<PaginationObject<Order.OrderHistory>, List<Performance>>, Boolean>,
    ): PaginationObject<HistoryItem> {
        val paginatedOrdersAndRates = ordersAndPointsFlag.first
        val isPointsSystemEnabled = ordersAndPointsFlag.second
        // A refresh clears the cached orders before adding the new page; otherwise pages are
        // appended, so loading page 2 after page 1 keeps both.
        val (paginatedOrders, orderCompletionRates) = paginatedOrdersAndRates
        synchronized(orders) {
            if (isRefreshingList) orders.clear()
            orders.addAll(paginatedOrders.list)
        }
        pointsEnabledData.postValue(isPointsSystemEnabled)
        val orderHistoryItems = OrderHistoryMapper.mapOrderHistory(
            paginatedOrders.list,
            orderCompletionRates,
            isPointsSystemEnabled
        )
        return PaginationObject(orderHistoryItems, paginatedOrders.meta)
    }

    private fun mapTripRequestsPage(
        isRefreshingList: Boolean,
        tripRequests: PaginationObject<Order.TripRequest>,
    ): PaginationObject<HistoryItem> {
        synchronized(orders) {
            if (isRefreshingList) orders.clear()
            orders.addAll(tripRequests.list)
        }
        val orderTripItems = OrderHistoryMapper.mapTripRequests(
            tripRequests.list
        )
        return PaginationObject(orderTripItems, tripRequests.meta)
    }

    private fun showLoading(page: Int, disposable: Disposable) {
        postBoolean(true, page)
    }

    private fun hideLoading(page: Int) {
        postBoolean(false, page)
    }

    private fun postOrdersResult(
        page: Int,
        isRefreshingList: Boolean,
        ordersPage: PaginationObject<HistoryItem>,
    ) {
        // A page counts as last when its number equals meta.lastPage: loading page 3 with lastPage
        // 3 marks the end, while page 2 does not.
        val isLastPage = page == ordersPage.meta.lastPage
        mutablePage.value = Triple(ordersPage, isLastPage, isRefreshingList)
    }

    private fun handleOrdersError(
        page: Int,
        listSourceType: ListSourceType,
        isRefreshingList: Boolean,
        error: Throwable,
    ) {
        postFailure(error, page) {
            loadOrders(listSourceType, page, isRefreshingList)
        }
    }

    /**
     * Errors go to ignoreError, so vehicleTypes simply never receives a value when the fetch
     * fails.
     */
    private fun subscribeVehicleTypes() {
        supportedVehicleTypeUseCase.execute(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { types ->
                    vehicleTypeData.value = types
                },
                onError = { ignoreError(it) }
            ).apply {
                addDisposable(this)
            }
    }

    /**
     * Resolves the tier display name from the NormeDor vehicle list the repository returns, for
     * the given type, subtype and service type.
     */
    fun mapVehicleTypeToTier(
        vehicleType: VehicleType,
        vehicleSubtype: String,
        serviceType: KnownServiceTypes,
    ): String = normeDorRepository.getNormeDorVehicles().resolveSubtypeDisplayName(
        vehicleType = vehicleType,
        vehicleSubtype = vehicleSubtype,
        serviceType = serviceType,
    )

    /**
     * Disposing the previous stream first keeps only one merged subscription alive. Each per-type
     * stream calls fetchServices again when it completes or errors, which disposes and rebuilds
     * all of the streams.
     */
    fun fetchServices(listSourceType: ListSourceType) {
        this.disposable?.dispose()
        val servicesUpdate = KnownServiceTypes.values().map { type ->
            finishedServiceUpdateUseCase.execute(
                KnownServiceTypesObserverParams(type)
            ).doAfterTerminate {
                onServicesTerminated(listSourceType)
            }
        }
        val disposable = Observable.merge(servicesUpdate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onServiceUpdated(listSourceType, it)
                },
                {
                    ignoreError(it)
                }
            )
        this.disposable = disposable
        addDisposable(disposable)
    }

    private fun onServicesTerminated(listSourceType: ListSourceType) {
        fetchServices(listSourceType)
    }

    /**
     * Any update, whatever its payload, reloads page 1 as a refresh, which replaces the list.
     */
    private fun onServiceUpdated(listSourceType: ListSourceType, any: Any) {
        loadOrders(listSourceType, 1, true)
    }

    private fun ignoreError(throwable: Throwable) {

    }

}
