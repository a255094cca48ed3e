// Stand-in for the DCloud uni-app runtime's Application base class; the real runtime is a host
// program that no registry serves. It adds nothing to android.app.Application.
package io.dcloud.application;

import android.app.Application;

public class DCloudApplication extends Application {
}
