// Stand-in for the curved bottom navigation library, which the registry doesn't serve.
package np.com.susanthapa.curved_bottom_navigation

data class CbnMenuItem(val icon: Int, val avdIcon: Int, val destinationId: Int = -1)
