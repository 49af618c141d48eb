package permission

import android.content.pm.PackageManager

class PermissionResultHandler(
    private val failAction: (List<String>, Boolean) -> Unit,
    private val action: () -> Unit
) {
  /**
   * permissions and grantResults are matched by index; an empty grantResults counts as a
   * cancellation and runs failAction with all requested permissions.
   */
  fun onPermissionsResult(permissions: Array<String>, grantResults: IntArray, isMandatory: Boolean) {
    if (grantResults.isEmpty()) {
      failAction.invoke(permissions.toList(), isMandatory)
      return
    }
    val deniedPermissions = mutableListOf<String>()
    grantResults.forEachIndexed { index, result ->
      if(result == PackageManager.PERMISSION_DENIED){
        deniedPermissions.add(permissions[index])
      }
    }
    if(deniedPermissions.isNotEmpty()) failAction.invoke(deniedPermissions, isMandatory)
    else action.invoke()
  }
}
