/* platform.ContainerListener stands for customview-poolingcontainer's PoolingContainerListener. */
package platform

typealias ContainerListener = androidx.customview.poolingcontainer.PoolingContainerListener
