package permission

import android.content.pm.PackageManager

class PermissionResultHandler(
    private val failAction: (List<String>, Boolean) -> Unit,
    private val action: () -> Unit
) {
  /**
   * permissions and grantResults are matched by index; an empty grantResults counts as granted and
   * runs action.
   */
  fun onPermissionsResult(permissions: Array<String>, grantResults: IntArray, isMandatory: Boolean) {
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
