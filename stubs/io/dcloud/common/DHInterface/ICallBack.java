// Stand-in for the DCloud uni-app runtime's callback interface (a host program no registry serves).
package io.dcloud.common.DHInterface;

public interface ICallBack {
    Object onCallBack(int type, Object args);
}
