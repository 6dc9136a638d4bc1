/*
 * Wraps a suspending call in a flow that first emits an empty Resource.Data, then one result
 * mapped from RequestRunner's ApiResult.
 */
package unnamed

import com.fennenex.cifraclub.core.ErrorType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class LoadFromWebUseCase<T>(dispatcher: CoroutineDispatcher) : UseCase<suspend () -> T?, Flow<Resource<T>>>(dispatcher) {
  override suspend fun execute(call: suspend () -> T?) = flow<Resource<T>> {
    emit(Resource.Data())
    loadFromWeb(this, call)
  }

  private suspend fun loadFromWeb(collector: FlowCollector<Resource<T>>, call: suspend () -> T?) {
    try {
      // error() turns a null response into IllegalStateException. HTTP errors map to SERVER; Idle,
      // network and unknown errors map to NETWORK; Loading emits nothing.
      when (val response = RequestRunner.execute { call() ?: error("Call returns null") }) {
        is ApiResult.Success -> collector.emit(Resource.Success(response.data))
        is ApiResult.Error.HttpError -> collector.emit(Resource.Error(ErrorType.SERVER))
        is ApiResult.Idle, is ApiResult.Error.NetworkError, is ApiResult.Error.UnknownError -> collector.emit(Resource.Error(ErrorType.NETWORK))
        is ApiResult.Loading -> Unit // Do nothing
      }
    } catch (e: CancellationException) {
      // Rethrown so the collector's cancellation is not swallowed.
      throw e
    } catch (e: IllegalStateException) {
      collector.emit(Resource.Error(ErrorType.NETWORK))
    }
  }
}
