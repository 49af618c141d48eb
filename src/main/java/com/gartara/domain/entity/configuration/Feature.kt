/*
 * Models the app's configurable features as a sealed Parcelable hierarchy, with each concrete
 * subtype writing its own parcel layout by hand. The base Feature holds a name, the screens it
 * appears on, a cashback percentage, suggested amounts and an enabled flag. The abstract
 * ShowInFeature, ServiceFeature and MinMaxFeature fill in those base values for groups of
 * subtypes. Every writeToParcel writes its constructor fields in a fixed order, and the matching
 * CREATOR reads them back in exactly that order, so the two must always change together. Nullable
 * values go out as a 0/1 presence int followed by the value, lists as a count followed by the
 * elements, and ShowIn and PointsByPaymentMethod are reused as nested pieces inside these layouts.
 */
package com.gartara.domain.entity.configuration

import android.os.Parcel
import android.os.Parcelable
import app.model4.RequestStatus

/**
 * The constructor values are only what a subclass passes up. Every property is open, and
 * subclasses override it, so a getter returns the subclass value even where the subclass passed a
 * fixed 0.0 or an empty list here. FeatureJson and PayBills, for example, report their own
 * cashbackPercentage and not the 0.0 given to this constructor.
 */
sealed class Feature(
    @Transient open val featureName: FeatureName, @Transient open val showIn: List<ShowIn>,
    @Transient open val cashbackPercentage: Double = 0.0, @Transient open val suggestions: List<Double>?,
    @Transient open val isEnabled: Boolean = true
) : Parcelable {

    /**
     * Pairs a screen with a priority. The parcel layout is the screen's name string followed by
     * the priority int, with no presence flag, so a ShowIn can never be parcelled as null.
     */
    data class ShowIn(val screen: Screen, val priority: Int) : Parcelable {

        /**
         * The enum is Parcelable itself so that ShowIn can write and read the screen inline,
         * without a class-name header.
         */
        enum class Screen : Parcelable {
            HOME_ITEMS,
            WALLET_FEATURES,
            WITHDRAW_FEATURES,
            UNKNOWN;

            /**
             * Reading goes by constant name through valueOf. A name that matches none of the four
             * constants throws IllegalArgumentException, and a null string fails the !! check.
             * Renaming a constant also changes the string that gets written.
             */
            companion object CREATOR : Parcelable.Creator<Screen> {
                override fun newArray(size: Int): Array<Screen?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): Screen =
                    valueOf(parcel.readString()!!)
            }

            override fun describeContents(): Int = 0

            /**
             * Writes only the name and not the ordinal, so reordering the constants does not
             * change the parcel layout.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(this.name)
            }
        }

        /**
         * The screen goes first and the priority second. createFromParcel below reads them in the
         * same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            screen.writeToParcel(dest, flags)
            dest.writeInt(priority)
        }

        override fun describeContents(): Int = 0

        /**
         * The companion is named CREATOR to follow the Parcelable convention. Every caller in this
         * file calls createFromParcel directly on it, so no class name sits in front of a ShowIn
         * in the parcel.
         */
        companion object CREATOR : Parcelable.Creator<ShowIn> {
            override fun createFromParcel(parcel: Parcel): ShowIn = ShowIn(
                screen = Screen.createFromParcel(parcel),
                priority = parcel.readInt()
            )

            override fun newArray(size: Int): Array<ShowIn?> = arrayOfNulls(size)
        }
    }

    /**
     * Four optional point values. A null value and a zero value stay distinct through parcelling.
     */
    data class PointsByPaymentMethod(
        val business: Int?,
        val cash: Int?,
        val credit: Int?,
        val mobileMoney: Int?
    ) : Parcelable {

        /**
         * Each field is written as a presence flag and then, only if the field is present, the
         * value. For example, business=5, cash=null, credit=0, mobileMoney=null writes
         * 1,5,0,1,0,0. That is six ints, and the total is always between four and eight.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (business == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(business)
            }
            if (cash == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(cash)
            }
            if (credit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(credit)
            }
            if (mobileMoney == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(mobileMoney)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PointsByPaymentMethod> {
            /**
             * Named arguments are evaluated in the order they appear at the call site, so this
             * order must match the write order. In each if, the flag is read before the value.
             * Given 1,5,0,1,0,0 this rebuilds business=5, cash=null, credit=0, mobileMoney=null.
             */
            override fun createFromParcel(parcel: Parcel): com.gartara.domain.entity.configuration.Feature.PointsByPaymentMethod =
                PointsByPaymentMethod(
                    business = if (parcel.readInt() == 0) null else parcel.readInt(),
                    cash = if (parcel.readInt() == 0) null else parcel.readInt(),
                    credit = if (parcel.readInt() == 0) null else parcel.readInt(),
                    mobileMoney = if (parcel.readInt() == 0) null else parcel.readInt()
                )

            override fun newArray(size: Int): Array<PointsByPaymentMethod?> = arrayOfNulls(size)
        }
    }

    /**
     * Groups the features that are placed on screens. It always passes 0.0 as cashback to the
     * base, and a subclass that needs a real percentage overrides the property.
     */
    abstract class ShowInFeature(
        @Transient override val featureName: FeatureName,
        @Transient override val showIn: List<ShowIn>,
        @Transient override val suggestions: List<Double> = emptyList(),
        @Transient override val isEnabled: Boolean = true
    ) : Feature(featureName, showIn, 0.0, suggestions, isEnabled) {

        /**
         * Returns true when any entry has the given screen, whatever its priority. An empty showIn
         * list returns false.
         */
        fun hasScreen(expected: ShowIn.Screen): Boolean =
            showIn.firstOrNull { it.screen == expected } != null
    }

    /**
     * Groups the features that carry points per payment method. They have no screens, use 0.0
     * cashback and take the base's default isEnabled of true.
     */
    abstract class ServiceFeature(
        @Transient override val featureName: FeatureName,
        @Transient open val points: PointsByPaymentMethod,
        @Transient override val suggestions: List<Double> = emptyList(),
    ) : Feature(featureName, emptyList(), 0.0, suggestions)

    /**
     * featureName is fixed to RIDE, so only points go into the parcel.
     */
    data class Ride(override val points: PointsByPaymentMethod) :
        ServiceFeature(FeatureName.RIDE, points) {

        /**
         * The layout is exactly the points layout, four to eight ints, with nothing added.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            points.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        /**
         * Reads the points back through the nested creator, which consumes the same four to eight
         * ints.
         */
        companion object CREATOR : Parcelable.Creator<Ride> {
            override fun createFromParcel(parcel: Parcel): Ride = Ride(
                points = PointsByPaymentMethod.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Ride?> = arrayOfNulls(size)
        }
    }

    /**
     * Same layout as Ride, with the name fixed to SEND.
     */
    data class Send(override val points: PointsByPaymentMethod) :
        ServiceFeature(FeatureName.SEND, points) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            points.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Send> {
            override fun createFromParcel(parcel: Parcel): Send = Send(
                points = PointsByPaymentMethod.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Send?> = arrayOfNulls(size)
        }
    }

    /**
     * Same layout as Ride, with the name fixed to FOOD.
     */
    data class Food(override val points: PointsByPaymentMethod) :
        ServiceFeature(FeatureName.FOOD, points) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            points.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Food> {
            override fun createFromParcel(parcel: Parcel): Food = Food(
                points = PointsByPaymentMethod.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Food?> = arrayOfNulls(size)
        }
    }

    /**
     * Carries an amount range. The private minAmount and maxAmount are separate from the public
     * properties the subclasses declare, and subclasses read and parcel their own copies. No
     * ordering between the two amounts is enforced here.
     */
    abstract class MinMaxFeature(
        @Transient override val featureName: FeatureName,
        @Transient override val showIn: List<ShowIn>,
        @Transient private val minAmount: Double,
        @Transient private val maxAmount: Double,
        @Transient override val suggestions: List<Double> = emptyList(),
        @Transient override val isEnabled: Boolean = true
    ) : ShowInFeature(featureName, showIn, suggestions, isEnabled)

    /**
     * A ranged feature with a RequestStatus attached. suggestions and isEnabled are not
     * constructor parameters, so they keep the defaults of an empty list and true.
     */
    data class TopUp(
        override val showIn: List<ShowIn>,
        val minAmount: Double,
        val maxAmount: Double,
        val status: RequestStatus,
    ) : MinMaxFeature(FeatureName.TOP_UP, showIn, minAmount, maxAmount) {

        /**
         * Layout: the showIn count, each ShowIn, min, max, then status. writeParcelable also
         * writes the status class name so that readParcelable can find the right creator.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(showIn.size)
                showIn.forEach { it.writeToParcel(dest, flags) }
                writeDouble(minAmount)
                writeDouble(maxAmount)
                writeParcelable(status, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<TopUp> {

            /**
             * Fields are read in write order through named arguments. A null status read back from
             * the parcel fails the !! check.
             */
            override fun createFromParcel(parcel: Parcel): TopUp = with(parcel) {
                TopUp(
                    showIn = readInt().let { count ->
                        ArrayList<ShowIn>(count).apply {
                            // The count is read before any entries. A negative count makes the
                            // ArrayList constructor throw, and a zero count gives an empty list.
                            repeat(count) { this.add(ShowIn.createFromParcel(parcel)) }
                        }
                    },
                    minAmount = readDouble(),
                    maxAmount = readDouble(),
                    status = readParcelable<RequestStatus>(TopUp::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<TopUp?> = arrayOfNulls(size)
        }
    }

    /**
     * Like the other ranged features, but it also parcels isEnabled. The base is given the default
     * true, while the overriding property returns the value passed in here.
     */
    data class CashToGartaRa(
        override val showIn: List<ShowIn>,
        val minAmount: Double,
        val maxAmount: Double,
        override val isEnabled: Boolean
    ) : MinMaxFeature(FeatureName.CASH_TO_SB, showIn, minAmount, maxAmount) {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(showIn.size)
                showIn.forEach { it.writeToParcel(dest, flags) }
                writeDouble(minAmount)
                writeDouble(maxAmount)
                // The boolean travels as an int. The reader treats any non-zero value as true.
                writeInt(if (isEnabled) 1 else 0)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<CashToGartaRa> {

            /**
             * Reads the list, both amounts and the flag in the same order they were written.
             */
            override fun createFromParcel(parcel: Parcel): CashToGartaRa = with(parcel) {
                CashToGartaRa(
                    showIn = readInt().let { count ->
                        ArrayList<ShowIn>(count).apply {
                            repeat(count) { this.add(ShowIn.createFromParcel(parcel)) }
                        }
                    },
                    minAmount = readDouble(),
                    maxAmount = readDouble(),
                    isEnabled = readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CashToGartaRa?> = arrayOfNulls(size)
        }
    }

    /**
     * A ranged feature that also carries its own suggested amounts, and passes them up to the
     * base.
     */
    data class Airtime(
        override val showIn: List<ShowIn>,
        val minAmount: Double,
        val maxAmount: Double,
        override val suggestions: List<Double>,
    ) : MinMaxFeature(FeatureName.AIRTIME, showIn, minAmount, maxAmount, suggestions) {

        /**
         * Layout: the showIn count and entries, min, max, then the suggestion count and each
         * double. For one ShowIn and suggestions [5.0, 10.0], that is int 1, string, int, double,
         * double, int 2, double, double.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(showIn.size)
            showIn.forEach { it.writeToParcel(dest, flags) }
            writeDouble(minAmount)
            writeDouble(maxAmount)
            writeInt(suggestions.size)
            suggestions.forEach { writeDouble(it) }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Airtime> {

            /**
             * Two counted lists are read. Each count is consumed immediately before its own
             * elements.
             */
            override fun createFromParcel(parcel: Parcel): Airtime = with(parcel) {
                Airtime(
                    showIn = readInt().let { count ->
                        ArrayList<ShowIn>(count).apply {
                            repeat(count) { this.add(ShowIn.createFromParcel(parcel)) }
                        }
                    },
                    minAmount = readDouble(),
                    maxAmount = readDouble(),
                    suggestions = readInt().let { count ->
                        ArrayList<Double>(count).apply {
                            // Appends one double per counted slot, in written order.
                            repeat(count) { this.add(readDouble()) }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Airtime?> = arrayOfNulls(size)
        }
    }

    /**
     * A ranged feature with only the list and the two amounts in its parcel.
     */
    data class BikeLoans(
        override val showIn: List<ShowIn>,
        val minAmount: Double,
        val maxAmount: Double,
    ) : MinMaxFeature(FeatureName.BIKE_LOAN, showIn, minAmount, maxAmount) {

        /**
         * Layout: the showIn count and entries, min, max. The same layout is used by Withdraw.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(showIn.size)
                showIn.forEach { it.writeToParcel(dest, flags) }
                writeDouble(minAmount)
                writeDouble(maxAmount)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<BikeLoans> {

            /**
             * Reads the showIn list and then the two amounts, matching the write order.
             */
            override fun createFromParcel(parcel: Parcel): BikeLoans = with(parcel) {
                BikeLoans(
                    showIn = readInt().let { count ->
                        ArrayList<ShowIn>(count).apply {
                            repeat(count) { this.add(ShowIn.createFromParcel(parcel)) }
                        }
                    },
                    minAmount = readDouble(),
                    maxAmount = readDouble(),
                )
            }

            override fun newArray(size: Int): Array<BikeLoans?> = arrayOfNulls(size)
        }
    }

    /**
     * Parcels identically to BikeLoans. The two differ only in the fixed feature name.
     */
    data class Withdraw(
        override val showIn: List<ShowIn>,
        val minAmount: Double,
        val maxAmount: Double,
    ) : MinMaxFeature(FeatureName.WITHDRAW, showIn, minAmount, maxAmount) {

        /**
         * Expression body. The with block ends in a writeDouble call that returns Unit, so the
         * override still returns Unit.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(showIn.size)
            showIn.forEach { it.writeToParcel(dest, flags) }
            writeDouble(minAmount)
            writeDouble(maxAmount)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Withdraw> {
            override fun createFromParcel(parcel: Parcel): Withdraw = with(parcel) {
                Withdraw(
                    showIn = readInt().let { count ->
                        ArrayList<ShowIn>(count).apply {
                            repeat(count) { this.add(ShowIn.createFromParcel(parcel)) }
                        }
                    },
                    minAmount = readDouble(),
                    maxAmount = readDouble()
                )
            }

            override fun newArray(size: Int): Array<Withdraw?> = arrayOfNulls(size)

        }
    }

    /**
     * Only the screen placements vary, and the name is fixed to MANAGE_PIN.
     */
    data class ManagePin(override val showIn: List<ShowIn>) :
        ShowInFeature(FeatureName.MANAGE_PIN, showIn) {

        /**
         * Layout: the count, then each ShowIn. An empty list writes a single 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(showIn.size)
            showIn.forEach { it.writeToParcel(dest, flags) }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ManagePin> {

            /**
             * Reads the count and then that many ShowIn entries.
             */
            override fun createFromParcel(parcel: Parcel): ManagePin = ManagePin(
                showIn = parcel.readInt().let { count ->
                    ArrayList<ShowIn>(count).apply {
                        repeat(count) { this.add(ShowIn.createFromParcel(parcel)) }
                    }
                }
            )

            override fun newArray(size: Int): Array<ManagePin?> = arrayOfNulls(size)
        }
    }

    /**
     * Not ranged. It parcels screens, suggestions and the enabled flag.
     */
    data class MyCars(
        @Transient override val showIn: List<ShowIn>,
        @Transient override val suggestions: List<Double>,
        @Transient override val isEnabled: Boolean
    ) : ShowInFeature(FeatureName.MY_CARS, showIn, suggestions, isEnabled) {

        /**
         * Layout: the showIn count and entries, the suggestion count and doubles, then the flag
         * int.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(showIn.size)
                showIn.forEach { it.writeToParcel(dest, flags) }
                writeInt(suggestions.size)
                suggestions.forEach { writeDouble(it) }
                writeInt(if (isEnabled) 1 else 0)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<MyCars> {

            /**
             * Reads both counted lists and then the flag, matching the write order.
             */
            override fun createFromParcel(parcel: Parcel): MyCars = with(parcel) {
                MyCars(
                    showIn = readInt().let { count ->
                        ArrayList<ShowIn>(count).apply {
                            repeat(count) { this.add(ShowIn.createFromParcel(parcel)) }
                        }
                    },
                    suggestions = readInt().let { count ->
                        ArrayList<Double>(count).apply {
                            repeat(count) {
                                this.add(readDouble())
                            }
                        }
                    },
                    isEnabled = readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MyCars?> = arrayOfNulls(size)
        }
    }

    /**
     * Same layout as ManagePin, with the name fixed to WALLET_INTEREST.
     */
    data class WalletInterest(override val showIn: List<ShowIn>) :
        ShowInFeature(FeatureName.WALLET_INTEREST, showIn) {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(showIn.size)
            showIn.forEach { it.writeToParcel(dest, flags) }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<WalletInterest> {

            /**
             * Reads the count and then that many ShowIn entries.
             */
            override fun createFromParcel(parcel: Parcel): WalletInterest = WalletInterest(
                showIn = parcel.readInt().let { count ->
                    ArrayList<ShowIn>(count).apply {
                        repeat(count) { this.add(ShowIn.createFromParcel(parcel)) }
                    }
                }
            )

            override fun newArray(size: Int): Array<WalletInterest?> = arrayOfNulls(size)
        }
    }

    /**
     * The overriding cashbackPercentage is the value callers see, even though ShowInFeature passed
     * 0.0 to the base.
     */
    data class PayBills(
        override val showIn: List<ShowIn>,
        override val cashbackPercentage: Double
    ) : ShowInFeature(FeatureName.PAY_BILL, showIn) {

        /**
         * Layout: the showIn count and entries, then the cashback double.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(showIn.size)
                showIn.forEach { it.writeToParcel(dest, flags) }
                writeDouble(cashbackPercentage)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PayBills> {

            /**
             * Reads the list and then the cashback double.
             */
            override fun createFromParcel(parcel: Parcel): PayBills = with(parcel) {
                PayBills(
                    showIn = readInt().let { count ->
                        ArrayList<ShowIn>(count).apply {
                            repeat(count) { this.add(ShowIn.createFromParcel(parcel)) }
                        }
                    },
                    cashbackPercentage = readDouble()
                )
            }

            override fun newArray(size: Int): Array<PayBills?> = arrayOfNulls(size)
        }
    }

    /**
     * Same layout as PayBills, with the name fixed to PAY_DATA.
     */
    data class BuyData(
        override val showIn: List<ShowIn>,
        override val cashbackPercentage: Double
    ) : ShowInFeature(FeatureName.PAY_DATA, showIn) {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(showIn.size)
                showIn.forEach { it.writeToParcel(dest, flags) }
                writeDouble(cashbackPercentage)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<BuyData> {

            /**
             * Reads the list and then the cashback double.
             */
            override fun createFromParcel(parcel: Parcel): BuyData = with(parcel) {
                BuyData(
                    showIn = readInt().let { count ->
                        ArrayList<ShowIn>(count).apply {
                            repeat(count) { this.add(ShowIn.createFromParcel(parcel)) }
                        }
                    },
                    cashbackPercentage = readDouble()
                )
            }

            override fun newArray(size: Int): Array<BuyData?> = arrayOfNulls(size)
        }
    }

    /**
     * Has no screens and no suggestions. Only the enabled flag varies and goes into the parcel.
     */
    data class PerformanceAndBonusPoints(override val isEnabled: Boolean) :
        Feature(FeatureName.PERFORMANCE_AND_BONUS, emptyList(), suggestions = emptyList(), isEnabled = isEnabled) {

        /**
         * The whole parcel is a single int, 1 or 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(if (isEnabled) 1 else 0)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PerformanceAndBonusPoints> {

            /**
             * Any non-zero int reads back as enabled.
             */
            override fun createFromParcel(parcel: Parcel): PerformanceAndBonusPoints =
                PerformanceAndBonusPoints(
                    isEnabled = parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<PerformanceAndBonusPoints?> = arrayOfNulls(size)
        }
    }

    /**
     * Same fields and layout as Airtime, with the name fixed to WALLET_TO_MOBILE_MONEY.
     */
    data class WalletToMobileMoney(
        override val showIn: List<ShowIn>,
        val minAmount: Double,
        val maxAmount: Double,
        override val suggestions: List<Double>,
    ) : MinMaxFeature(FeatureName.WALLET_TO_MOBILE_MONEY, showIn, minAmount, maxAmount, suggestions) {

        /**
         * Layout: the showIn count and entries, min, max, the suggestion count and doubles.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(showIn.size)
                showIn.forEach { it.writeToParcel(dest, flags) }
                writeDouble(minAmount)
                writeDouble(maxAmount)
                writeInt(suggestions.size)
                suggestions.forEach { writeDouble(it) }
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<WalletToMobileMoney> {
            /**
             * Reads the list, both amounts and then the counted suggestions.
             */
            override fun createFromParcel(parcel: Parcel): WalletToMobileMoney = with(parcel) {
                WalletToMobileMoney(
                    showIn = readInt().let { count ->
                        ArrayList<ShowIn>(count).apply {
                            repeat(count) { this.add(ShowIn.createFromParcel(parcel)) }
                        }
                    },
                    minAmount = readDouble(),
                    maxAmount = readDouble(),
                    suggestions = readInt().let { count ->
                        ArrayList<Double>(count).apply {
                            repeat(count) {
                                this.add(readDouble())
                            }
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<WalletToMobileMoney?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds every optional field that any subtype uses, with nullable defaults. This makes it the
     * one variant that parcels its featureName.
     */
    data class FeatureJson(
        override val featureName: FeatureName,
        override val showIn: List<ShowIn>,
        val id: Int? = null,
        override val isEnabled: Boolean = true,
        val minAmount: Double? = null,
        val maxAmount: Double? = null,
        override val cashbackPercentage: Double = 0.0,
        override val suggestions: List<Double>? = null,
        val points: PointsByPaymentMethod? = null,
        val status: RequestStatus? = null
    ) : Feature(featureName, showIn, 0.0, suggestions, isEnabled) {

        override fun describeContents(): Int = 0

        /**
         * Layout: the name, the showIn count and entries, then a flag and value for id, the
         * enabled int, a flag and value for each amount, the cashback double, the suggestions flag
         * with count and values, the points flag with the nested points, and finally status.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            featureName.writeToParcel(dest, flags)
            writeInt(showIn.size)
            showIn.forEach { it.writeToParcel(dest, flags) }
            // With id=7 this writes 1,7, and with a null id it writes 0. The same flag scheme is
            // used for both amounts below.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeInt(if (isEnabled) 1 else 0)
            if (minAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(minAmount)
            }
            if (maxAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(maxAmount)
            }
            writeDouble(cashbackPercentage)
            // A null list writes 0, while an empty list writes 1 and then a count of 0, so null
            // and empty stay distinct after reading.
            if (suggestions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(suggestions.size)
                suggestions.forEach { writeDouble(it) }
            }
            // The flag sits in front of the nested points layout, which has presence flags of its
            // own for each field.
            if (points == null) {
                writeInt(0)
            } else {
                writeInt(1)
                points.writeToParcel(dest, flags)
            }
            // status may be null here. writeParcelable records a null marker, and the nullable
            // status parameter takes it back as null.
            writeParcelable(status, flags)
        }

        companion object CREATOR : Parcelable.Creator<FeatureJson> {
            /**
             * The named arguments are evaluated top to bottom, so each one consumes the parcel in
             * write order. Reordering them would misread every field that follows.
             */
            override fun createFromParcel(parcel: Parcel): FeatureJson = with(parcel) {
                FeatureJson(
                    featureName = FeatureName.createFromParcel(parcel),
                    showIn = readInt().let { count ->
                        ArrayList<ShowIn>(count).apply {
                            // Reads that many ShowIn entries before the id flag is consumed.
                            repeat(count) { this.add(ShowIn.createFromParcel(parcel)) }
                        }
                    },
                    id = if (readInt() == 0) null else readInt(),
                    isEnabled = readInt() != 0,
                    minAmount = if (readInt() == 0) null else readDouble(),
                    maxAmount = if (readInt() == 0) null else readDouble(),
                    cashbackPercentage = readDouble(),
                    suggestions = if (readInt() == 0) null else readInt().let { count -> ArrayList<Double>(count).apply { repeat(count) { this.add(readDouble()) } } },
                    points = if (readInt() == 0) null else PointsByPaymentMethod.createFromParcel(parcel),
                    status = readParcelable(FeatureJson::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<FeatureJson?> = arrayOfNulls(size)
        }
    }
}
