// Stand-in for the DCloud uni-app runtime's UTS callback (a host program no registry serves): the
// host hands one in; fnJS holds the function the module wraps it in.
package io.dcloud.uts

abstract class UTSCallback {
    var fnJS: Any? = null

    abstract fun invoke(vararg args: Any?)
}
