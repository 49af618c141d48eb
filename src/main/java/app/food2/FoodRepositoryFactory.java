/*
 * Builds a FoodOrderRepository for Dagger. The FoodApi goes in through the constructor, and
 * Resources and Gson are set afterwards through RepositoryMembersInjector. Each get() call makes a
 * new repository.
 */
package app.food2;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.food.data.FoodApi;

import realtime.RepositoryMembersInjector;

public final class FoodRepositoryFactory implements dagger.internal.Factory<FoodOrderRepository> {

    private final javax.inject.Provider<FoodApi> foodApi;

    private final javax.inject.Provider<Resources> resources;

    private final javax.inject.Provider<Gson> gson;

    public FoodRepositoryFactory(javax.inject.Provider<FoodApi> foodApi, javax.inject.Provider<Resources> resources, javax.inject.Provider<Gson> gson) {
        this.foodApi = foodApi;
        this.resources = resources;
        this.gson = gson;
    }

    public static FoodRepositoryFactory create(javax.inject.Provider<FoodApi> foodApi, javax.inject.Provider<Resources> resources, javax.inject.Provider<Gson> gson) {
        return new FoodRepositoryFactory(foodApi, resources, gson);
    }

    public static FoodOrderRepository newInstance(FoodApi foodApi) {
        return new FoodOrderRepository(foodApi);
    }

    @Override
    public FoodOrderRepository get() {
        FoodOrderRepository instance = newInstance(foodApi.get());
        // Resources and Gson are wrapped by DoubleCheck.lazy, so the repository receives a Lazy
        // that asks the provider once, on first use, and then caches the result. Both injections
        // run only after construction, so the constructor cannot rely on them.
        RepositoryMembersInjector.injectResources(instance, dagger.internal.DoubleCheck.lazy(resources));
        RepositoryMembersInjector.injectGson(instance, dagger.internal.DoubleCheck.lazy(gson));
        return instance;
    }
}
