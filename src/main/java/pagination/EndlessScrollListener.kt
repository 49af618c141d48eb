package pagination

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class EndlessScrollListener(
  private val layoutManager: RecyclerView.LayoutManager,
  private val onPageIncrement: (page: Int) -> Unit
) : RecyclerView.OnScrollListener() {

  private val visibleThreshold = 2
  private var currentPage = 1
  /**
   * Captured at construction, so resets always return to page 1.
   */
  val firstPage = currentPage

  private var previousTotalItemCount = 0
  /**
   * Starts true so no page is requested until the first items arrive.
   */
  private var loading = true

  private val minimumItemChange = 1

  override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
    val totalItemCount = layoutManager.itemCount
    val lastVisibleItem = when (layoutManager) {
      is GridLayoutManager -> (layoutManager).findLastVisibleItemPosition()
      is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
      is StaggeredGridLayoutManager -> findMaxPosition(layoutManager.findLastVisibleItemPositions(null))
      else -> throw IllegalArgumentException(
            "ScrollListener only supports GridLayoutManager, LinearLayoutManager or StaggeredGridLayoutManager instances"
        )
    }

    // If the total item count is lower than previous total items, reset the PageState to initial state
    if (totalItemCount < previousTotalItemCount) {
      this.currentPage = firstPage
      this.previousTotalItemCount = totalItemCount
      if (totalItemCount == 0) {
          loading = true
      }
    }

    // If its still loading, ensure that the total items increased since last state
    if (loading && totalItemCount > previousTotalItemCount && (totalItemCount - previousTotalItemCount) > minimumItemChange) {
        loading = false
        previousTotalItemCount = totalItemCount
    }

    // If it isn't currently loading, check if we have breached the visibleThreshold
    // and need to reload more data.
    // If we do need to reload some more data, increment the PageState and call the listener.
    if (!loading && lastVisibleItem + visibleThreshold > totalItemCount) {
        loading = true
        currentPage++
        onPageIncrement(currentPage)
    }
  }

  // Largest of the given positions, 0 when there are none
  private fun findMaxPosition(lastVisibleItemPositions: IntArray): Int {
    var maxPosition = 0
    for (index in lastVisibleItemPositions.indices) {
      if (index == 0) {
        maxPosition = lastVisibleItemPositions[index]
      } else if (lastVisibleItemPositions[index] > maxPosition) {
        maxPosition = lastVisibleItemPositions[index]
      }
    }
    return maxPosition
  }


  /**
   * Restarts from firstPage and waits for new items before requesting again.
   */
  fun reset() {
    this.currentPage = firstPage
    this.previousTotalItemCount = 0
    this.loading = true
  }
}
