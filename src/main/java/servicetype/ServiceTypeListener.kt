/*
 * Callback for a chosen service, restricted to ServiceSubtype values.
 */
package servicetype

interface ServiceTypeListener {
  fun onServiceSelected(serviceSubtype: ServiceType.ServiceSubtype)
}
