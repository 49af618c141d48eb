package app.order2;

import dagger.MembersInjector;

/**
 * Sets the two row builders that OrderInfoCardFragment reads when it fills its card.
 */
public final class OrderInfoCardFragmentInjector implements MembersInjector<OrderInfoCardFragment> {
  // Members are set through the static methods below.
  @Override
  public void injectMembers(OrderInfoCardFragment instance) {
  }

  public static void injectReceiptBuilder(OrderInfoCardFragment instance, ReceiptRowBuilder receiptBuilder) {
    instance.receiptBuilder = receiptBuilder;
  }

  public static void injectDetailsBuilder(OrderInfoCardFragment instance, OrderDetailsBuilder detailsBuilder) {
    instance.detailsBuilder = detailsBuilder;
  }
}
