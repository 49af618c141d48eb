package com.gartara.buydata_api;

import app.injection2.Resettable;

/**
 * The host app's entry to the buy-data module: its logic and its screens.
 */
public interface BuyDataManager extends Resettable {
    BuyDataInteractor getInteractor();

    BuyDataUIInteractor getUiInteractor();
}
