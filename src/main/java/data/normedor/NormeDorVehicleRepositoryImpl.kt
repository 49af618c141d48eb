/*
 * Serves vehicle mappings from a local holder, and goes to the remote source when the holder is
 * empty or a refresh is forced. A successful network result is saved locally before the subscriber
 * receives it, so a later call without force is served locally. The local read happens when
 * fetchNormeDorVehicles is called, not when the Single is subscribed.
 */
package data.normedor

import app.normedor.NormeDorVehicleRepository
import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import io.reactivex.Single
import io.reactivex.SingleEmitter
import normedor.NormeDorMappingHolder
import normedor.NormeDorMappingUseCase

class NormeDorVehicleRepositoryImpl(
  private val remoteDataSource: NormeDorMappingUseCase,
  private val localDataSource: NormeDorMappingHolder
) : NormeDorVehicleRepository
{

  override fun getNormeDorVehicles(): List<NormeDorVehicleMapping>
  {
    return localDataSource.getMappings()
  }

  override fun fetchNormeDorVehicles(forceRefresh: Boolean, city: String): Single<List<NormeDorVehicleMapping>>
  {
    val savedMappings = localDataSource.getMappings()
    // The remote Single is built on every call but is only returned in the network branch.
    val networkSingle = remoteDataSource.fetchMappings(city)

    return when
    {
      savedMappings.isEmpty() || forceRefresh -> networkSingle.doOnSuccess(::saveToLocal).doOnError(::logError)

      else                                    -> Single.create { emitSuccess(savedMappings, it) }
    }
  }

  private fun saveToLocal(mappings: List<NormeDorVehicleMapping>)
  {
    localDataSource.setMappings(mappings)
  }

  private fun logError(throwable: Throwable)
  {
    // Errors are left to the subscriber
  }

  private fun emitSuccess(mappings: List<NormeDorVehicleMapping>,
                          emitter: SingleEmitter<List<NormeDorVehicleMapping>>)
  {
    emitter.onSuccess(mappings)
  }
}
